/*
 * Intercepts the back key on the exit dialog: it dismisses the activity's exit dialog if one is
 * set, then hands over to the activity's handleExit.
 */
package app.main.coroutines;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

public final class BackKeyDismissListener implements android.content.DialogInterface.OnKeyListener {
  private final MainActivity activity;
  
  public BackKeyDismissListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Only the key-down of back is consumed; the matching key-up and every other key return false
    // and get the dialog's default handling.
    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
      Dialog exitDialog = activity.exitDialog;
      if (exitDialog != null) {
        exitDialog.dismiss();
      }
      activity.handleExit();
      return true;
    }
    return false;
  }
}

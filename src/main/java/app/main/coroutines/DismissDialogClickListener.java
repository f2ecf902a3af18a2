/*
 * Click handler that dismisses the main activity's exit dialog, reading the field at each click
 * and doing nothing while it is null.
 */
package app.main.coroutines;

import android.app.Dialog;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

public final class DismissDialogClickListener implements android.view.View.OnClickListener {
  private final MainActivity activity;
  
  public DismissDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    Dialog dialog = activity.exitDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}

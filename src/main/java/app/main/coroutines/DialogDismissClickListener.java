/*
 * Click handler that dismisses the main activity's rate-us dialog. The field is read at click
 * time, so a dialog assigned after construction is still handled, and a null field is ignored.
 */
package app.main.coroutines;

import android.app.Dialog;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

public final class DialogDismissClickListener implements android.view.View.OnClickListener {
  private final MainActivity activity;
  
  public DialogDismissClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    Dialog dialog = activity.rateUsDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}

/*
 * Acts on the exit dialog's action button using the label text set by the upper-case rating
 * listener. After dismissing the exit dialog, "RATE NOW" and "FEEDBACK" both record "rating_done"
 * and then open rating or a feedback email; any other label, such as "EXIT", closes the main
 * activity.
 */
package app.main.coroutines;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.util.AppUtils;

public final class RateDialogClickListener implements android.view.View.OnClickListener {
  private final MainActivity activity;
  
  private final TextView ratingLabel;
  
  public RateDialogClickListener(MainActivity activity, TextView ratingLabel) {
    this.activity = activity;
    this.ratingLabel = ratingLabel;
  }
  
  @Override
  public final void onClick(View view) {
    Dialog dialog = activity.exitDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    // A null label view becomes the string "null" here, which matches neither case and so finishes
    // the activity.
    String label = String.valueOf(ratingLabel == null ? null : ratingLabel.getText());
    if ("RATE NOW".equals(label)) {
      AppUtils.saveBooleanPreference(activity, "rating_done", true);
      activity.rateApp();
    } else if ("FEEDBACK".equals(label)) {
      AppUtils.saveBooleanPreference(activity, "rating_done", true);
      String[] recipients = new String[1];
      recipients[0] = activity.getResources().getString(R.string.email_address);
      String subject = activity.getResources().getString(R.string.email_subject);
      activity.sendEmail(recipients, subject, "");
    } else {
      activity.finish();
    }
  }
}

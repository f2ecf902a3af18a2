/*
 * Handles the rate-us dialog's submit button, choosing an action from the label set by
 * RatingLabelListener. It first dismisses the rate-us dialog. "Rate now" then opens rating,
 * "Feedback" starts an email to the configured address and subject with an empty body, and
 * anything else shows a short toast asking for a star.
 */
package app.main.coroutines;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.util.AppUtils;

public final class RatingSubmitClickListener implements android.view.View.OnClickListener {
  private final MainActivity activity;
  
  private final TextView ratingLabel;
  
  public RatingSubmitClickListener(MainActivity activity, TextView ratingLabel) {
    this.activity = activity;
    this.ratingLabel = ratingLabel;
  }
  
  @Override
  public final void onClick(View view) {
    Dialog dialog = activity.rateUsDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    // A missing label view yields the string "null", which falls through to the toast.
    String label = String.valueOf(ratingLabel == null ? null : ratingLabel.getText());
    if ("Rate now".equals(label)) {
      activity.rateApp();
    } else if ("Feedback".equals(label)) {
      String[] recipients = new String[1];
      recipients[0] = activity.getResources().getString(R.string.email_address);
      String subject = activity.getResources().getString(R.string.email_subject);
      activity.sendEmail(recipients, subject, "");
    } else {
      AppUtils.showToast(activity, "Select star to rate us", Toast.LENGTH_SHORT);
    }
  }
}

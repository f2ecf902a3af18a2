/*
 * On dialog dismissal, clears the rating bar to zero stars unless the "rating_done" preference is
 * already true, so a completed rating is left as it was while an unfinished one is reset.
 */
package app.main.coroutines;

import android.content.DialogInterface;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;
import com.willy.ratingbar.ScaleRatingBar;

import app.util.AppUtils;

public final class RatingBarResetOnDismissListener implements android.content.DialogInterface.OnDismissListener {
  private final MainActivity activity;
  
  private final ScaleRatingBar ratingBar;
  
  public RatingBarResetOnDismissListener(MainActivity activity, ScaleRatingBar ratingBar) {
    this.activity = activity;
    this.ratingBar = ratingBar;
  }
  
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    if (!AppUtils.getBooleanPreference(activity, "rating_done") && ratingBar != null) {
      ratingBar.setRating(0.0F);
    }
  }
}

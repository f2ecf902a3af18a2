/*
 * Clears the given scale rating bar to zero stars whenever the dialog it is attached to is
 * dismissed, and skips the reset when no bar was supplied.
 */
package app.main.coroutines;

import android.content.DialogInterface;

import com.willy.ratingbar.ScaleRatingBar;

public final class RatingBarResetListener implements android.content.DialogInterface.OnDismissListener {
  private final ScaleRatingBar ratingBar;
  
  public RatingBarResetListener(ScaleRatingBar ratingBar) {
    this.ratingBar = ratingBar;
  }
  
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    if (ratingBar != null) {
      ratingBar.setRating(0.0F);
    }
  }
}

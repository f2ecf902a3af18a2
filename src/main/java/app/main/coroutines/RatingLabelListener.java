/*
 * Maps the star rating to the lower-case label read by RatingSubmitClickListener. For example, 5
 * or 4.5 gives "Rate now", 1 to 4 gives "Feedback", and 0 gives "Rate us", which the submit button
 * answers with a prompt to pick a star.
 */
package app.main.coroutines;

import android.widget.TextView;

import com.willy.ratingbar.BaseRatingBar;

public final class RatingLabelListener implements BaseRatingBar.OnRatingChangeListener {
    private final TextView ratingLabel;

    public RatingLabelListener(TextView ratingLabel) {
        this.ratingLabel = ratingLabel;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        if (rating > 4) {
            if (ratingLabel != null)
                ratingLabel.setText("Rate now");
        } else if ((rating > 0) && (rating < 5)) {
            if (ratingLabel != null)
                ratingLabel.setText("Feedback");
        } else {
            if (ratingLabel != null)
                ratingLabel.setText("Rate us");
        }
    }
}

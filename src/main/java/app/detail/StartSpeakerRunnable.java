/*
 * Swaps a speaker icon to a stop image. When the activity's speakerState is 7 it uses the colored
 * stop drawable, and for any other value the gray one. It only reads speakerState and never
 * changes it.
 */
package app.detail;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

public final class StartSpeakerRunnable implements Runnable {

    @NotNull
    public final DetailActivity activity;
    @NotNull
    public final ImageView icon;

    public StartSpeakerRunnable(@NotNull DetailActivity activity, @NotNull ImageView icon) {
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public final void run() {
        if (activity.speakerState == 7) {
            icon.setImageResource(R.drawable.ic_stop);
        } else {
            icon.setImageResource(R.drawable.ic_stop_gray);
        }
    }
}

/*
 * Restores a speaker icon once playback ends. When speakerState is 7 it sets the translated
 * speaker image, otherwise the dictionary speaker image, and then it resets speakerState.
 */
package app.detail;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

public final class StopSpeakerRunnable implements Runnable {

    @NotNull
    public final DetailActivity activity;
    @NotNull
    public final ImageView speakerIcon;

    public StopSpeakerRunnable(@NotNull DetailActivity activity, @NotNull ImageView speakerIcon) {
        this.activity = activity;
        this.speakerIcon = speakerIcon;
    }

    @Override
    public final void run() {
        // The state has to be read before it is overwritten below. Every path ends by storing 8,
        // which would erase which icon to restore.
        if (activity.speakerState == 7) {
            speakerIcon.setImageResource(R.drawable.ic_speaker_translated);
        } else {
            speakerIcon.setImageResource(R.drawable.ic_speaker_dictionary);
        }
        // 8 marks the speaker as idle
        activity.speakerState = 8;
    }
}

/*
 * Returns the translated-text speaker to its default look. It writes 8 to the activity's shared
 * speakerState, the same value StopSpeakerRunnable stores, and restores the translated speaker
 * image on iv_speak_translated.
 */
package app.detail;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

public final class ResetSpeakerRunnable implements Runnable {

    @NotNull
    public final DetailActivity activity;

    public ResetSpeakerRunnable(@NotNull DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.speakerState = 8;
        ((ImageView) activity.findViewById(R.id.iv_speak_translated)).setImageResource(R.drawable.ic_speaker_translated);
    }
}

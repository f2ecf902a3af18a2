/*
 * Restores the speaker icon to its dictionary drawable and stores 8 in the activity's
 * speakerState, as a single Runnable step.
 */
package app.clipboard;

import android.widget.ImageView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

public final class ResetSpeakerRunnable implements Runnable {
    public final ImageView icon;
    public final ClipboardActivity activity;

    public ResetSpeakerRunnable(ImageView imageView, ClipboardActivity clipboardActivity) {
        this.icon = imageView;
        this.activity = clipboardActivity;
    }

    @Override
    public final void run() {
        icon.setImageResource(R.drawable.ic_speaker_dictionary);
        // The state is written in the same run as the icon change, so the stored value and the
        // drawn icon switch together.
        activity.speakerState = 8;
    }
}

package app.clipboard;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

/**
 * Runs on the main thread after a failed translation and replaces the result text with an error
 * message.
 */
public final class ShowErrorRunnable implements Runnable {
    public final ClipboardActivity activity;

    public ShowErrorRunnable(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    @Override
    public final void run() {
        // 0 and 8 are View.VISIBLE and View.GONE, so the progress bar is removed from the layout,
        // not just hidden.
        ClipboardActivity activity = this.activity;
        ((TextView) activity.findViewById(R.id.tv_translated_word_clip)).setText("Some thing went wrong. Try Again");
        ((TextView) activity.findViewById(R.id.tv_translated_word_clip)).setVisibility(0);
        ((ProgressBar) activity.findViewById(R.id.progress_clip)).setVisibility(8);
    }
}

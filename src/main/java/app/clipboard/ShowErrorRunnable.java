/*
 * Replaces the loading state after a failed translation by showing a failure message in the result
 * text view and removing the progress bar.
 */
package app.clipboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

public final class ShowErrorRunnable implements Runnable {
    public final ClipboardActivity activity;

    public ShowErrorRunnable(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    /**
     * This must run on the UI thread, since Android views may only be changed there;
     * ClipboardTranslateListener sends it through runOnUiThread.
     */
    @Override
    public final void run() {
        ((TextView) activity.findViewById(R.id.tv_translated_word_clip)).setText("Some thing went wrong. Try Again");
        ((TextView) activity.findViewById(R.id.tv_translated_word_clip)).setVisibility(View.VISIBLE);
        // GONE removes the progress bar from the layout, not just hides it.
        ((ProgressBar) activity.findViewById(R.id.progress_clip)).setVisibility(View.GONE);
    }
}

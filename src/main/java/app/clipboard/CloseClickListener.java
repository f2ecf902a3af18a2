/*
 * Closes the clipboard activity when the view this listener is attached to is clicked.
 */
package app.clipboard;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ClipboardActivity activity;

    public CloseClickListener(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    @Override
    public final void onClick(View view) {
        // finish() asks the system to close the activity, which then goes through its normal
        // teardown.
        this.activity.finish();
    }
}

/*
 * Receives translation results and hands all UI work to runnables run on the activity's UI thread.
 * A success goes to ClipboardResultUpdater with the text, and a failure goes to ShowErrorRunnable.
 */
package app.clipboard;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

import app.network.TranslateTask.TranslateListener;

public final class ClipboardTranslateListener implements TranslateListener {
    public final ClipboardActivity activity;

    public ClipboardTranslateListener(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    @Override
    public void onSuccess(String translatedText) {
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it.
        activity.runOnUiThread(new ClipboardResultUpdater(activity, translatedText));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new ShowErrorRunnable(activity));
    }
}

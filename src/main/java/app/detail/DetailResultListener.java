/*
 * Carries a translation request's outcome back to the detail screen. Each callback wraps its work
 * in a Runnable and hands it to runOnUiThread, so view updates happen on the activity's UI thread
 * whatever thread the task calls from.
 */
package app.detail;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

import app.network.TranslateTask;

public final class DetailResultListener implements TranslateTask.TranslateListener {

    @NotNull
    public final DetailActivity activity;

    @NotNull
    public final String inputText;

    public DetailResultListener(@NotNull DetailActivity activity, @NotNull String inputText) {
        this.activity = activity;
        this.inputText = inputText;
    }

    @Override
    public void onSuccess(String translatedText) {
        // inputText is forwarded so that the result runnable can build the activity's primaryId
        // from it.
        activity.runOnUiThread(new TranslationResultRunnable(activity, translatedText, inputText));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new NetworkErrorRunnable(activity));
    }
}

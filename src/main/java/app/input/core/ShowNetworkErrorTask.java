/*
 * A Runnable that reports a speech-to-text network error on InputActivity. It loads the localized
 * message, removes the search progress layout and shows a short toast. Because it changes views,
 * Android requires it to run on the main thread.
 */
package app.input.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.util.AppUtils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowNetworkErrorTask implements Runnable {

    public final InputActivity activity;

    public ShowNetworkErrorTask(InputActivity inputActivity) {
        this.activity = inputActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputActivity inputActivity = this.activity;
        Intrinsics.checkNotNullParameter(inputActivity, "this$0");
        // The message is read from resources, so it follows the device locale.
        String message = inputActivity.getResources().getString(R.string.stt_error_network_error);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.stt_error_network_error)");
        // GONE: the spinner is removed before the message appears, so it does not keep
        // spinning after a failure.
        ((RelativeLayout) inputActivity.findViewById(R.id.layout_search_translation_progress)).setVisibility(View.GONE);
        // LENGTH_SHORT gives a brief toast, unlike the long ones used for input and permission
        // errors.
        AppUtils.showToast(inputActivity, message, Toast.LENGTH_SHORT);
    }
}

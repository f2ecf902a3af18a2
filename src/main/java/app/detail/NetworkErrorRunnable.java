/*
 * Failure path of a translation request, run on the UI thread. It loads the network error string
 * from resources, hides the search progress bar to end the loading state, and shows the message as
 * a short toast through AppUtils.
 */
package app.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import org.jetbrains.annotations.NotNull;

import app.util.AppUtils;

public final class NetworkErrorRunnable implements Runnable {

    @NotNull
    public final DetailActivity activity;

    public NetworkErrorRunnable(@NotNull DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String message = activity.getResources().getString(R.string.stt_error_network_error);
        ((ProgressBar) activity.findViewById(R.id.progress_search)).setVisibility(View.GONE);
        AppUtils.showToast(activity, message, Toast.LENGTH_SHORT);
    }
}

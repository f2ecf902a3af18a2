/*
 * A click listener that calls SettingsActivity.startDownload again when
 * ActivityExtensionsKt.isInternetAvailable reports a connection. Otherwise it shows a long toast
 * asking the user to check the internet.
 */
package app.settings.ui;

import android.view.View;
import android.widget.Toast;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import app.dao.ActivityExtensionsKt;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RetryDownloadClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public RetryDownloadClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // Unlike LockScreenToggleListener, this path does not show the download dialog before
        // starting.
        if (ActivityExtensionsKt.isInternetAvailable(settingsActivity)) {
            settingsActivity.startDownload();
        } else {
            AppUtils.showToast(settingsActivity, "Check Internet and try again", Toast.LENGTH_LONG);
        }
    }
}

/*
 * Click handler that opens the app-sharing chooser through AppUtils.shareApp, with taps spaced by
 * lastClickTime. That time is kept on the SettingsActivity rather than on the listener, so the
 * one-second window holds across listener instances. elapsedRealtime counts from boot, so changing
 * the wall clock does not affect the window.
 */
package app.settings.ui;

import android.os.SystemClock;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public ShareAppClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean shouldHandle;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // Ignore clicks within one second of the last handled one.
        if (SystemClock.elapsedRealtime() - settingsActivity.lastClickTime < 1000) {
            shouldHandle = false;
        } else {
            // Example: a click handled at 5000 ms blocks clicks until 6000 ms, since 5999 − 5000 =
            // 999 is below 1000. Ignored clicks do not move the mark.
            settingsActivity.lastClickTime = SystemClock.elapsedRealtime();
            shouldHandle = true;
        }
        if (shouldHandle) {
            AppUtils.shareApp(settingsActivity);
        }
    }
}

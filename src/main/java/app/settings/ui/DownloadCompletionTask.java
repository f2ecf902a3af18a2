/*
 * A Runnable that steps SettingsActivity.downloadIndex forward by one over the images list. It
 * either starts the next download or, once past the last image, ends the sequence. Each run
 * advances the shared index by exactly one.
 */
package app.settings.ui;

import android.app.Dialog;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DownloadCompletionTask implements Runnable {
    public final SettingsActivity settingsActivity;
    public final List images;

    public DownloadCompletionTask(SettingsActivity settingsActivity, List images) {
        this.settingsActivity = settingsActivity;
        this.images = images;
    }

    @Override
    public final void run() {
        List list = this.images;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$images");
        // Example with three images: index 0 becomes 1 and startDownload runs; later index 2
        // becomes 3, which equals the size, so the finish branch runs. An empty list finishes on
        // the first run.
        int nextIndex = settingsActivity.downloadIndex + 1;
        settingsActivity.downloadIndex = nextIndex;
        // After the last image, remember the download and turn the lock screen on.
        if (nextIndex >= list.size()) {
            // The saved flag lets LockScreenToggleListener skip the download on later taps and
            // call enableLockScreen directly.
            AppUtils.setBooleanPref(settingsActivity, "is_file_downloaded", true);
            Dialog dialog = settingsActivity.downloadDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            settingsActivity.enableLockScreen();
        } else if (settingsActivity.downloadIndex <= list.size() - 1) {
            settingsActivity.startDownload();
        }
    }
}

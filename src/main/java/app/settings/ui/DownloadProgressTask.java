/*
 * A Runnable with the same index stepping as DownloadCompletionTask. Until the last image is
 * passed, each run calls startDownload for the next one. At the end it only changes the UI: the
 * progress text is hidden and the continue and cancel buttons are shown. No preference is saved
 * and the lock screen is not enabled.
 */
package app.settings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DownloadProgressTask implements Runnable {
    public final SettingsActivity settingsActivity;
    public final List images;

    public DownloadProgressTask(SettingsActivity settingsActivity, List images) {
        this.settingsActivity = settingsActivity;
        this.images = images;
    }

    @Override
    public final void run() {
        List list = this.images;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$images");
        int nextIndex = settingsActivity.downloadIndex + 1;
        settingsActivity.downloadIndex = nextIndex;
        // Example with two images: a run at index 0 moves to 1 and downloads again; the next run
        // moves to 2, which equals the size, and reveals the buttons. Any null view is skipped.
        if (nextIndex >= list.size()) {
            TextView progressText = settingsActivity.progressText;
            if (progressText != null) {
                progressText.setVisibility(View.GONE);
            }
            Button continueButton = settingsActivity.continueButton;
            if (continueButton != null) {
                continueButton.setVisibility(View.VISIBLE);
            }
            Button cancelButton = settingsActivity.cancelButton;
            if (cancelButton != null) {
                cancelButton.setVisibility(View.VISIBLE);
            }
        } else if (settingsActivity.downloadIndex <= list.size() - 1) {
            settingsActivity.startDownload();
        }
    }
}

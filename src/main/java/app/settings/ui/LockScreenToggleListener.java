/*
 * Handles a tap on the lock screen switch in settings, with three outcomes. If the feature is on,
 * it is turned off: the flag and the "is_lock_screen" preference are cleared, the switch is
 * unchecked and LockScreenService is stopped. If it is off and "is_file_downloaded" is saved,
 * SettingsActivity.enableLockScreen turns it on at once. Otherwise the images must be fetched
 * first: with a connected network the download dialog is shown and startDownload begins; with no
 * connection a long toast asks the user to try again.
 */
package app.settings.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen.LockScreenService;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LockScreenToggleListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public LockScreenToggleListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean connected;
        NetworkInfo activeNetworkInfo;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        if (settingsActivity.lockScreenEnabled) {
            settingsActivity.lockScreenEnabled = false;
            AppUtils.setBooleanPref(settingsActivity, "is_lock_screen", false);
            SwitchCompat switchCompat = (SwitchCompat) settingsActivity.findViewById(R.id.switch_woday);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "switch_woday");
            // The switch takes the flag that was just cleared, so it always ends unchecked in this
            // branch.
            switchCompat.setChecked(settingsActivity.lockScreenEnabled);
            settingsActivity.stopService(new Intent(settingsActivity, LockScreenService.class));
        } else if (AppUtils.getBooleanPref(settingsActivity, "is_file_downloaded")) {
            settingsActivity.enableLockScreen();
        } else {
            // The lock screen images must be downloaded first, which needs a connection.
            activeNetworkInfo = ((ConnectivityManager) settingsActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as not
            // connected here.
            connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (connected) {
                Dialog dialog = settingsActivity.downloadDialog;
                if (dialog != null) {
                    dialog.show();
                }
                settingsActivity.startDownload();
                return;
            }
            AppUtils.showToast(settingsActivity, "Check internet connection and try again", Toast.LENGTH_LONG);
        }
    }
}

/*
 * A click listener that opens the system screen where this app can be granted permission to draw
 * over other apps, then dismisses the dialog that offered it.
 */
package app.settings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final Dialog dialog;

    public OverlayPermissionListener(SettingsActivity settingsActivity, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The "package:" URI narrows the settings screen to this app. The request code
        // OVERLAY_PERMISSION_REQUEST lets the returning result be matched in SettingsActivity.
        settingsActivity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(Intrinsics.stringPlus("package:", settingsActivity.getPackageName()))), SettingsActivity.OVERLAY_PERMISSION_REQUEST);
        dialog.dismiss();
    }
}

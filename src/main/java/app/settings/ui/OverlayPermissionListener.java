package app.settings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import g.m.b.d_2;

public final class OverlayPermissionListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final Dialog dialog;

    public OverlayPermissionListener(SettingsActivity settingsActivity, Dialog dialog) {
        this.settingsActivity = settingsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.settingsActivity;
        Dialog dialog = this.dialog;
        d_2.e(settingsActivity, "this$0");
        d_2.e(dialog, "$dialog");
        settingsActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(d_2.j("package:", settingsActivity.getPackageName()))), 110);
        dialog.dismiss();
    }
}

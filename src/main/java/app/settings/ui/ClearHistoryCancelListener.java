/*
 * Click handler that dismisses the dialog field of its SettingsActivity, and does nothing when
 * that field is null. checkNotNullParameter throws first if the listener holds no activity.
 */
package app.settings.ui;

import android.app.Dialog;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearHistoryCancelListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public ClearHistoryCancelListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        // The field is read at click time, not at construction, so the handler closes whatever
        // dialog the activity holds then.
        Dialog dialog = settingsActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

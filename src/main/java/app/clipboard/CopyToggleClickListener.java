/*
 * Toggles the clipboard copy setting on each click. It flips the activity's copyEnabled flag,
 * mirrors it on the switch widget, runs the matching AppUtils hook, saves it under "enable_copy"
 * and then notifies an optional callback.
 */
package app.clipboard;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

import app.util.AppUtils;
import app.util.TranslationCallbacks;

public final class CopyToggleClickListener implements View.OnClickListener {
    public final ClipboardActivity activity;

    public CopyToggleClickListener(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.copyEnabled) {
            activity.copyEnabled = false;
            ((SwitchCompat) activity.findViewById(R.id.switch_clip_toggle)).setChecked(false);
            AppUtils.onCopyDisabled(activity);
        } else {
            activity.copyEnabled = true;
            ((SwitchCompat) activity.findViewById(R.id.switch_clip_toggle)).setChecked(true);
            AppUtils.onCopyEnabled(activity);
        }
        // This is saved after the flip, so the stored value is the new state: a flag that was true
        // before the click stores false.
        AppUtils.putBoolean(activity, "enable_copy", activity.copyEnabled);
        kotlin.jvm.functions.Function1 callback = TranslationCallbacks.onCopyToggled;
        // The static callback may be unset, so it is invoked only when present, and it gets the
        // new flag value.
        if (callback != null) {
            callback.invoke(activity.copyEnabled);
        }
    }
}

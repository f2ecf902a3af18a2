/*
 * Shares the activity's current translation history entry and ignores taps that come less than one
 * second after the last accepted one.
 */
package app.clipboard;

import android.os.SystemClock;
import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.clipboard.ClipboardActivity;

import app.util.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final ClipboardActivity activity;

    public ShareClickListener(ClipboardActivity clipboardActivity) {
        this.activity = clipboardActivity;
    }

    @Override
    public final void onClick(View view) {
        // ignore clicks that come within one second of the last accepted one
        boolean allowed;
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000L) {
            allowed = false;
        } else {
            // Only accepted clicks move lastClickTime. If a click is accepted at 5000 ms, a tap at
            // 5600 is dropped, and a tap at 6000 passes because 1000 is not below 1000.
            activity.lastClickTime = SystemClock.elapsedRealtime();
            allowed = true;
        }
        if (allowed) {
            TranslationHistory history = activity.translationHistory;
            // A null entry shares nothing, but the click has still reset the one-second window.
            if (history != null) {
                AppUtils.shareTranslation(activity, history, "general");
            }
        }
    }
}

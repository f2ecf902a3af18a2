/*
 * Shows the outcome of a lock-screen translation request in the activity's views. On success it
 * fills and reveals the translation text, the next arrow and the target code label, and reveals
 * the speaker icon only when text-to-speech is available for the target code; on failure it shows
 * a connection message and hides the code label.
 */
package app.lockscreen.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;

import app.dao.ActivityExtensionsKt;
import app.network.TranslateTask;

public final class LockScreenTranslationCallback implements TranslateTask.TranslateListener {
    private final LockScreenActivity activity;

    public LockScreenTranslationCallback(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NonNull String translatedText) {
        ((TextView) activity.findViewById(R.id.tv_translation_lock_screen)).setText(translatedText);
        ((ImageView) activity.findViewById(R.id.iv_next)).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tv_translation_lock_screen)).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tv_tr_code)).setVisibility(View.VISIBLE);
        // When TTS is unavailable the speaker icon keeps whatever visibility it already had,
        // because this method never hides it.
        if (ActivityExtensionsKt.isTtsAvailable(activity.targetCode)) {
            ((ImageView) activity.findViewById(R.id.iv_speaker_tran)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure() {
        ((TextView) activity.findViewById(R.id.tv_translation_lock_screen)).setText("Check internet connection");
        ((TextView) activity.findViewById(R.id.tv_translation_lock_screen)).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.tv_tr_code)).setVisibility(View.GONE);
    }
}

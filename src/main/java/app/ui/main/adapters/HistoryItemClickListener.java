/*
 * A click listener for a whole history row. It hands its entry to the shared
 * TranslationCallbacks.onItemClick function and does nothing when none is set.
 */
package app.ui.main.adapters;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import app.util.TranslationCallbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final TranslationHistory model;

    public HistoryItemClickListener(TranslationHistory translationHistory) {
        // The entry is captured when the row is bound, so a tap reports the entry shown at bind
        // time.
        this.model = translationHistory;
    }

    @Override
    public final void onClick(View view) {
        TranslationHistory translationHistory = this.model;
        Intrinsics.checkNotNullParameter(translationHistory, "$model");
        Function1 callback = TranslationCallbacks.onItemClick;
        if (callback != null) {
            callback.invoke(translationHistory);
        }
    }
}

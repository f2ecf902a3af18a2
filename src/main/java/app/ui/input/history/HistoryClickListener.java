/*
 * A click listener bound to one TranslationHistory row. On click it forwards that entry to the
 * static TranslationCallbacks.onRecentSearchClick function, and does nothing when no function is
 * set.
 */
package app.ui.input.history;

import android.view.View;

import app.util.TranslationCallbacks;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickListener implements View.OnClickListener {

    public final TranslationHistory model;

    public HistoryClickListener(TranslationHistory translationHistory) {
        this.model = translationHistory;
    }

    @Override
    public final void onClick(View view) {
        TranslationHistory translationHistory = this.model;
        Intrinsics.checkNotNullParameter(translationHistory, "$model");
        // The static field is read at click time, not at bind time, so a callback assigned after
        // the row was bound is still used.
        Function1 function1 = TranslationCallbacks.onRecentSearchClick;
        if (function1 == null) {
            return;
        }
        function1.invoke(translationHistory);
    }
}

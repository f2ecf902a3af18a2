/*
 * A click listener for a history row's star. It passes its entry, and the favorite state to set,
 * to the shared TranslationCallbacks.onFavoriteChanged function; HistoryAdapter has already
 * inverted that state.
 */
package app.ui.main.adapters;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import app.util.TranslationCallbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteClickListener implements View.OnClickListener {
    public final TranslationHistory model;
    /**
     * The state the entry should take after the tap, not its current one: false for an entry that
     * is a favorite now.
     */
    public final boolean newFavoriteState;

    public FavoriteClickListener(TranslationHistory translationHistory, boolean newFavoriteState) {
        this.model = translationHistory;
        this.newFavoriteState = newFavoriteState;
    }

    @Override
    public final void onClick(View view) {
        TranslationHistory translationHistory = this.model;
        boolean favorite = this.newFavoriteState;
        Intrinsics.checkNotNullParameter(translationHistory, "$model");
        Function2 callback = TranslationCallbacks.onFavoriteChanged;
        // When no callback is registered, the tap does nothing.
        if (callback != null) {
            callback.invoke(translationHistory, Boolean.valueOf(favorite));
        }
    }
}

package app.ui.main.adapters;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import app.util.TranslationCallbacks;

import g.m.a.c_2;
import g.m.b.d_2;

public final class FavoriteClickListener implements View.OnClickListener {
    public final TranslationHistory model;
    public final boolean newFavoriteState;

    public FavoriteClickListener(TranslationHistory translationHistory, boolean newFavoriteState) {
        this.model = translationHistory;
        this.newFavoriteState = newFavoriteState;
    }

    @Override
    public final void onClick(View view) {
        TranslationHistory translationHistory = this.model;
        boolean favorite = this.newFavoriteState;
        d_2.e(translationHistory, "$model");
        c_2 callback = TranslationCallbacks.onFavoriteChanged;
        if (callback != null) {
            callback.c(translationHistory, Boolean.valueOf(favorite));
        }
    }
}

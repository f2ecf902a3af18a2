package app.ui.main.adapters;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import app.util.TranslationCallbacks;

import g.m.a.b_2;
import g.m.b.d_2;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final TranslationHistory model;

    public HistoryItemClickListener(TranslationHistory translationHistory) {
        this.model = translationHistory;
    }

    @Override
    public final void onClick(View view) {
        TranslationHistory translationHistory = this.model;
        d_2.e(translationHistory, "$model");
        b_2 callback = TranslationCallbacks.onItemClick;
        if (callback != null) {
            callback.g(translationHistory);
        }
    }
}

package app.ui.main.adapters;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;

import app.util.TranslationCallbacks;

import g.m.a.c_2;
import g.m.b.d_2;

public final class TodayWordClickListener implements View.OnClickListener {
    public final TodaysWordEntity model;
    public final int position;

    public TodayWordClickListener(TodaysWordEntity todaysWordEntity, int position) {
        this.model = todaysWordEntity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TodaysWordEntity todaysWordEntity = this.model;
        int position = this.position;
        d_2.e(todaysWordEntity, "$model");
        c_2 callback = TranslationCallbacks.onWordAction;
        if (callback != null) {
            String lang_from = todaysWordEntity.getLang_from();
            d_2.c(lang_from);
            callback.c(lang_from, Integer.valueOf(position));
        }
    }
}

/*
 * A click listener for a word-of-the-day card. It sends the word's source text and its row
 * position to the shared TranslationCallbacks.onWordAction function.
 */
package app.ui.main.adapters;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;

import app.util.TranslationCallbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(todaysWordEntity, "$model");
        Function2 callback = TranslationCallbacks.onWordAction;
        if (callback != null) {
            String lang_from = todaysWordEntity.getLang_from();
            // A null source text throws here, but only when a callback is registered; without one,
            // the tap does nothing.
            Intrinsics.checkNotNull(lang_from);
            callback.invoke(lang_from, Integer.valueOf(position));
        }
    }
}

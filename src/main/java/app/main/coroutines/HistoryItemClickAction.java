/*
 * A one-argument Kotlin function that opens the word screen for a tapped history entry by passing
 * the main activity, the entry and the fixed tag "general" to AppUtils.navigateToWord. Its
 * argument is cast to TranslationHistory, the type HistoryItemClickListener passes to
 * TranslationCallbacks.onItemClick.
 */
package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public HistoryItemClickAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object historyArg) {
        TranslationHistory translationHistory = (TranslationHistory) historyArg;
        // A null entry throws NullPointerException here, before any navigation starts.
        Intrinsics.checkNotNullParameter(translationHistory, "it");
        AppUtils.navigateToWord(this.activity, translationHistory, "general");
        return Unit.INSTANCE;
    }
}

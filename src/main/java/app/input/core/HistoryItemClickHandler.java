/*
 * A one-argument Kotlin function object, built around an InputActivity, that handles a chosen
 * history entry. It opens the translation result for the received TranslationHistory with the
 * "general" tag, and closes the activity afterwards only when the activity's origin is "service".
 */
package app.input.core;

import app.util.AppUtils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemClickHandler extends Lambda implements Function1 {

    public final InputActivity activity;

    public HistoryItemClickHandler(InputActivity inputActivity) {
        super(1);
        this.activity = inputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if anything other than a TranslationHistory is passed
        // in.
        TranslationHistory translationHistory = (TranslationHistory) obj;
        Intrinsics.checkNotNullParameter(translationHistory, "it");
        AppUtils.openTranslationResult(this.activity, translationHistory, "general");
        // areEqual accepts a null origin and returns false for it, so the activity stays open.
        if (Intrinsics.areEqual(this.activity.origin, "service")) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}

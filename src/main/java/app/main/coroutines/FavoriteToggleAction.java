/*
 * A two-argument Kotlin function that takes a history entry and a favorite flag. It passes both,
 * with the main activity, to a SetFavoriteRoutine that it starts through
 * ActivityExtensionsKt.runInScope$default, and then returns Unit at once.
 */
package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.dao.ActivityExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteToggleAction extends Lambda implements Function2 {
    public final MainActivity activity;

    public FavoriteToggleAction(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object historyArg, Object favoriteArg) {
        TranslationHistory translationHistory = (TranslationHistory) historyArg;
        boolean favorite = (Boolean) favoriteArg;
        // A null entry throws NullPointerException here; a null flag has already failed at the
        // unboxing cast above, and a non-Boolean flag fails there with ClassCastException.
        Intrinsics.checkNotNullParameter(translationHistory, "model");
        ActivityExtensionsKt.runInScope$default(null, new SetFavoriteRoutine(translationHistory, favorite, this.activity, null), 1, null);
        return Unit.INSTANCE;
    }
}

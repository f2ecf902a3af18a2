/*
 * Wraps one setFavoriteRoutine call as a two-argument function taking a receiver and a
 * continuation, which is the shape a suspend block with a receiver takes. That lets Java code pass
 * it where such a block is expected. The constructor captures the row, the new favourite value and
 * the activity. invoke passes them on together with the continuation it receives.
 */
package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that runs setFavoriteRoutine for one history row.
 */
public final class SetFavoriteRoutine implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final TranslationHistory history;
    private final boolean favorite;
    private final MainActivity activity;

    public SetFavoriteRoutine(TranslationHistory history, boolean favorite, MainActivity activity, Continuation<?> completion) {
        this.history = history;
        this.favorite = favorite;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return SetFavoriteRoutineKt.setFavoriteRoutine(history, favorite, activity, continuation);
    }
}

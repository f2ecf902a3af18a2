/*
 * Kotlin one-argument function that receives a favorite flag, stores it on the activity and then
 * calls updateFavoriteIcon; super(1) records the arity for Kotlin's Lambda base class.
 */
package app.detail;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DetailStateLambda extends Lambda implements Function1 {

    @NotNull
    public final DetailActivity activity;

    public DetailStateLambda(@NotNull DetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // This unboxing cast throws on a null or non-Boolean argument before any activity state
        // changes.
        boolean isFavorite = (boolean) value;
        activity.isFavorite = isFavorite;
        activity.updateFavoriteIcon();
        return Unit.INSTANCE;
    }
}

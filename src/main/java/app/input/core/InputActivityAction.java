/*
 * A no-argument Kotlin function object that calls saveHistory on the InputActivity it was built
 * with and then returns Unit.
 */
package app.input.core;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputActivityAction extends Lambda implements Function0 {

    public final InputActivity activity;

    public InputActivityAction(InputActivity inputActivity) {
        super(0);
        this.activity = inputActivity;
    }

    @Override
    public Object invoke() {
        InputActivity inputActivity = this.activity;
        inputActivity.saveHistory();
        return Unit.INSTANCE;
    }
}

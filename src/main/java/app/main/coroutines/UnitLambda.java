/*
 * Kotlin zero-argument callback that does nothing and returns Unit; the shared INSTANCE can be
 * passed wherever an empty Function0 is expected.
 */
package app.main.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

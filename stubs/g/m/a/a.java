package g.m.a;

import kotlin.jvm.functions.Function0;

/** Stands in for kotlin.jvm.functions.Function0 (obfuscated g.m.a.a): a() is invoke(). */
public interface a<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}

package g.m.a;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.jvm.functions.Function1 (obfuscated g.m.a.b_2): g(p) is invoke(p). */
public interface b_2<P, R> extends Function1<P, R> {
    R g(P p);

    @Override
    default R invoke(P p) {
        return g(p);
    }
}

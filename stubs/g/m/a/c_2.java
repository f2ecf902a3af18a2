package g.m.a;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin.jvm.functions.Function2 (obfuscated g.m.a.c_2): c(p1, p2) is invoke(p1, p2). */
public interface c_2<P1, P2, R> extends Function2<P1, P2, R> {
    R c(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return c(p1, p2);
    }
}

package g.m.b;

import kotlin.jvm.internal.Lambda;

/** Stands in for kotlin.jvm.internal.Lambda (obfuscated g.m.b.e_2). */
public abstract class e_2<R> extends Lambda<R> {
    public e_2(int arity) {
        super(arity);
    }
}

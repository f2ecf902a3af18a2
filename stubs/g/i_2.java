package g;

import kotlin.Unit;

/**
 * Stands in for kotlin.Unit (obfuscated g.i_2). Unit is final, so this name serves only as a type
 * argument; its a is the real Unit.INSTANCE.
 */
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}

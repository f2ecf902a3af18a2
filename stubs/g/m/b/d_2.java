package g.m.b;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for kotlin.jvm.internal.Intrinsics (obfuscated g.m.b.d_2). */
public final class d_2 {
    private d_2() {
    }

    /** checkNotNull */
    public static void c(Object object) {
        Intrinsics.checkNotNull(object);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object object, String expression) {
        Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    /** checkNotNullParameter */
    public static void e(Object object, String name) {
        Intrinsics.checkNotNullParameter(object, name);
    }

    /** stringPlus */
    public static String j(String string, Object other) {
        return Intrinsics.stringPlus(string, other);
    }
}

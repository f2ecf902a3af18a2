package g.r;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt (obfuscated g.r.d_2). */
public final class d_2 {
    private d_2() {
    }

    /** trim(CharSequence) */
    public static CharSequence h(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains$default(text, other, ignoreCase, mask): bit 2 of the mask means ignoreCase takes its default, false. */
    public static boolean g(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}

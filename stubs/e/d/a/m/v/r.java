package e.d.a.m.v;

import com.bumptech.glide.load.engine.GlideException;

/** Stands in for the final class com.bumptech.glide.load.engine.GlideException (obfuscated e.d.a.m.v.r): holds the real exception. */
public final class r {
    public final GlideException exception;

    public r(GlideException exception) {
        this.exception = exception;
    }
}

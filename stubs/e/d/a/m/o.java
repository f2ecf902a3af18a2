package e.d.a.m;

import com.bumptech.glide.load.Option;

/** Stands in for the final class com.bumptech.glide.load.Option (obfuscated e.d.a.m.o): holds the real option. */
public final class o {
    public final Option option;

    public o(Option option) {
        this.option = option;
    }
}

package e.d.a;

import com.bumptech.glide.Glide;

/** Stands in for com.bumptech.glide.Glide (obfuscated e.d.a.c_2), whose constructor is not public: holds the real Glide. */
public final class c_2 {
    public final Glide glide;

    public c_2(Glide glide) {
        this.glide = glide;
    }
}

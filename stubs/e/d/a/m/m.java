package e.d.a.m;

import com.bumptech.glide.load.Key;

/** Stands in for com.bumptech.glide.load.Key (obfuscated e.d.a.m.m). */
public interface m extends Key {
}

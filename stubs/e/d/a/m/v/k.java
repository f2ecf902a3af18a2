package e.d.a.m.v;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stands in for com.bumptech.glide.load.engine.DiskCacheStrategy (obfuscated e.d.a.m.v.k). */
public abstract class k extends DiskCacheStrategy {
}

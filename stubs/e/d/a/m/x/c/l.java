package e.d.a.m.x.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Stands in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (obfuscated e.d.a.m.x.c.l). */
public abstract class l extends DownsampleStrategy {
}

package e.d.a.n;

import com.bumptech.glide.manager.Lifecycle;

/** Stands in for com.bumptech.glide.manager.Lifecycle (obfuscated e.d.a.n.h_2). */
public interface h_2 extends Lifecycle {
}

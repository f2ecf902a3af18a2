package e.d.a.q.i;

import com.bumptech.glide.request.target.Target;

/** Stands in for com.bumptech.glide.request.target.Target (obfuscated e.d.a.q.i.h_2): holds the real target. */
public final class h_2 {
    public final Target<?> target;

    public h_2(Target<?> target) {
        this.target = target;
    }
}

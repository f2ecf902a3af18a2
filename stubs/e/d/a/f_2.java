package e.d.a;

import com.bumptech.glide.Priority;

/** Stands in for the enum com.bumptech.glide.Priority (obfuscated e.d.a.f_2): holds the real value. */
public final class f_2 {
    public final Priority priority;

    public f_2(Priority priority) {
        this.priority = priority;
    }
}

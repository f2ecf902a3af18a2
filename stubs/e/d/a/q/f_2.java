package e.d.a.q;

import com.bumptech.glide.request.RequestOptions;

/** Stands in for com.bumptech.glide.request.RequestOptions (obfuscated e.d.a.q.f_2). */
public class f_2 extends RequestOptions implements a<f_2> {
    /** clone */
    public a c_5() {
        return (a) super.clone();
    }
}

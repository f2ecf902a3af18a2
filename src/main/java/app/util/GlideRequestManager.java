package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import e.d.a.n.m;

public class GlideRequestManager extends e.d.a.i_2 {
    public GlideRequestManager(e.d.a.c_2 glide, e.d.a.n.h_2 lifecycle, m requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public e.d.a.h_2 i(Class resourceClass) {
        // Every builder this manager creates is a GlideRequestBuilder, which the casts below rely
        // on.
        return new GlideRequestBuilder<>(n, this, resourceClass, o);
    }

    @Override
    public e.d.a.h_2 l() {
        return (GlideRequestBuilder) i(Bitmap.class).z_3(e.d.a.i_2.m);
    }

    @Override
    public e.d.a.h_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public e.d.a.h_2 o(Integer integer) {
        return (GlideRequestBuilder) m().E(integer);
    }

    @Override
    public void r(e.d.a.q.f_2 defaultOptions) {
        // Defaults of another class are first copied into a new GlideRequestOptions, so defaults
        // set here are always that type.
        if (defaultOptions instanceof GlideRequestOptions) {
            super.r(defaultOptions);
        } else {
            super.r(new GlideRequestOptions().applyOptions(defaultOptions));
        }
    }
}

package app.util;

import android.graphics.drawable.Drawable;

import e.d.a.m.v.r;

/**
 * Glide image load listener helper
 */
public final class GlideImageLoadListener implements e.d.a.q.e_2<Drawable> {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public GlideImageLoadListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public boolean i(Object resource, Object model, e.d.a.q.i.h_2 target, e.d.a.m.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        kotlin.jvm.functions.Function0<kotlin.Unit> bannerLoaded = this.callback;
        // The callback is optional; with null a successful load just returns.
        if (bannerLoaded != null) {
            bannerLoaded.invoke();
        }
        return false;
    }

    @Override
    public boolean l(r e, Object model, e.d.a.q.i.h_2 target, boolean isFirstResource) {
        // Failure never invokes the callback and returns false, the same value as success.
        return false;
    }
}

/*
 * Glide request listener that runs an optional no-argument callback when a drawable has loaded and
 * does nothing when the load fails. Both handlers return false, so Glide still goes on to deliver
 * the resource or the error to the target in its usual way.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide image load listener helper
 */
public final class GlideImageLoadListener implements RequestListener<Drawable> {

    /**
     * May be null; a successful load then runs no callback.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public GlideImageLoadListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        kotlin.jvm.functions.Function0<kotlin.Unit> bannerLoaded = this.callback;
        if (bannerLoaded != null) {
            bannerLoaded.invoke();
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}

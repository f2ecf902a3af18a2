/*
 * RequestOptions subclass whose overrides narrow the return type of each chained option call to
 * GlideRequestOptions. Each method delegates to RequestOptions and casts the result. Each cast
 * holds because the base returns this object or a clone, and a clone keeps the runtime class.
 * GlideRequestManager copies any default options it receives into an instance of this class.
 */
package app.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Cloneable lets Object.clone produce copies of this subclass, so the casts on clone and on cloned
 * results succeed.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        // Copies the settings of requestOptions into this object;
        // GlideRequestManager.setRequestOptions calls it on a new, empty instance.
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After autoClone, later changes are applied to copies, and those copies are still of this
        // class.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        // Object.clone keeps the runtime class, so the cast succeeds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> aClass) {
        return (GlideRequestOptions) super.decode(aClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions lock() {
        // Unlike the others, this locks through super.lock() and returns this rather than its result.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public GlideRequestOptions override(int i, int i2) {
        // i and i2 are passed on unchanged as the target width and height in pixels.
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y t) {
        // The type parameter Y ties the value to the option's own type.
        return (GlideRequestOptions) super.set(option, t);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean b) {
        return (GlideRequestOptions) super.skipMemoryCache(b);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        // Only one Bitmap transformation is accepted here, because this class has no varargs
        // overload.
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean b) {
        return (GlideRequestOptions) super.useAnimationPool(b);
    }
}

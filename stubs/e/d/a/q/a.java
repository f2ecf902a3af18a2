package e.d.a.q;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Stands in for com.bumptech.glide.request.BaseRequestOptions (obfuscated e.d.a.q.a) under its
 * letter names. An interface, because both e.d.a.q.f_2 (RequestOptions) and e.d.a.h_2
 * (RequestBuilder) extend the real class; each method hands on to the real one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface a<T> {
    private BaseRequestOptions self() {
        return (BaseRequestOptions) this;
    }

    /** apply */
    default a a(a options) {
        return (a) self().apply((BaseRequestOptions) options);
    }

    /** autoClone */
    default a b() {
        return (a) self().autoClone();
    }

    /** decode */
    default a d(Class resourceClass) {
        return (a) self().decode(resourceClass);
    }

    /** diskCacheStrategy */
    default a e(e.d.a.m.v.k strategy) {
        return (a) self().diskCacheStrategy(strategy);
    }

    /** downsample */
    default a f(e.d.a.m.x.c.l strategy) {
        return (a) self().downsample(strategy);
    }

    /** lock */
    default a h() {
        return (a) self().lock();
    }

    /** optionalCenterCrop */
    default a i() {
        return (a) self().optionalCenterCrop();
    }

    /** optionalCenterInside */
    default a j() {
        return (a) self().optionalCenterInside();
    }

    /** optionalFitCenter */
    default a k() {
        return (a) self().optionalFitCenter();
    }

    /** override */
    default a m(int width, int height) {
        return (a) self().override(width, height);
    }

    /** priority */
    default a n(e.d.a.f_2 priority) {
        return (a) self().priority(priority.priority);
    }

    /** set */
    default a q(e.d.a.m.o option, Object value) {
        return (a) self().set(option.option, value);
    }

    /** signature */
    default a r(e.d.a.m.m key) {
        return (a) self().signature(key);
    }

    /** skipMemoryCache */
    default a s(boolean skip) {
        return (a) self().skipMemoryCache(skip);
    }

    /** transform */
    default a t(e.d.a.m.t transformation) {
        return (a) self().transform((Transformation<Bitmap>) transformation);
    }

    /** transform(transformation, isRequired) */
    default a u(e.d.a.m.t transformation, boolean isRequired) {
        return isRequired ? t(transformation) : (a) self().optionalTransform((Transformation<Bitmap>) transformation);
    }

    /** transform(Transformation...) */
    default a w(e.d.a.m.t[] transformations) {
        return (a) self().transform((Transformation<Bitmap>[]) transformations);
    }

    /** useAnimationPool */
    default a x(boolean flag) {
        return (a) self().useAnimationPool(flag);
    }
}

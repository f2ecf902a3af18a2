package app.util;

import android.content.Context;

import e.d.a.m.m;
import e.d.a.m.o;
import e.d.a.m.t;
import e.d.a.m.v.k;
import e.d.a.m.x.c.l;

/**
 * Overrides narrow base results to GlideRequestBuilder so chained calls keep this type; the
 * TranscodeType casts are unchecked.
 */
public class GlideRequestBuilder<TranscodeType> extends e.d.a.h_2 implements Cloneable {

    public GlideRequestBuilder(e.d.a.c_2 glide, e.d.a.i_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public e.d.a.h_2 E(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.E(resourceId);
    }


    @Override
    public e.d.a.h_2 F(Object obj) {
        // Sets the model through super.F (load); returns this for
        // chaining.
        super.F(obj);
        return this;
    }


    /**
     * Same as y() but typed for chaining; the listener goes to super.y.
     */
    public GlideRequestBuilder<TranscodeType> listener(e.d.a.q.e_2<TranscodeType> listener) {
        super.y(listener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder<TranscodeType>)super.c_5();
    }

    /**
     * Typed alias of n().
     */
    public GlideRequestBuilder<TranscodeType> priority(e.d.a.f_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.n(priority);
    }

    @Override
    public e.d.a.q.a a(e.d.a.q.a requestOptions) {
        // Forwards to z_3 rather than super.a, so a() and z_3() behave identically here.
        return (GlideRequestBuilder<TranscodeType>) super.z_3(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Returns c_5(), whose override casts to GlideRequestBuilder; Object.clone() is not used.
        return this.c_5();
    }

    @Override
    public e.d.a.q.a d(Class aClass) {
        return (GlideRequestBuilder<TranscodeType>) super.d(aClass);
    }

    @Override
    public e.d.a.q.a e(k diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public e.d.a.q.a f(l downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(downsampleStrategy);
    }

    @Override
    public e.d.a.q.a i() {
        return (GlideRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    public e.d.a.q.a j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public e.d.a.q.a k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public e.d.a.q.a m(int i, int i2) {
        return (GlideRequestBuilder<TranscodeType>) super.m(i, i2);
    }

    @Override
    public e.d.a.q.a n(e.d.a.f_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.n(priority);
    }

    @Override
    public e.d.a.q.a q(o option, Object t) {
        return (GlideRequestBuilder<TranscodeType>) super.q(option, t);
    }

    @Override
    public e.d.a.q.a r(m key) {
        return (GlideRequestBuilder<TranscodeType>) super.r(key);
    }

    @Override
    public e.d.a.q.a s(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.s(b);
    }

    @Override
    public e.d.a.q.a t(t aClass) {
        // Passes true to u rather than calling super.t.
        return (GlideRequestBuilder<TranscodeType>) u(aClass, true);
    }

    @Override
    public e.d.a.q.a w(t[] transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.w(transformations);
    }

    @Override
    public e.d.a.q.a x(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.x(b);
    }

    @Override
    public e.d.a.h_2 y(e.d.a.q.e_2 requestListener) {
        // Returns this after super.y whatever the base returns.
        super.y(requestListener);
        return this;
    }

    @Override
    public e.d.a.h_2 z_3(e.d.a.q.a requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.z_3(requestOptions);
    }
}

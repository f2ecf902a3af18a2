package app.util;

import e.d.a.m.m;
import e.d.a.m.o;
import e.d.a.m.t;
import e.d.a.m.v.k;
import e.d.a.m.x.c.l;

/**
 * Every override narrows the base result to GlideRequestOptions; a cast fails if the base returns
 * a different class.
 */
public final class GlideRequestOptions extends e.d.a.q.f_2 implements Cloneable {
    @Override
    public e.d.a.q.a a(e.d.a.q.a requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public e.d.a.q.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public e.d.a.q.a c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public GlideRequestOptions clone() {
        // clone() returns the same result as c_5() rather than calling Object.clone().
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public e.d.a.q.a d(Class aClass) {
        return (GlideRequestOptions) super.d(aClass);
    }

    @Override
    public e.d.a.q.a e(k diskCacheStrategy) {
        return (GlideRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public e.d.a.q.a f(l downsampleStrategy) {
        return (GlideRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public e.d.a.q.a h() {
        // Unlike the others, this locks through super.h() and returns this rather than its result.
        super.h();
        return this;
    }

    @Override
    public e.d.a.q.a i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public e.d.a.q.a j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public e.d.a.q.a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public e.d.a.q.a m(int i, int i2) {
        return (GlideRequestOptions) super.m(i, i2);
    }

    @Override
    public e.d.a.q.a n(e.d.a.f_2 priority) {
        return (GlideRequestOptions) super.n(priority);
    }

    @Override
    public e.d.a.q.a q(o option, Object t) {
        return (GlideRequestOptions) super.q(option, t);
    }

    @Override
    public e.d.a.q.a r(m key) {
        return (GlideRequestOptions) super.r(key);
    }

    @Override
    public e.d.a.q.a s(boolean b) {
        return (GlideRequestOptions) super.s(b);
    }

    @Override
    public e.d.a.q.a t(t transformation) {
        return (GlideRequestOptions) u(transformation, true);
    }

    @Override
    public e.d.a.q.a x(boolean b) {
        return (GlideRequestOptions) super.x(b);
    }

    /**
     * Typed form of a(); GlideRequestManager.r uses it to wrap options of any other class into
     * this type.
     */
    public GlideRequestOptions applyOptions(e.d.a.q.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}

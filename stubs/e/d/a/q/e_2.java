package e.d.a.q;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stands in for com.bumptech.glide.request.RequestListener (obfuscated e.d.a.q.e_2): i is
 * onResourceReady, l is onLoadFailed, with the arguments in their stand-in holders.
 */
public interface e_2<R> extends RequestListener<R> {
    boolean i(Object resource, Object model, e.d.a.q.i.h_2 target, e.d.a.m.a dataSource, boolean isFirstResource);

    boolean l(e.d.a.m.v.r e, Object model, e.d.a.q.i.h_2 target, boolean isFirstResource);

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return i(resource, model, new e.d.a.q.i.h_2(target), new e.d.a.m.a(dataSource), isFirstResource);
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return l(new e.d.a.m.v.r(e), model, new e.d.a.q.i.h_2(target), isFirstResource);
    }
}

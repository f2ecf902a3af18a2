package e.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Stands in for com.bumptech.glide.RequestManager (obfuscated e.d.a.i_2). n and o are the glide
 * and context it was made with; as(Class) goes through i(Class), so a subclass's i() makes every
 * builder, as the generated GlideRequests does.
 */
public class i_2 extends RequestManager {
    /** DECODE_TYPE_BITMAP */
    public static final e.d.a.q.f_2 m = (e.d.a.q.f_2) new e.d.a.q.f_2().decode(Bitmap.class).lock();

    public final c_2 n;
    public final Context o;

    public i_2(c_2 glide, e.d.a.n.h_2 lifecycle, e.d.a.n.m treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        this.n = glide;
        this.o = context;
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return i(resourceClass);
    }

    /** as */
    public h_2 i(Class resourceClass) {
        return new h_2(n, this, resourceClass, o);
    }

    /** asBitmap */
    public h_2 l() {
        return (h_2) asBitmap();
    }

    /** asDrawable */
    public h_2 m() {
        return (h_2) asDrawable();
    }

    /** load(Integer) */
    public h_2 o(Integer resourceId) {
        return (h_2) load(resourceId);
    }

    /** setRequestOptions */
    public void r(e.d.a.q.f_2 options) {
        setRequestOptions(options);
    }
}

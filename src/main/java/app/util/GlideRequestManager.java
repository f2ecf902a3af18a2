/*
 * Glide request manager that hands out GlideRequestBuilder instead of the stock builder and stores
 * its default options as a GlideRequestOptions. The as method creates every builder. asBitmap and
 * asDrawable cast what the base returns, so those casts hold only if the base builds through as.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Uses this manager's glide and context fields, so each builder belongs to this manager.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer integer) {
        // Resource ids load as drawables, through the overridden asDrawable above.
        return (GlideRequestBuilder<Drawable>) asDrawable().load(integer);
    }

    @Override
    protected void setRequestOptions(RequestOptions defaultOptions) {
        // Options that are already a GlideRequestOptions are stored as they are. Any other options
        // are copied into a new GlideRequestOptions, so later chained calls keep the narrowed
        // type.
        if (defaultOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(defaultOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(defaultOptions));
        }
    }
}

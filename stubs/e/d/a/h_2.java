package e.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/** Stands in for com.bumptech.glide.RequestBuilder (obfuscated e.d.a.h_2); the option setters come from e.d.a.q.a. */
public class h_2<TranscodeType> extends RequestBuilder<TranscodeType> implements e.d.a.q.a<h_2<TranscodeType>> {
    public h_2(c_2 glide, i_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide.glide, requestManager, transcodeClass, context);
    }

    /** load(Integer) */
    public h_2 E(Integer resourceId) {
        return (h_2) load(resourceId);
    }

    /** load(Object) */
    public h_2 F(Object model) {
        return (h_2) load(model);
    }

    /** listener */
    public h_2 y(e.d.a.q.e_2<TranscodeType> listener) {
        return (h_2) listener(listener);
    }

    /** apply */
    public h_2 z_3(e.d.a.q.a options) {
        return (h_2) apply((BaseRequestOptions<?>) options);
    }

    /** into(ImageView) */
    public ViewTarget<ImageView, TranscodeType> D(ImageView view) {
        return into(view);
    }

    /** clone */
    public h_2 c_5() {
        return (h_2) super.clone();
    }
}

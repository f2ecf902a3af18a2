package app.ads.manager;

import android.content.Context;
import android.widget.FrameLayout;

import g.m.a.b_2;

/**
 * Immutable holder for the values a native ad load needs. layoutId is boxed, so it may be null.
 */
public final class NativeAdParams implements e.g.b.b.a.y.b_2.c_2 {
    public final Integer layoutId;
     public final b_2 onAdLoaded;
   public final Context context;
    public final FrameLayout adContainer;


    public NativeAdParams(Integer layoutId, b_2 onAdLoaded, Context context, FrameLayout adContainer) {
        this.layoutId = layoutId;
        this.onAdLoaded = onAdLoaded;
        this.context = context;
        this.adContainer = adContainer;
    }

}

package app.ads.manager;

import android.content.Context;
import android.widget.FrameLayout;


/**
 * Immutable holder for the values a native ad load needs. layoutId is boxed, so it may be null.
 */
public final class NativeAdParams implements e.g.b.b.a.y.b_2.c_2 {
    public final Integer layoutId;
     public final kotlin.jvm.functions.Function1 onAdLoaded;
   public final Context context;
    public final FrameLayout adContainer;


    public NativeAdParams(Integer layoutId, kotlin.jvm.functions.Function1 onAdLoaded, Context context, FrameLayout adContainer) {
        this.layoutId = layoutId;
        this.onAdLoaded = onAdLoaded;
        this.context = context;
        this.adContainer = adContainer;
    }


    /**
     * Shows the loaded ad in the container (NativeImpressionLogger binds it and logs the impression)
     * and tells the caller.
     */
    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        e.g.b.b.a.y.b_2 nativeAd = new e.g.b.b.a.y.b_2(ad);
        e.g.b.b.a.y.d_2 adView = layoutId == null ? null : NativeAdUtils.inflateAdView(context, layoutId);
        if (adView != null && adContainer != null) {
            adContainer.post(new NativeImpressionLogger(adContainer, nativeAd, adView, context));
        }
        if (onAdLoaded != null) {
            onAdLoaded.invoke(nativeAd);
        }
    }
}

package app.ads.manager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Listens for the native ad a load delivers. layoutId is boxed, so it may be null.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Integer layoutId;
     public final kotlin.jvm.functions.Function1 onAdLoaded;
   public final Context context;
    public final FrameLayout adContainer;


    public NativeAdLoadedListener(Integer layoutId, kotlin.jvm.functions.Function1 onAdLoaded, Context context, FrameLayout adContainer) {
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
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = layoutId == null ? null : NativeAdUtils.inflateAdView(context, layoutId);
        if (adView != null && adContainer != null) {
            adContainer.post(new NativeImpressionLogger(adContainer, nativeAd, adView, context));
        }
        if (onAdLoaded != null) {
            onAdLoaded.invoke(nativeAd);
        }
    }
}

/*
 * Handles Audience Network interstitial and native ads for one context. The three-argument
 * constructor creates the interstitial for the inter_fb unit, forwards its load, error and
 * dismissal events to the FacebookListner, and starts loading. showFbInterstitialAd shows it only
 * once the SDK reports it loaded. loadFacebookNativeAd works on its own: each call loads a new
 * NativeAd, fills the given container when it arrives and notifies whichever native listener is
 * set by then.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

/**
 * Audience Network interstitial and native helper. The three-argument constructor starts loading
 * the interstitial at once and reports to the listener.
 */
public class FacebookAdsUtils {
    private final Context context;
    private FacebookListner facebookListner;
    private InterstitialAd interstitialAd;
    /**
     * Read only when a native callback fires, so it may be set after loadFacebookNativeAd is
     * called; while it is null, native results are not reported.
     */
    private FacebookNativeAdListener nativeFbListener;

    public FacebookAdsUtils(Context context) {
        this.context = context;
    }

    public FacebookAdsUtils(Context context, FacebookListner facebookListner, InterAdsIdType interAdsIdType) {
        this(context);
        this.facebookListner = facebookListner;
        interstitialAd = new InterstitialAd(context, context.getString(R.string.inter_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                FacebookAdsUtils.this.facebookListner.onFbInterstitialAdClose();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                FacebookAdsUtils.this.facebookListner.onFbInterstitialAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                FacebookAdsUtils.this.facebookListner.onFbInterstitialAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading starts only after the listener is attached, so no load or error event can arrive
        // unheard.
        interstitialAd.loadAd();
    }

    /** False when no interstitial is loaded. */
    public boolean showFbInterstitialAd() {
        // interstitialAd is null with the one-argument constructor; isAdLoaded covers calls made
        // before loading has finished.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return false;
        }
        // Returns whatever the SDK's show reports.
        return interstitialAd.show();
    }

    /** A dialog of the given layout and style, not shown yet. */
    public Dialog initDialogNative(int layout, int style) {
        // Only builds the dialog; the caller shows it and decides what goes inside.
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(layout);
        return dialog;
    }

    /** Loads a native ad and, once loaded, shows it in the container with the given layout. */
    public void loadFacebookNativeAd(NativeAdLayout container, int layout, NativeAdsIdType nativeAdsIdType) {
        // Each call creates and loads its own NativeAd from the mm_native_fb unit. The listener
        // closes over this instance and the container.
        NativeAd nativeAd = new NativeAd(context, context.getString(R.string.mm_native_fb));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (nativeFbListener != null) {
                    nativeFbListener.onFbNativeAdError();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflated with attachToRoot false and added after removeAllViews, so the
                // container ends up holding only this ad's view, replacing any earlier one.
                View adView = LayoutInflater.from(context).inflate(layout, container, false);
                ((TextView) adView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdHeadline());
                container.removeAllViews();
                container.addView(adView);
                // Makes the inflated view clickable and lets the SDK track impressions, with the
                // layout's MediaView as the media slot.
                nativeAd.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.native_ad_media));
                if (nativeFbListener != null) {
                    nativeFbListener.onFbNativeAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public void setNativeFbListener(FacebookNativeAdListener nativeFbListener) {
        this.nativeFbListener = nativeFbListener;
    }

    /**
     * Interstitial events forwarded by the three-argument constructor's ad listener.
     */
    public interface FacebookListner {
        void onFbInterstitialAdLoaded();

        void onFbInterstitialAdClose();

        void onFbInterstitialAdFailed();
    }

    /**
     * Native-ad events; both are optional because the listener may be absent.
     */
    public interface FacebookNativeAdListener {
        void onFbNativeAdLoaded();

        void onFbNativeAdError();
    }
}

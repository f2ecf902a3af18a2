/*
 * Handles AdMob loading and showing for one context. The three-argument constructor picks the
 * splash unit for SPLASH_INTER_AM and the after-translate unit for any other type, starts an
 * interstitial load and reports success or failure to the listener. showInterstitialAd then shows
 * the cached ad at most once and reports its dismissal through the same listener. Banners load
 * separately through loadBannerAd.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

/**
 * AdMob banner and interstitial helper. The three-argument constructor starts loading the
 * interstitial of the given type at once and reports to the listener.
 */
public class AdmobClassic {
    private final Context context;
    private AdmobListener admobListener;
    /**
     * Set only by a successful load and cleared as soon as it is shown, so each loaded ad is shown
     * at most once.
     */
    private InterstitialAd interstitialAd;

    public AdmobClassic(Context context) {
        this.context = context;
    }

    public AdmobClassic(Context context, AdmobListener admobListener, InterAdsIdType interAdsIdType) {
        this(context);
        this.admobListener = admobListener;
        // INTER_AM and INTER_FB both fall to the after-translate unit; only SPLASH_INTER_AM
        // selects the splash unit.
        String adUnitId = context.getString(interAdsIdType == InterAdsIdType.SPLASH_INTER_AM
                ? R.string.splash_inter_am : R.string.after_transalte_inter_am);
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                AdmobClassic.this.admobListener.onInterstitialAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdmobClassic.this.admobListener.onInterstitialAdFailed();
            }
        });
    }

    /** The view is the layout's AdView. */
    public void loadBannerAd(View adView) {
        ((AdView) adView).loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded interstitial once; false when none is loaded. */
    public boolean showInterstitialAd() {
        // This is also the result with the one-argument constructor, which never loads an
        // interstitial, and after an ad has already been shown.
        if (interstitialAd == null) {
            return false;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                admobListener.onInterstitialAdClose();
            }
        });
        // When the context is not an Activity, null is passed to show.
        interstitialAd.show(context instanceof Activity ? (Activity) context : null);
        interstitialAd = null;
        return true;
    }

    public interface AdmobListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdClose();

        void onInterstitialAdFailed();
    }

    public interface NativeAdListener {
        void onNativeAdLoaded();

        void onNativeAdError();
    }
}

/*
 * Runs on the ad container's message queue after NativeAdLoadedListener posts it. It replaces the
 * container's contents with the bound native ad view, makes the container visible and logs an
 * impression event to Firebase Analytics.
 */
package app.ads.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public final class NativeImpressionLogger implements Runnable{

    public final FrameLayout adContainer;
    public final NativeAdView adView;
    public final NativeAd nativeAd;
    public final Context context;


    public NativeImpressionLogger(FrameLayout adContainer, NativeAd nativeAd, NativeAdView adView, Context context) {
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void run() {

        // Clearing the container first leaves the newly bound ad view as its only child.
        adContainer.removeAllViews();

        NativeAdUtils.bindNativeAd(nativeAd, adView);

        adContainer.addView(adView);

        adContainer.setVisibility(View.VISIBLE);


        // Any Throwable from the analytics call is caught and logged, so a logging failure cannot
        // undo or interrupt the ad that has already been shown.
        try {
            Timber.d("Send Firebase event called");
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(context).logEvent("ad_impr_native_AM", bundle);
        } catch (Throwable e) {
            Timber.d("on Event log " + e);
        }

    }
}

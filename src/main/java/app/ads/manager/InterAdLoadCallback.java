/*
 * Handles the result of an interstitial ad load. When an ad arrives, it attaches an
 * InterAdShowCallback built from the same dismissal callback, retry flag, context, unit type and
 * load callback. Then it passes the ad to onLoaded inside an InterAdPair. A failed load is only
 * logged, so onLoaded is never called for it.
 */
package app.ads.manager;

import android.content.Context;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.InterAdPair;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InterAdLoadCallback extends InterstitialAdLoadCallback {

    public final Function1<InterAdPair, Unit> onLoaded;
    public final Function0<Unit> onDismissed;
    public final boolean retryOnDismiss;
    public final Context context;
    public final ADUnitType adUnitType;

    public InterAdLoadCallback(Function1<? super InterAdPair, Unit>
                                       onLoaded,

                               Function0<Unit>
                                       onDismissed, boolean retryOnDismiss,
                               Context context, ADUnitType adUnitType) {
        this.onLoaded = (Function1<InterAdPair, Unit>) onLoaded;
        this.onDismissed = onDismissed;

        this.retryOnDismiss = retryOnDismiss;
        this.context = context;
        this.adUnitType = adUnitType;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Timber.d(Intrinsics.stringPlus("onFailed Inter AM ",error.getMessage()));
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The show callback is attached before the caller receives the ad, so it is already in
        // place by the time the ad can be shown. It also carries onLoaded, so any reload it starts
        // delivers to the same consumer.
        ad.setFullScreenContentCallback(new InterAdShowCallback(onDismissed, retryOnDismiss, context

                , adUnitType, onLoaded));

        if (onLoaded != null) {
            onLoaded.invoke(new InterAdPair(ad));
        }
    }
}

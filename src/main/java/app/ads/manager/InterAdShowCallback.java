/*
 * Reacts to an interstitial ad's full-screen lifecycle. A dismissal first calls onDismissed. If
 * retryOnDismiss is set, it then loads a new ad through loadInterAd with the same context, unit
 * type, flag and callbacks. That load ends in InterAdLoadCallback, which attaches a new instance
 * of this class, so a dismiss-and-reload cycle repeats for as long as the flag is true. A failure
 * to show also reloads, but onDismissed is not called. A successful show is only logged.
 */
package app.ads.manager;

import android.content.Context;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class InterAdShowCallback extends FullScreenContentCallback {

    public final Function0<Unit> onDismissed;
    public final boolean retryOnDismiss;
    public final Context context;
    public final ADUnitType adUnitType;
    public final Function1<InterAdPair, Unit> onLoaded;

    public InterAdShowCallback(Function0<Unit>
                                       onDismissed, boolean retryOnDismiss, Context context
            , ADUnitType adUnitType, Function1<? super InterAdPair, Unit>
                                       onLoaded) {
        this.onDismissed = onDismissed;
        this.retryOnDismiss = retryOnDismiss;
        this.context = context;
        this.adUnitType = adUnitType;
        this.onLoaded = (Function1<InterAdPair, Unit>) onLoaded;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Timber.d("inter AM Ad was dismissed.");
        if (onDismissed != null) {
            onDismissed.invoke();
        }

        // onDismissed runs before the reload starts, so the caller is told about the dismissal
        // even if the next load fails.
        if (retryOnDismiss) {
            InterAdsManagerKt.loadInterAd(context, adUnitType
                    , retryOnDismiss, onLoaded, onDismissed

                    , null
                    , 16);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        Timber.d("Inter AM Ad failed to show.");

        // A failed show skips onDismissed and goes straight to reloading under the same flag.
        if (retryOnDismiss) {
            InterAdsManagerKt.loadInterAd(context, adUnitType
                    , retryOnDismiss, onLoaded, onDismissed

                    , null
                    , 16);
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {

        Timber.d("inter AM Ad showed fullscreen content.");
    }


}

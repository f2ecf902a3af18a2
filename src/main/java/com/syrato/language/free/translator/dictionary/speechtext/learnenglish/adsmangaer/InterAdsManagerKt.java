/*
 * Starts an interstitial load for one placement, and does nothing when AdsConfig.isAdFree reports
 * the context ad-free. The placement's getAdUnitIDAM is a string resource resolved through the
 * context. InterstitialLoadCallback receives both callbacks, the showImmediate flag and the
 * placement, so everything after the load is decided there.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ads.AdsConfig;
import ads.InterstitialLoadCallback;

public final class InterAdsManagerKt {
    // Applies the default values for the arguments whose bit is set in mask
    public static void loadInterstitialAd$default(Context context, ADUnitType type, boolean showImmediate, Function1 callback, Function0 adFailToLoadCallback, String tag, int mask) {
        // Bit 2 resets showImmediate to false, bit 4 sets callback to null and bit 8 sets
        // adFailToLoadCallback to null. For example, mask 6 clears the first two and keeps
        // adFailToLoadCallback. tag has no bit and is always forwarded as null.
        if ((mask & 2) != 0) {
            showImmediate = false;
        }

        if ((mask & 4) != 0) {
            callback = null;
        }

        if ((mask & 8) != 0) {
            adFailToLoadCallback = null;
        }

        loadInterstitialAd(context, type, showImmediate, callback, adFailToLoadCallback, null);
    }

    @Keep
    public static final void loadInterstitialAd(
            Context context,
            ADUnitType ADUnit,
            boolean showImmediate,
            final Function1<? super InterAdPair, Unit> callback,
            final Function0<Unit> adFailToLoadCallback,
            String tag) {



        // Returns before any request, so neither callback runs for an ad-free context and a caller
        // waiting on them gets no signal.
        if (AdsConfig.isAdFree(context)) {


            return;
        }
        // This must be a valid string resource ID; otherwise getString throws
        // Resources.NotFoundException.
        int adUnitIdRes = ADUnit.getAdUnitIDAM();


        String unitId = context.getString(adUnitIdRes);

        InterstitialAd.load(context
                , unitId,
                (new AdRequest.Builder()).build(),
                new InterstitialLoadCallback(callback, context, adFailToLoadCallback, showImmediate, ADUnit)

        );



    }
}

package com.dev.bytes.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.manager.InterAdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.Iterator;
import java.util.Map;

public final class InterAdsManagerKt {
    /**
     * Bits of defaultsMask reset arguments: 2 forces onLoadFlag to false, 4 drops onLoaded, 8
     * drops onFailed, 16 drops key; bit 1 is ignored. Example: mask 12 keeps onLoadFlag as given
     * and loads with no callbacks.
     */
    public static void loadInterAd(Context context, ADUnitType adUnit, boolean onLoadFlag, Function1 onLoaded, Function0 onFailed, String key, int defaultsMask) {
        loadInterstitialAd(context, adUnit, onLoadFlag, onLoaded, onFailed, key, defaultsMask);
    }

    public static void loadInterstitialAd(Context context, ADUnitType adUnit, boolean onLoadFlag, Function1 onLoaded, Function0 onFailed, String key, int defaultsMask) {
        loadInterstitialAd(context, adUnit, (defaultsMask & 2) != 0 ? false : onLoadFlag, (defaultsMask & 4) != 0 ? null : onLoaded, (defaultsMask & 8) != 0 ? null : onFailed, (defaultsMask & 16) != 0 ? null : key);
    }

    @Keep
    public static final void loadInterstitialAd(@NonNull Context context, @NonNull ADUnitType adUnit, boolean onLoadFlag, @Nullable Function1<? super InterAdPair, Unit> onLoaded, @Nullable Function0<Unit> onFailed, @Nullable String key) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(adUnit, "ADUnit");
        // Nothing is loaded, and no callback runs, when this check returns true.
        if (!d.r.a.e(context)) {
            // With a key, the ad loads only if that config flag resolves to true; a null key skips
            // the check.
            if (key != null) {
                Intrinsics.checkNotNullParameter(key, "<this>");
                Map allValues = FirebaseRemoteConfig.getInstance().getAll();
                Intrinsics.checkNotNullExpressionValue(allValues, "getInstance().all");
                Iterator entryIterator = allValues.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    entryIterator.next();
                }
                // getBoolean: an active value that reads as true or false decides.
                // Otherwise the default is tested the same way, and a missing or unmatched default
                // gives false, so an unset key suppresses the ad.
                boolean value = FirebaseRemoteConfig.getInstance().getBoolean(key);
                Timber.d("key:" + key + " value " + value);
                if (!value) {
                    return;
                }
            }
            Timber.d(Intrinsics.stringPlus("load inter priority ", adUnit.getPriority()));
            // Only ADMOB and ADMOB_FACEBOOK load here; any other priority returns silently.
            AdsPriority priority = adUnit.getPriority();
            if (priority == AdsPriority.ADMOB || priority == AdsPriority.ADMOB_FACEBOOK) {
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(adUnit, "ADUnit");
                // getAdUnitIDAM must be a valid string resource id, or getString throws
                // Resources.NotFoundException.
                String string = context.getString(adUnit.getAdUnitIDAM());
                Intrinsics.checkNotNullExpressionValue(string, "ADUnit.adUnitIDAM?.let { this.getString(it) }");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                InterstitialAd.load(context, string, requestBuilder.build(), new InterAdLoadCallback(onLoaded, onFailed, onLoadFlag, context, adUnit));
            }
        }
    }
}

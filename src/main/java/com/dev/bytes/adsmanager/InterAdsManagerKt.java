package com.dev.bytes.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.manager.InterAdLoadCallback;

import e.g.b.b.a.e_2;
import e.g.d.a0.j_2;
import e.g.d.a0.q.m;
import e.g.d.a0.q.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class InterAdsManagerKt {
    /**
     * Bits of defaultsMask reset arguments: 2 forces onLoadFlag to false, 4 drops onLoaded, 8
     * drops onFailed, 16 drops key; bit 1 is ignored. Example: mask 12 keeps onLoadFlag as given
     * and loads with no callbacks.
     */
    public static void a(Context context, ADUnitType adUnit, boolean onLoadFlag, Function1 onLoaded, Function0 onFailed, String key, int defaultsMask) {
        loadInterstitialAd(context, adUnit, onLoadFlag, onLoaded, onFailed, key, defaultsMask);
    }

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
                m configHandler = j_2.a().h;
                Objects.requireNonNull(configHandler);
                HashSet keys = new HashSet();
                keys.addAll(m.d(configHandler.e_4));
                keys.addAll(m.d(configHandler.f));
                HashMap allValues = new HashMap();
                Iterator keyIterator = keys.iterator();
                while (true) {
                    if (keyIterator.hasNext()) {
                        String configKey = (String) keyIterator.next();
                        String activeValue = m.f(configHandler.e_4, configKey);
                        p configValue;
                        if (activeValue != null) {
                            configHandler.a(configKey, m.b(configHandler.e_4));
                            configValue = new p(activeValue, 2);
                        } else {
                            String defaultValue = m.f(configHandler.f, configKey);
                            if (defaultValue != null) {
                                configValue = new p(defaultValue, 1);
                            } else {
                                m.g(configKey, "FirebaseRemoteConfigValue");
                                configValue = new p("", 0);
                            }
                        }
                        allValues.put(configKey, configValue);
                    } else {
                        break;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(allValues, "getInstance().all");
                Iterator entryIterator = allValues.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    entryIterator.next();
                }
                m booleanHandler = j_2.a().h;
                // An active value matching m.a keeps true and one matching m.b gives false.
                // Otherwise the default is tested the same way, and a missing or unmatched default
                // gives false, so an unset key suppresses the ad.
                boolean value = true;
                String activeValue = m.f(booleanHandler.e_4, key);
                if (activeValue != null && m.a.matcher(activeValue).matches()) {
                    booleanHandler.a(key, m.b(booleanHandler.e_4));
                } else if (activeValue != null && m.b.matcher(activeValue).matches()) {
                    booleanHandler.a(key, m.b(booleanHandler.e_4));
                    value = false;
                } else {
                    String defaultValue = m.f(booleanHandler.f, key);
                    if (defaultValue != null) {
                        if (!m.a.matcher(defaultValue).matches()) {
                            if (!m.b.matcher(defaultValue).matches()) {
                                m.g(key, "Boolean");
                            }
                            value = false;
                        }
                    } else {
                        m.g(key, "Boolean");
                        value = false;
                    }
                }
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
                e_2.a requestBuilder = new e_2.a();
                e.g.b.b.a.w.a.a(context, string, new e_2(requestBuilder), new InterAdLoadCallback(onLoaded, onFailed, onLoadFlag, context, adUnit));
            }
        }
    }
}

/*
 * Holds per-format ad caches in concurrent maps and finds a Context for ad calls. resolveContext
 * uses the host itself when it is a Context, raises through a ContextlessHost, and otherwise falls
 * back to the Application stored by initApplication. So initApplication must run before hosts that
 * are not Contexts are resolved, or resolution fails with a message naming the host class.
 */
package com.hm.admanagerx.yandex;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdHost;
import unnamed.AdProvider;
import unnamed.ContextlessHost;
import unnamed.Errors;
import unnamed.Strings;

public final class YandexAdProviderImpl implements AdProvider {
    public Application application;
    /**
     * One concurrent map per ad format, so threads can read and write each format's entries
     * without extra locking.
     */
    public final ConcurrentHashMap bannerAds = new ConcurrentHashMap();
    public final ConcurrentHashMap interstitialAds = new ConcurrentHashMap();
    public final ConcurrentHashMap rewardedAds = new ConcurrentHashMap();
    public final ConcurrentHashMap nativeAds = new ConcurrentHashMap();
    public final ConcurrentHashMap appOpenAds = new ConcurrentHashMap();

    public final Context resolveContext(AdHost host) {
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof ContextlessHost) {
            ((ContextlessHost) host).raiseMissingContext();
            throw null;
        }
        // Reached only for hosts that are neither a Context nor a ContextlessHost.
        Application app = this.application;
        if (app != null) {
            return app;
        }
        // No Application is stored yet, so this reports failure and names the host class; the null
        // return runs only if Errors.fail returns normally.
        Errors.fail(Strings.concat("YandexAdProviderImpl: no Context from ", host.getClass().getName(),
                " and application not initialized yet"));
        return null;
    }

    public final void initApplication(Context applicationContext) {
        // Only the first call stores the Application; later calls are ignored even when a
        // different context is passed.
        if (this.application == null) {
            Context applicationContext2 = applicationContext.getApplicationContext();
            applicationContext2.getClass();
            // The cast relies on the application context of an Android app being its Application
            // object.
            this.application = (Application) applicationContext2;
        }
    }
}

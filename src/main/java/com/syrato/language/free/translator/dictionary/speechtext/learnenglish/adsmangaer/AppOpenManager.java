/*
 * Loads an app-open ad and shows it when the whole process comes back to the foreground. The
 * constructor registers one instance twice: for per-activity callbacks, which keep currentActivity
 * on the resumed activity other than the start, splash and ad screens, and as a process lifecycle
 * observer, so onStart runs on each process ON_START. onStart shows the cached ad when it is fresh
 * and none is showing; otherwise it calls loadAd. loadAd only stores the ad and its load time, so
 * a start that triggers a load does not show anything itself. isShowingAd is only read in this
 * class; it is public, so code outside it, such as the AppOpenContentCallback built with this
 * instance, can set it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.TranslateApplication;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.StartActivity;

import java.util.Date;

import prefs.AppPreferences;

import ads.AdsConfig;
import ads.AppOpenContentCallback;

public final class AppOpenManager
        implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    public TranslateApplication myApplication;
    public final String adUnitId;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    /**
     * The activity passed to show. It is null from any pause until the next eligible activity is
     * created, started or resumed.
     */
    public Activity currentActivity;
    /**
     * Wall-clock milliseconds from Date.getTime when the cached ad arrived. isAdAvailable measures
     * the ad's age against this value.
     */
    public long adLoadTime;
    public boolean isShowingAd;

    public AppOpenManager(TranslateApplication myApplication) {
        this.myApplication = myApplication;
        this.adUnitId = this.myApplication.getString(R.string.mm_app_open);
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once while a fresh ad is cached, so repeated starts don't refetch. A failed load
     * only reaches the superclass and leaves appOpenAd unchanged, so the next onStart tries again.
     * The request goes out only while currentActivity is non-null, though load is given the
     * application, not the activity.
     */
    public final void loadAd() {


        if (this.isAdAvailable()) {
            return;
        }
        this.loadCallback = (new AppOpenAd.AppOpenAdLoadCallback() {
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                AppOpenManager.this.appOpenAd = ad;
                // Records the arrival time used by the four-hour freshness check.
                AppOpenManager.this.adLoadTime = (new Date()).getTime();
            }

            public void onAdFailedToLoad(LoadAdError p0) {
                super.onAdFailedToLoad(p0);
            }
        });
        AdRequest request = (new AdRequest.Builder()).build();
        // Any exception thrown by load is logged and not rethrown, so a failed load never reaches
        // onStart.
        try {
            if (null != currentActivity) {

                AppOpenAd.load(this.myApplication, this.adUnitId, request, 1, this.loadCallback);

            }
        } catch (Exception e) {
            Log.e("morven", String.valueOf(e.getMessage()));


        }

    }

    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000, which is four hours. An ad loaded at t=0 counts as
        // available up to t=14,399,999 ms; after that onStart calls loadAd instead. The stale ad
        // stays in appOpenAd until a new one replaces it.
        return this.appOpenAd != null && (new Date()).getTime() - this.adLoadTime < 14400000L;
    }


    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Start, splash and ad screens are never recorded, so the ad is never shown over them.
        // While one of them is in front, currentActivity stays as the last pause left it: null.
        if (!(activity instanceof StartActivity) && !(activity instanceof SplashActivity) && !(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }


    }

    public void onActivityStarted(Activity activity) {

        if (!(activity instanceof StartActivity) && !(activity instanceof SplashActivity) && !(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }

    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof StartActivity) && !(activity instanceof SplashActivity) && !(activity instanceof AdActivity)) {
            this.currentActivity = activity;
        }
    }

    public void onActivityStopped(Activity activity) {
    }

    /**
     * Clears on every pause, excluded screens included, so a show can't target an activity that is
     * no longer resumed.
     */
    public void onActivityPaused(Activity activity) {
        this.currentActivity = null;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        if (!(activity instanceof StartActivity) && !(activity instanceof SplashActivity) && !(activity instanceof AdActivity)) {
            this.currentActivity = null;
        }
    }

    /**
     * Guards run in this order: ad-free, an interstitial already showing, ads disabled, then the
     * one-shot isOutside skip. Only after all four pass does it show or load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (AdsConfig.isAdFree(myApplication)) {
            return;
        }
        if (AppPreferences.get(myApplication).preferences.getBoolean("inter_ad_showing", false)) {
            return;
        }

        // The value is cast and unboxed, so adsEnabled must already hold a value before the first
        // foreground start.
        Boolean adsEnable = (Boolean) AdsConfig.adsEnabled.getValue();
        if (!adsEnable) {
            return;
        }

        // isOutside suppresses exactly one foreground return. This start is skipped and the flag
        // is cleared, so the next return can show an ad.
        boolean isEntered = AppPreferences.get(myApplication).preferences.getBoolean("isOutside", false);
        if (isEntered) {
            AppPreferences.get(myApplication).putBoolean("isOutside",false);
            return;
        }

        if (!this.isShowingAd && this.isAdAvailable()) {
            // The callback is attached before show so the ad's full-screen events reach
            // AppOpenContentCallback. If currentActivity is null, the ad stays cached for a later
            // start.
            FullScreenContentCallback fullScreenCallback = new AppOpenContentCallback(this);
            AppOpenAd shownAd = this.appOpenAd;
            if (shownAd != null) {
                shownAd.setFullScreenContentCallback(fullScreenCallback);
            }

            Activity activity = this.currentActivity;
            if (activity != null) {
                shownAd = this.appOpenAd;
                if (shownAd != null) {
                    shownAd.show(activity);
                }
            }
        } else {
            // Exceptions from loadAd are swallowed so the lifecycle dispatch carries on.
            try {
                this.loadAd();
            } catch (Exception ignored) {
            }
        }

    }
}

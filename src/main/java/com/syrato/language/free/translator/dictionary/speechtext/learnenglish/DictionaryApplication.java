/*
 * Application subclass that sets up process-wide services: attachBaseContext installs MultiDex
 * right after the base context is attached, and onCreate initialises the Audience Network SDK
 * before anything else. Only outside the ad SDK's own process does it then publish the Firebase
 * Analytics instance and a shared AdmobClassic interstitial loader through static fields, which
 * getFireBaseInstance and other code read.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.InterAdsIdType;

import java.util.Locale;

public class DictionaryApplication extends Application {

    private Locale locale = null;
    public static FirebaseAnalytics mFirebaseAnalytics;
    private static DictionaryApplication mInstance;
    /**
     * Callbacks left empty, so load, close and failure events of the shared loader cause no action
     * here.
     */
    public AdmobClassic.AdmobListener priorityListenerAdmob = new AdmobClassic.AdmobListener() {
        @Override
        public void onInterstitialAdLoaded() {

        }

        @Override
        public void onInterstitialAdClose() {
        }

        @Override
        public void onInterstitialAdFailed() {

        }
    };
    public static AdmobClassic globalAdmobPriority = null;


    public static FirebaseAnalytics getFireBaseInstance(){
        return mFirebaseAnalytics;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
        // In the ad SDK's process the static fields stay null.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mInstance = this;
        globalAdmobPriority = new AdmobClassic(this);
        globalAdmobPriority = new AdmobClassic(this, priorityListenerAdmob, InterAdsIdType.SPLASH_INTER_AM);
    }



}

/*
 * Fixes the app's four ad placements as enum constants, each binding a string resource ID to the
 * ADUnitType properties. Every constant passes null as the second unit ID and ADMOB as the
 * priority. Callers such as loadInterstitialAd read getAdUnitIDAM and resolve it with
 * Context.getString, so the stored int is a resource ID, not the ID text itself. Because the
 * setters are public, any code holding a constant can change what every later caller reads.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

import androidx.annotation.Keep;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

@Keep
public enum ADUnitPlacements implements ADUnitType {
    /**
     * Arguments are (resource ID, second ID, mediaAspectRatio, adChoicesPlacement, priority). The
     * two native entries pass aspect ratio 0 and the two interstitial entries pass 2; all four
     * pass 1 for ad choices.
     */
    MAIN_NATIVE_AD(R.string.main_bottom_native_am, null, 0, 1, AdsPriority.ADMOB),
    HISTORY_NATIVE_AD(R.string.ad_native_history, null, 0, 1, AdsPriority.ADMOB),
    SPLASH_INTER_AD(R.string.splash_inter_am, null, 2, 1, AdsPriority.ADMOB),
    INTER_ON_ACTION_AD(R.string.after_transalte_inter_am, null, 2, 1, AdsPriority.ADMOB);

    /**
     * These fields are non-final so the setters below can reassign them. An enum constant is a
     * single process-wide instance, so any set is seen by every later reader of that constant.
     */
    private int mediaAspectRatio;
    private int adChoicesPlacement;
    private Integer adUnitIDFB;
    private int adUnitIDAM;
    private AdsPriority priority;

    ADUnitPlacements(
            int adUnitIDAM,
            Integer adUnitIDFB,
            int mediaAspectRatio,
            int adChoicesPlacement,
            AdsPriority priority) {

        this.adUnitIDAM = adUnitIDAM;
        this.adUnitIDFB = adUnitIDFB;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }

    @Override
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Override
    public int getAdUnitIDAM() {
        return adUnitIDAM;
    }

    @Override
    public Integer getAdUnitIDFB() {
        return adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Override
    public AdsPriority getPriority() {
        return priority;
    }

    @Override
    public void setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    @Override
    public void setAdUnitIDAM(int adUnitIDAM) {
        this.adUnitIDAM = adUnitIDAM;
    }

    @Override
    public void setAdUnitIDFB(Integer adUnitIDFB) {
        this.adUnitIDFB = adUnitIDFB;
    }

    @Override
    public void setMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    @Override
    public void setPriority(AdsPriority priority) {
        this.priority = priority;
    }
}

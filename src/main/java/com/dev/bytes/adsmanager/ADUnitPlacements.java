/*
 * Describes three ad placements. Each constant holds a string resource ID that loadInterstitialAd
 * resolves into the ad unit ID, an optional second ID, a media aspect ratio value, an ad-choices
 * placement value and an AdsPriority. All of these are exposed through the ADUnitType getters and
 * setters. The setters change the enum constant itself, so a new value lasts for the rest of the
 * process and every caller of that constant sees it. For example, loadInterstitialAd reads
 * getPriority on each call.
 */
package com.dev.bytes.adsmanager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum ADUnitPlacements implements ADUnitType {

    /**
     * All three constants pass null as the second ID and ADMOB as the priority. The native
     * placement takes 0 as its aspect ratio value, and the two interstitial ones take 2.
     */
    MAIN_NATIVE_AD(R.string.main_bottom_native_am, null, 0, 1, AdsPriority.ADMOB), SPLASH_INTER_AD(R.string.splash_inter_am, null, 2, 1, AdsPriority.ADMOB), INTER_ON_ACTION_AD(R.string.after_transalte_inter_am, null, 2, 1, AdsPriority.ADMOB),;

    private int adUnitIDAM;
    @Nullable
    private Integer adUnitIDFB;

    private int mediaAspectRatio;
    private int adChoicesPlacement;
    @NonNull
    private AdsPriority priority;

    ADUnitPlacements(int adUnitIDAM, @Nullable Integer adUnitIDFB, int mediaAspectRatio, int adChoicesPlacement, @NonNull AdsPriority priority) {
        this.adUnitIDAM = adUnitIDAM;
        this.adUnitIDFB = adUnitIDFB;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }

    @Override
    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    @Override
    public int getAdUnitIDAM() {
        return this.adUnitIDAM;
    }

    @Nullable
    @Override
    public Integer getAdUnitIDFB() {
        return this.adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    @NonNull
    @Override
    public AdsPriority getPriority() {
        return this.priority;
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
    public void setAdUnitIDFB(@Nullable Integer adUnitIDFB) {
        this.adUnitIDFB = adUnitIDFB;
    }

    @Override
    public void setMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    @Override
    public void setPriority(@NonNull AdsPriority adsPriority) {
        // Throws on a null argument before assigning, so priority stays non-null as the @NonNull
        // getter promises.
        Intrinsics.checkNotNullParameter(adsPriority, "<set-?>");
        this.priority = adsPriority;
    }
}

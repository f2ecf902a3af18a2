package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils;

/** Which interstitial unit a loader asks for. */
public enum InterAdsIdType {
    INTER_AM, INTER_FB, SPLASH_INTER_AM
}

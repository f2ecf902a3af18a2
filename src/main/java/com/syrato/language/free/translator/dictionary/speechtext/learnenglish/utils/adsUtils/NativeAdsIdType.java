package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils;

/** Which native unit a loader asks for. */
public enum NativeAdsIdType {
    MM_NATIVE_AM, MM_NATIVE_FB
}

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.helpers.ads;

import android.content.Context;

/**
 * Whether the splash waits for its interstitial: only while ads are shown at all.
 */
public final class AdHelper {
    private AdHelper() {
    }

    public static boolean shouldShowSplashAd(Context context) {
        return !d.r.a.e(context);
    }
}

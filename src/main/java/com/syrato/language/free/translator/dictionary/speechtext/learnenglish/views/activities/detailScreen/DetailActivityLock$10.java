/*
 * Reacts to the native ad request for the detail screen: success sets isAdLoaded, which the
 * finished lookup in DetailActivityLock$7 checks before showing adLayoutBottom; failure falls back
 * to loadFacebookNativeBottom.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class DetailActivityLock$10 implements AdmobClassic.NativeAdListener {
    final DetailActivityLock this$0;

    DetailActivityLock$10(DetailActivityLock this$0) {
        this.this$0 = this$0;
    }

    public void onNativeAdLoaded() {
        this.this$0.isAdLoaded = true;
    }

    public void onNativeAdError() {
        this.this$0.loadFacebookNativeBottom();
    }
}

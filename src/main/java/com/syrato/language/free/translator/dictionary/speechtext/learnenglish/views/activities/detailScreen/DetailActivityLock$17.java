/*
 * Reacts to the priority native ad for a dialog: success sets isLoaded, while failure first sets
 * admobPriorityDialog to null and then asks for the non-priority Facebook dialog through
 * loadNotPriorityFbDialog.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class DetailActivityLock$17 implements AdmobClassic.NativeAdListener {
    final DetailActivityLock this$0;

    DetailActivityLock$17(DetailActivityLock this$0) {
        this.this$0 = this$0;
    }

    public void onNativeAdLoaded() {
        this.this$0.isLoaded = true;
    }

    public void onNativeAdError() {
        this.this$0.admobPriorityDialog = null;
        this.this$0.loadNotPriorityFbDialog();
    }
}

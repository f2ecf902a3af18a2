/*
 * Handles the result of the priority native ad load: success sets the activity's isLoaded flag,
 * and failure falls back to the activity's other priority ad loader.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class PriorityNativeAdListener implements AdmobClassic.NativeAdListener {
    final DetailActivity activity;

    PriorityNativeAdListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded() {
        this.activity.isLoaded = true;
    }

    @Override
    public void onNativeAdError() {
        DetailActivity detailActivity = this.activity;
        // The failed dialog reference is cleared before the fallback loads.
        detailActivity.admobPriorityDialog = null;
        detailActivity.loadFaceBookPriority();
    }
}

/*
 * Handles the result of the bottom native ad load: success sets a flag on the activity, and
 * failure switches to the activity's other bottom ad loader.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class BottomNativeAdListener implements AdmobClassic.NativeAdListener {
    final DetailActivity activity;

    BottomNativeAdListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded() {
        // UrbanDictionaryCallback checks this flag once all lookups finish, to decide whether
        // adLayoutBottom is shown.
        this.activity.isAdLoaded = true;
    }

    @Override
    public void onNativeAdError() {
        this.activity.loadFacebookNativeBottom();
    }
}

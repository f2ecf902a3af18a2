/*
 * Receives AdMob native-ad callbacks for a FavoriteWords screen; when the ad fails, it clears that
 * screen's AdMob dialog and builds the Facebook dialog in its place, so showAds falls back to that
 * one.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.favoriteWords;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class FavoriteWordsNativeAdListener implements AdmobClassic.NativeAdListener {
    final FavoriteWords favoriteWords;

    FavoriteWordsNativeAdListener( FavoriteWords favoriteWords ) {
        this.favoriteWords = favoriteWords;
	}

    @Override
    public void onNativeAdLoaded() {
    }

    @Override
    public void onNativeAdError() {
        this.favoriteWords.admobPriorityDialog = null;
        favoriteWords.loadNotPriorityFbDialog();
    }
}

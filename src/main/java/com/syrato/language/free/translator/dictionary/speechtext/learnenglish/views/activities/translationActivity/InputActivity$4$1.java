/*
 * Listens to the FacebookAdsUtils interstitial created as a fallback by the outer AdMob listener.
 * When that ad closes, it shows the pending translation through the outer listener's activity, and
 * it does nothing on load or failure.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.translationActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.FacebookAdsUtils;

class InputActivity$4$1 implements FacebookAdsUtils.FacebookListner {
  final InputActivity$4 adListener;

  InputActivity$4$1(InputActivity$4 adListener) {
    this.adListener = adListener;
  }
  
  public void onFbInterstitialAdClose() {
    this.adListener.activity.setTranslationResultView(this.adListener.activity.outputWord, this.adListener.activity.primaryId);
  }
  
  public void onFbInterstitialAdFailed() {}
  
  public void onFbInterstitialAdLoaded() {}
}

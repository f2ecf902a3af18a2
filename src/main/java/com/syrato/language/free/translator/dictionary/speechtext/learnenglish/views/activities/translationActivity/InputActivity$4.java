/*
 * Listens to the AdMob interstitial shown after a translation. Closing the ad shows the
 * translation result. A failure replaces it with a FacebookAdsUtils interstitial whose own
 * listener shows the result on close, and a successful load does nothing.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.translationActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.FacebookAdsUtils;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.InterAdsIdType;

class InputActivity$4 implements AdmobClassic.AdmobListener {
  final InputActivity activity;

  InputActivity$4(InputActivity activity) {
    this.activity = activity;
  }
  
  public void onInterstitialAdClose() {
    // outputWord and primaryId are read at close time, so the translation callback must set them
    // before the ad is shown.
    this.activity.setTranslationResultView(this.activity.outputWord, this.activity.primaryId);
  }
  
  public void onInterstitialAdFailed() {
    // AdMob failed, fall back to a Facebook interstitial
    this.activity.facebookAdsSearch = new FacebookAdsUtils(this.activity, new InputActivity$4$1(this), InterAdsIdType.INTER_FB);
  }
  
  public void onInterstitialAdLoaded() {}
}

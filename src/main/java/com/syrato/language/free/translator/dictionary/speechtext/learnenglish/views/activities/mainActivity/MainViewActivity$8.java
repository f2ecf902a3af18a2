/*
 * Listens for a native ad on MainViewActivity and makes the activity's adLayoutBottom container
 * visible once the ad loads. On error it does nothing, so the container keeps whatever visibility
 * it already had.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.mainActivity;

import android.view.View;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;

class MainViewActivity$8 implements AdmobClassic.NativeAdListener {
    final /* synthetic */ MainViewActivity this$0;

    MainViewActivity$8(MainViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onNativeAdLoaded() {
        this.this$0.adLayoutBottom.setVisibility(View.VISIBLE);
    }

    public void onNativeAdError() {
    }
}

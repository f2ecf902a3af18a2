package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import ads.AdPolicy
import ads.NativeAdHelper

@Keep
data class NativeAdPair(var nativeAM: NativeAd? = null){
    val isLoaded get() = nativeAM != null
    fun populate(context: Context, layoutId: Int, containerLayout: FrameLayout?){
        if (!AdPolicy.isAdFree(context)) {
            if (nativeAM != null) {
                val nativeAdView = NativeAdHelper.inflate(context, layoutId)
                if (nativeAdView != null && containerLayout != null) {
                    containerLayout.post {
                        containerLayout.removeAllViews()
                        NativeAdHelper.populate(nativeAM!!, nativeAdView)
                        containerLayout.addView(nativeAdView)
                        containerLayout.isVisible = true
                    }
                }
            }
        }
    }
}

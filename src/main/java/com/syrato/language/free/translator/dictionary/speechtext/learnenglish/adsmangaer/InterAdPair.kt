package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.adsmangaer

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd
import prefs.AppPrefs
import ads.AdPolicy

@Keep
data class InterAdPair(
    var interAM: InterstitialAd? = null
) {
    val isLoaded: Boolean get() = interAM != null
    fun showAd(context: Context, force: Boolean = false): Boolean {
        return when {
            AdPolicy.isAdFree(context) -> {
                false
            }
            interAM != null -> {
                val activity = context as Activity
                AppPrefs.of(activity).putBoolean("inter_ad_showing",true)
                interAM?.show(activity)
                true
            }
            else -> false

        }
    }
}

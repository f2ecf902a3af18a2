/*
 * Wraps a possibly null interstitial ad and reports whether a show request was handled.
 */
package com.dev.bytes.adsmanager

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterAdPair(var interAM: InterstitialAd? = null) {
    fun showAd(context: Context, showWithDelay: Boolean = false): Boolean {
            if (d.r.a.e(context)) {
                return false
            }
            if (interAM == null) {
                return false
            }
            // When a delay is requested and not yet spent, the method returns true without
            // showing, so the request still counts as handled.
            if (showWithDelay && !InterDelayTimer.isDelaySpent())
                return true
            interAM?.show(null)
            return true
    }

    val isLoaded
        get() = interAM != null
}

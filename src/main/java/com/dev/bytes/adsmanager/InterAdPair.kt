package com.dev.bytes.adsmanager

import android.content.Context
import androidx.annotation.Keep
import e.g.b.b.a.w.a

@Keep
data class InterAdPair(var interAM: a? = null) {
    /**
     * Returns false only when nothing can be shown; true means shown or deferred.
     */
    fun showAd(context: Context, showWithDelay: Boolean = false): Boolean {
            if (d.r.a.e(context)) {
                return false
            }
            if (interAM == null) {
                return false
            }
            // While the delay is pending, this reports true without showing anything.
            if (showWithDelay && !InterDelayTimer.isDelaySpent())
                return true
            interAM?.d(null)
            return true
    }

    val isLoaded
        get() = interAM != null
}

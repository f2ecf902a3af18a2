/*
 * Holds a possibly null native ad and, when one is present, inflates layoutId and shows the bound
 * ad view inside the given FrameLayout.
 */
package com.dev.bytes.adsmanager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.ads.manager.NativeAdUtils
import com.google.android.gms.ads.nativead.NativeAd
import d.r.a

@Keep
data class NativeAdPair(var nativeAM: NativeAd? = null) {
    fun populate(context: Context, layoutId: Int, layout: FrameLayout?) {
        if (a.e(context)) {
            return
        }
        if (nativeAM == null) {
            return
        }

        // Inflation runs on the calling thread; a null view or null layout leaves the container
        // untouched.
        val inflatedAdView = NativeAdUtils.inflateAdView(context, layoutId)

        inflatedAdView?.let { nativeAdView ->
            layout?.post {
                layout.removeAllViews()
                NativeAdUtils.bindNativeAd(nativeAM!!, nativeAdView)
                layout.addView(nativeAdView)
                layout.visibility = View.VISIBLE
            }
        }
    }
    
    val isLoaded: Boolean
        get() = nativeAM != null
}

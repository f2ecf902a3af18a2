package com.dev.bytes.adsmanager

import android.content.Context

/**
 * Loads the unit's interstitial with plain Kotlin callbacks: onLoaded gets the ad pair, onDismissed
 * runs when the shown ad is closed; with onLoadFlag the next ad loads after each dismissal.
 */
fun loadInterstitial(context: Context, unit: ADUnitType, onLoadFlag: Boolean, onLoaded: ((InterAdPair) -> Any?)?, onDismissed: (() -> Any?)?) =
    InterAdsManagerKt.loadInterstitialAd(
        context, unit, onLoadFlag,
        onLoaded, onDismissed,
        null, 16
    )

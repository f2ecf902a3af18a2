package com.dev.bytes.adsmanager

import android.os.SystemClock

/**
 * The least time between two delayed interstitials, counted from the start of the process.
 */
object InterDelayTimer {
    private const val DELAY_MILLIS = 30_000L
    private val startedAt = SystemClock.elapsedRealtime()

    @JvmStatic
    fun isDelaySpent(): Boolean = SystemClock.elapsedRealtime() - startedAt >= DELAY_MILLIS
}

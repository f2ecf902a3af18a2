package com.hm.admanagerx

/**
 * The first interstitial click of a session goes without an ad; passUsed says that pass is spent.
 * The start and splash screens clear it for a new session.
 */
object FirstClickInterBypass {
    @JvmField
    var passUsed = false
}

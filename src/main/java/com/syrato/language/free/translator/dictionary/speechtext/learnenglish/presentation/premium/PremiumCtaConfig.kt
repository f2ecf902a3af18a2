/*
 * Holds premium call-to-action settings, with a default for every field so DEFAULT is the
 * all-defaults instance, and builds a PaywallRules from four fields on each read of rules.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium

data class PremiumCtaConfig(
    val show: Boolean = true,
    val crossDelaySeconds: Int = NO_CROSS_DELAY_SET,
    val fullScreenClick: Boolean = false,
    val sessionLimit: Int = 0,
    val ctaText: Map<String, String> = emptyMap(),
    val ctaTextNoTrial: Map<String, String> = emptyMap(),
    val plan: String? = null,
    val design: Int = 0,
    val showAfterCount: Int = 0,
    val cooldownMillis: Long = 0L,
    val startSession: Int = 0
) {
    companion object {
        const val DEFAULT_KEY = "default"
        const val NO_CROSS_DELAY_SET = -1

        val DEFAULT = PremiumCtaConfig()
    }

    /**
     * Arguments are positional, and showAfterCount and startSession are both Int, so their order
     * must match PaywallRules.
     */
    val rules: PaywallRules
        get() = PaywallRules(
            showAfterCount,
            startSession,
            cooldownMillis,
            show
        )
}

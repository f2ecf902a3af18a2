/*
 * Bundles a welcome offer's paywall settings with its text maps, all defaulting to empty, and
 * resolves the offer id against a caller-supplied fallback.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium

data class WelcomeOfferConfig(
    val paywall: PremiumCtaConfig = PremiumCtaConfig.DEFAULT,
    val offerId: String = "",
    val title: Map<String, String> = emptyMap(),
    val subtitle: Map<String, String> = emptyMap(),
    val discountLabel: Map<String, String> = emptyMap(),
    val offLabel: Map<String, String> = emptyMap(),
    val couponLabel: Map<String, String> = emptyMap(),
    val noPaymentText: Map<String, String> = emptyMap(),
    val showNoPayment: Boolean = true
) {
    /**
     * Any blank id, including whitespace-only such as "  ", returns fallback instead.
     */
    fun offerIdOr(fallback: String): String = if (offerId.isBlank()) fallback else offerId

    companion object {
        private const val TAG = "WelcomeOfferConfig"
        val DEFAULT = WelcomeOfferConfig()
    }
}

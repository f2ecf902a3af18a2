/*
 * Carries the result of verifying one purchase, decoded by kotlinx.serialization from snake_case
 * JSON keys.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to verified false with null tier and
 * reason.
 */
@Serializable
data class GatewayVerifiedPurchase(
    @SerialName("product_id") val productId: String = "",
    val verified: Boolean = false,
    val tier: String? = null,
    val reason: String? = null,
    @SerialName("test_purchase") val testPurchase: Boolean = false,
)

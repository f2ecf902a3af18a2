/*
 * A purchase record for the gateway, where product_id maps to productId.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class GatewayPurchase(
    val token: String,
    @SerialName("product_id") val productId: String,
    val type: String,
)

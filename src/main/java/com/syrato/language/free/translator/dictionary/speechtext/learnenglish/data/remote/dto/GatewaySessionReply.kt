package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gateway session reply: the session [token], the [tier], the token's [expiresIn] value and the
 * verified [purchases] (empty when none were returned).
 */
@Serializable
data class GatewaySessionReply(
    val token: String,
    val tier: String = "",
    @SerialName("expires_in")
    val expiresIn: Long = 0L,
    val purchases: List<GatewayVerifiedPurchase> = emptyList(),
)

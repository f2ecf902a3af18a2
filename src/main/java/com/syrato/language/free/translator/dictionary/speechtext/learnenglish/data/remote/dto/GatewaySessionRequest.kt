package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.Serializable

/** Gateway session request body: the purchases to verify. */
@Serializable
data class GatewaySessionRequest(
    val purchases: List<GatewayPurchase>,
)

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Provider and model that served a gateway request.
 */
@Serializable
data class GatewayServedBy(
    val provider: String = "",
    val model: String = "",
)

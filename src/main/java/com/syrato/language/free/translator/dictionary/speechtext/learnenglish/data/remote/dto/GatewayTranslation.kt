/*
 * Carries one translation result decoded by kotlinx.serialization, mapping snake_case JSON keys
 * onto camelCase properties.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only translation is required; absent keys decode to empty strings, a null servedBy and a false
 * fallback.
 */
@Serializable
data class GatewayTranslation(
    val translation: String,
    val model: String = "",
    @SerialName("display_name") val displayName: String = "",
    @SerialName("served_by") val servedBy: GatewayServedBy? = null,
    val fallback: Boolean = false,
)

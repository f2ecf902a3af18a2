/*
 * Decodes a photo text response from the gateway, mapping snake_case JSON keys to camelCase
 * properties.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: empty text, null fields and fallback false.
 */
@Serializable
data class GatewayPhotoText(
    val text: String = "",
    @SerialName("detected_language") val detectedLanguage: String? = null,
    val translation: String? = null,
    @SerialName("served_by") val servedBy: GatewayServedBy? = null,
    val fallback: Boolean = false,
)

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Gateway translate request body: the [text] to translate and its [targetLanguage]. */
@Serializable
data class GatewayTranslateRequest(
    val text: String,
    @SerialName("target_language")
    val targetLanguage: String,
)

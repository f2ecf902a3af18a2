/*
 * Pairs a pronunciation text with an audio string; either may be null.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

data class PhoneticItem(
    val text: String?,
    val audio: String?
)

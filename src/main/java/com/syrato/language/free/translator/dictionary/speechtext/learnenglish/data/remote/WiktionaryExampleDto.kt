/*
 * Wraps one example string, which may be null.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote

data class WiktionaryExampleDto(
    val example: String?
)

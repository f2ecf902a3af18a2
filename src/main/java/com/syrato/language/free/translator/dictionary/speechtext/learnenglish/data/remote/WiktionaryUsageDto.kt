/*
 * Groups a part of speech and language with their definitions, all nullable.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote

data class WiktionaryUsageDto(
    val partOfSpeech: String?,
    val language: String?,
    val definitions: List<WiktionaryDefinitionDto>?
)

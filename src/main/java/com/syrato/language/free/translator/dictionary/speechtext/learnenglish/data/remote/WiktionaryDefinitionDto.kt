/*
 * Holds one definition's text plus structured and plain examples, any of which may be null.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote

data class WiktionaryDefinitionDto(
    val definition: String?,
    val parsedExamples: List<WiktionaryExampleDto>?,
    val examples: List<String>?
)

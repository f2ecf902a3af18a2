/*
 * Holds one definition with its synonyms, antonyms and example, each of which may be null.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

data class DefinitionItem(
    val definition: String?,
    val synonyms: List<String>?,
    val antonyms: List<String>?,
    val example: String?,
)

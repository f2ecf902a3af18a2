/*
 * Groups a part of speech with its definitions, synonyms and antonyms; every field may be null.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

data class MeaningItem(
    val partOfSpeech: String?,
    val definitions: List<DefinitionItem>?,
    val synonyms: List<String>?,
    val antonyms: List<String>?
)

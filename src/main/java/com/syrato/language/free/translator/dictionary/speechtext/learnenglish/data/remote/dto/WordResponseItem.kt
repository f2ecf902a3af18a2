/*
 * Carries one response item: a word, its phonetics and meanings lists, and optional source URLs,
 * all nullable.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.remote.dto

data class WordResponseItem(
    val word: String?,
    val phonetics: List<PhoneticItem>?,
    val meanings: List<MeaningItem>?,
    val sourceUrls: List<String>? = null
)

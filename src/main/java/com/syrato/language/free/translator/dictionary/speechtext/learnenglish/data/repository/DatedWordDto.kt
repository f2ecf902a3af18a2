/*
 * Pairs a word and its definition with a date string, every field nullable.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.repository

data class DatedWordDto(
    val date: String?,
    val word: String?,
    val definition: String?
)

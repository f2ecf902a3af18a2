/*
 * Wraps one word string offered as a suggestion.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db.entity

data class SuggestedWord(
    val word: String
)

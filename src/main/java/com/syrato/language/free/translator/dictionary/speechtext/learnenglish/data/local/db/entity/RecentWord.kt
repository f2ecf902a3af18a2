/*
 * Serializable record of a word with its display meaning, response, bookmark flag and time.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db.entity

import java.io.Serializable

data class RecentWord(
    val word: String,

    val displayMeaning: String,
    val response: String,
    var bookmark: Boolean = false,
    val time: Long
) : Serializable {
    /**
     * Declared in the body, so equality and copy ignore the selection state.
     */
    var isSelected: Boolean = false
}

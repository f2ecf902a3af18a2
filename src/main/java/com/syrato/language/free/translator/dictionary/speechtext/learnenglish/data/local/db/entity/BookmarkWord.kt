/*
 * Serializable record of a bookmarked word with its display meaning, response and time.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db.entity

import java.io.Serializable

data class BookmarkWord(
    val word: String,
    val displayMeaning: String,
    val response: String,
    val time: Long
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false
}

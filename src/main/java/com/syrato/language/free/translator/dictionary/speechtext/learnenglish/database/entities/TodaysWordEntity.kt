/*
 * Language-pair record keyed by _id.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities

data class TodaysWordEntity(
    var lang_from: String? = null,
    var lang_to: String? = null,
    var _id: Int
) {
    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode, copy and
     * toString.
     */
    var isSpeaking: Boolean = false
}

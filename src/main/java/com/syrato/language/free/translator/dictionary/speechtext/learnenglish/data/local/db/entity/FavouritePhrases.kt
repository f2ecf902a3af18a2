/*
 * Holds a nullable id and favId, both null until set.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.data.local.db.entity

data class FavouritePhrases(
    var id: Long? = null,
    var favId: String? = null
)

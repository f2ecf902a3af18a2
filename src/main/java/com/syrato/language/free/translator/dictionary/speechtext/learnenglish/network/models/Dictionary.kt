/*
 * Gson model for one dictionary entry, mapping word, phonetic, origin and meanings from their JSON
 * keys; any field, and any Meaning, may be null.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models

import com.google.gson.annotations.SerializedName

data class Dictionary(
    @SerializedName("word") var word: String? = null,
    @SerializedName("phonetic") var phonetic: String? = null,
    @SerializedName("origin") var origin: String? = null,
    @SerializedName("meanings") var meanings: List<Meaning?>? = null
)

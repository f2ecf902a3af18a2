package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null; meanings may be null or hold null entries.
 */
data class Dictionary(
    @b_2("word") var word: String? = null,
    @b_2("phonetic") var phonetic: String? = null,
    @b_2("origin") var origin: String? = null,
    @b_2("meanings") var meanings: List<Meaning?>? = null
)

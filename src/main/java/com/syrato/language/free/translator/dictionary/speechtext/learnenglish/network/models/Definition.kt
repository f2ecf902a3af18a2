package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so the class also has a no-argument constructor.
 */
data class Definition(
    @b_2("definition") var definition: String? = null,
    @b_2("example") var example: String? = null,
    @b_2("synonyms") var synonyms: List<String?>? = null
)

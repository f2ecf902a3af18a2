/*
 * Gson model for one definition, where missing JSON keys leave fields null and synonyms may
 * contain null entries.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models

import com.google.gson.annotations.SerializedName

data class Definition(
    @SerializedName("definition") var definition: String? = null,
    @SerializedName("example") var example: String? = null,
    @SerializedName("synonyms") var synonyms: List<String?>? = null
)

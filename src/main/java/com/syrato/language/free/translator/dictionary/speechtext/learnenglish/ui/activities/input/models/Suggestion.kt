/*
 * Holds one suggested word and its score, filled by Gson from the JSON keys word and score.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Suggestion(
    @SerializedName("word")
    var word: String? = null,
    @SerializedName("score")
    var score: Int? = null
)

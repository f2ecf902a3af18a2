/*
 * Holds one background choice as an image string paired with a type string.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.settings.viewmodel

import androidx.annotation.Keep

@Keep
data class BackGroundModel(
    val cardImage: String,
    val type: String
)

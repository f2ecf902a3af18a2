package models

import java.io.Serializable

/**
 * One phrase of the phrasebook: the phrase in the input language and its translation, with their
 * language codes. isSpeaking / isPlaying are set while the phrase / the translation is spoken.
 */
class SearchItem(val phrase: String, val translation: String, val from: String, val to: String) : Serializable {
    var isSpeaking = false
    var isPlaying = false
}

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard

import unnamed.LanguageItem
import unnamed.LanguageSide

/** What the user does on the clipboard screen. */
sealed interface ClipboardAction {
    /** Speak that side's text, or stop it while it speaks. */
    data class Speak(val side: LanguageSide) : ClipboardAction

    /** Open the language picker of that side. */
    data class PickLanguage(val side: LanguageSide) : ClipboardAction

    /** The picker chose a language for that side. */
    data class SelectLanguage(val side: LanguageSide, val language: LanguageItem) : ClipboardAction

    data object Close : ClipboardAction
}

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.docs

/** What the viewer's bars ask for; the view model hands each to the reader as its action event. */
sealed interface DocumentViewerAction {
    data object Back : DocumentViewerAction
    data object Share : DocumentViewerAction
    /** Starts drawing on the document. */
    data object Draw : DocumentViewerAction
    /** Stops drawing. */
    data object ExitDraw : DocumentViewerAction
    data class Pen(val on: Boolean) : DocumentViewerAction
    data class Eraser(val on: Boolean) : DocumentViewerAction
}

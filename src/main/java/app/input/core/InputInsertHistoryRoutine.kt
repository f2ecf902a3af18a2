/*
 * Lets the input activity save a translation history row through its view model, which assigns the
 * id and inserts it.
 */
package app.input.core

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity

internal suspend fun InputActivity.insertInputHistory(history: TranslationHistory) {
    viewModel().insertHistory(history)
}

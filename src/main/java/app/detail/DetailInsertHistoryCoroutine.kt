package app.detail

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity

/**
 * Hands the entry to the view model for insertion.
 */
suspend fun DetailActivity.insertHistoryInBackground(history: TranslationHistory) {
    viewModel.insertHistory(history)
}

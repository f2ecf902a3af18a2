package app.detail

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands the entry to the view model for insertion.
 */
suspend fun DetailActivity.insertHistoryInBackground(history: TranslationHistory) {
    viewModel.insertHistory(history)
}

/**
 * The block TranslationResultRunnable launches to save the new pair; the continuation argument of
 * the compiled form is unused.
 */
class SaveHistoryTask(val activity: DetailActivity, val history: TranslationHistory, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.insertHistoryInBackground(history)
}

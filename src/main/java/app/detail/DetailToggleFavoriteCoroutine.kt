/*
 * Persists the detail screen's favorite toggle by writing the activity's current isFavorite onto
 * its history record and updating it through the DAO. DetailToggleFavoriteCoroutine wraps this as
 * a launchable block.
 */
package app.detail

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity
import kotlinx.coroutines.CoroutineScope

suspend fun DetailActivity.toggleFavoriteInBackground(): TranslationHistory? {
    // With no loaded record, nothing is written.
    val historyItem = history ?: return null
    historyItem.setFavorite(isFavorite)
    viewModel.database!!.translationDao().update(historyItem)
    return historyItem
}

// The block DetailActivity launches when the star is tapped.
fun DetailToggleFavoriteCoroutine(activity: DetailActivity): suspend CoroutineScope.() -> Unit = { activity.toggleFavoriteInBackground() }

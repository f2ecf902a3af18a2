/*
 * Reads a word's favorite flag from the database on the coroutine's current dispatcher, then
 * switches to Dispatchers.Main to hand it to onResult. DetailFavoriteCheckCoroutine wraps the call
 * as a launchable block.
 */
package app.detail

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailActivity.checkFavoriteInBackground(wordId: Int, onResult: (Boolean) -> Unit) {
    // Throws if the database or the flag is null, so onResult is then never called.
    val isFavWord = database?.translationDao()?.getFavoriteById(wordId)!!
    withContext(Dispatchers.Main) { onResult(isFavWord) }
}

// The block DetailActivity launches to load the flag.
fun DetailFavoriteCheckCoroutine(activity: DetailActivity, wordId: Int, onResult: (Boolean) -> Any?): suspend CoroutineScope.() -> Unit =
    { activity.checkFavoriteInBackground(wordId) { onResult(it) } }

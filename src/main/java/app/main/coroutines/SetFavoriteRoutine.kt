/*
 * Sets a history row's favorite flag and writes the row back through the main activity's database,
 * throwing if that database is null.
 */
package app.main.coroutines

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity

internal suspend fun setFavoriteRoutine(history: TranslationHistory, favorite: Boolean, activity: MainActivity) {
    history.favorite = favorite
    activity.myDataBase!!.historyDao().update(history)
}

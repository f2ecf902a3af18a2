/*
 * Gives the detail screen a database handle and the application context, and saves translation
 * history rows.
 */
package app.detail.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory

class DetailViewModel (application: Application) : AndroidViewModel(application) {
    var database: MyDataBase? = MyDataBase.getInstance(application)
    var context: Context?
    suspend fun insertHistory(history: TranslationHistory) {
        // Loads all stored rows only to count them, so with 4 rows the new entry gets id 5; the id
        // is set before the insert.
        history.id=database!!.historyDao().all.size+1
        database!!.historyDao().insert(history)
    }
    init {
        context=application.applicationContext
    }
}

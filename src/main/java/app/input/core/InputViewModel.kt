/*
 * Backs the input screen with a database handle and a speech recognition request builder. It also
 * reads and writes preferences through the application context and inserts history rows. The
 * context is a public var set in init, so the preference helpers throw if it is later set to null.
 */
package app.input.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.lifecycle.AndroidViewModel
import app.util.AppUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory

class InputViewModel (application: Application) : AndroidViewModel(application) {
    var database: MyDataBase? = MyDataBase.getInstance(application)
    var context: Context?
    val myDataBase get() = database

    // The recognizer request for the given locale tag, e.g. "en-US".
    fun setSpeechRecognitionIntent(locale: String) = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale)

    fun writeInt(key: String, value: Int) {
        AppUtils.putInt(context!!, key, value)
    }

    fun readInt(key: String): Int {
        // Reads the shared preferences directly and returns 0 when the key is absent, so a stored
        // 0 and a missing key look the same.
        return AppUtils.getPreferences(context!!).sharedPreferences.getInt(
            key,
            0
        )
    }

    fun writeString(key: String, value: String) {
        // Writes through AppUtils with the application context, not an activity context.
        AppUtils.putString(context!!, key, value)
    }

    fun readString(key: String): String? {
        return AppUtils.getString(
            context!!,
            key
        )
    }

    suspend fun insertHistory(history: TranslationHistory) {
        // Uses the same id rule as the detail view model: the row count plus one, so 2 stored rows
        // give id 3.
        history.id = database!!.historyDao().all.size + 1
        database!!.historyDao().insert(history)
    }

    init {
        context = application.applicationContext
    }
}

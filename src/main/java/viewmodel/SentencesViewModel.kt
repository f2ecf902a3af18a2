package viewmodel

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The phrasebook's state: its language preferences and the events that flip its title. */
class SentencesViewModel(private val application: Application) : ViewModel() {
    val uiEvent = MutableLiveData<Unit>()

    /** A preference of the app's default SharedPreferences; the phrase languages start as English to Spanish. */
    @Suppress("DEPRECATION")
    fun getPreference(key: String): String? =
        PreferenceManager.getDefaultSharedPreferences(application).getString(key, DEFAULTS[key])

    companion object {
        private val DEFAULTS = mapOf("input_phrase_lang_code" to "en", "translated_phrase_lang_code" to "es")
    }
}

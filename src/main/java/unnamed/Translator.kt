package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The text to translate changed. */
data class TextChangedEvent(val text: String)

/**
 * What the translating screens show: the input, the two languages, the translation (empty when
 * none), the text size (none set: the default), a dictionary definition (no line fills it), whether
 * the translation is in, and whether it failed.
 */
data class TranslatorUiState(
    val inputText: String = "",
    val languages: LanguagePair,
    val translation: String = "",
    val fontSize: Float? = null,
    val merriamDef: String? = null,
    val loaded: Boolean = false,
    val failed: Boolean = false,
)

/**
 * Translates the input between the chosen languages through TranslationApi, again when a language
 * changes; the choice is kept in the LanguageStore. The clipboard screen and the start screen use it.
 */
class ClipboardViewModel(application: Application) : AndroidViewModel(application) {
    val languages: List<Language> = Languages.all
    private val store = LanguageStore(application)
    private val api = TranslationApi()
    val uiState = StateHolder(TranslatorUiState(languages = store.pair()))
    private var job: Job? = null
    private var requested: String? = null

    fun onEvent(event: TextChangedEvent) {
        if (event.text == requested) return
        uiState.flow.value = uiState.value.copy(inputText = event.text)
        translate()
    }

    fun setLanguage(side: LanguageSide, language: Language) {
        store.save(side, language)
        val pair = uiState.value.languages
        val languages = if (side == LanguageSide.SOURCE) pair.copy(source = language) else pair.copy(target = language)
        uiState.flow.value = uiState.value.copy(languages = languages)
        translate()
    }

    private fun translate() {
        job?.cancel()
        val state = uiState.value
        requested = state.inputText
        val text = state.inputText.trim()
        if (text.isEmpty()) {
            uiState.flow.value = state.copy(translation = "", loaded = true, failed = false)
            return
        }
        uiState.flow.value = state.copy(loaded = false, failed = false)
        job = viewModelScope.launch {
            val result = try {
                Result.success(api.translate(text, state.languages.sourceCode(), state.languages.target.code))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            uiState.flow.value = uiState.value.copy(translation = result.getOrDefault(""), loaded = true, failed = result.isFailure)
        }
    }
}

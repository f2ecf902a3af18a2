package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.launch

/** Which side ("source" or "target") is being spoken. */
data class SpeakingState(val side: String)

/** A text and the voice's locale to speak it in. */
data class SpeechText(val locale: Locale, val text: String)

/**
 * Speaks the texts of the two sides with the device's TextToSpeech at [rate]. [speakingState] is the
 * side being spoken (null when silent); [languageState] the locale of each side that the engine can
 * speak. The engine lives from start() to release() (LifecycleBinding ties them to a lifecycle).
 */
class TextToSpeechHelper(private val context: Context, private val owner: LifecycleOwner, private val rate: Float) {
    val speakingState = StateHolder<SpeakingState?>(null)
    val languageState = StateHolder<Map<String, Locale>>(emptyMap())

    private var engine: TextToSpeech? = null
    private var ready = false
    private val languages = mutableMapOf<String, String>()

    fun start() {
        if (engine != null) return
        engine = TextToSpeech(context) { status -> owner.lifecycleScope.launch { onReady(status == TextToSpeech.SUCCESS) } }
    }

    private fun onReady(success: Boolean) {
        val tts = engine ?: return
        ready = success
        if (success) {
            tts.setSpeechRate(rate)
            tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                override fun onDone(utteranceId: String?) = finished(utteranceId)

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) = finished(utteranceId)
            })
        }
        refresh()
    }

    private fun finished(side: String?) {
        owner.lifecycleScope.launch { if (speakingState.value?.side == side) speakingState.flow.value = null }
    }

    /** The language of a side changed: its locale stays in [languageState] while the engine has it. */
    fun setLanguage(side: String, code: String) {
        languages[side] = code
        refresh()
    }

    private fun refresh() {
        val tts = engine
        languageState.flow.value = if (!ready || tts == null) emptyMap() else languages.mapNotNull { (side, code) ->
            localeOf(code).takeIf { tts.isLanguageAvailable(it) >= TextToSpeech.LANG_AVAILABLE }?.let { side to it }
        }.toMap()
    }

    fun speak(text: String, languageCode: String, side: String) {
        val tts = engine ?: return
        if (!ready) return
        tts.setLanguage(localeOf(languageCode))
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, side)
        speakingState.flow.value = SpeakingState(side)
    }

    fun stop() {
        engine?.stop()
        speakingState.flow.value = null
    }

    fun release() {
        engine?.shutdown()
        engine = null
        ready = false
        speakingState.flow.value = null
        refresh()
    }

    companion object {
        @JvmStatic
        fun localeOf(code: String): Locale = Locale.forLanguageTag(code)
    }
}

/** Ties a TextToSpeechHelper to a lifecycle: started on create, [onStop] on stop, released on destroy. */
object LifecycleBinding {
    @JvmStatic
    fun bind(helper: TextToSpeechHelper, owner: LifecycleOwner, context: Context, onStop: (TextToSpeechHelper) -> Unit) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> helper.start()
                Lifecycle.Event.ON_STOP -> onStop(helper)
                Lifecycle.Event.ON_DESTROY -> helper.release()
                else -> {}
            }
        })
    }
}

/** The merged lambda handed to LifecycleBinding (24: a stopped screen stops speaking). */
class SharedLambda(private val kind: Byte) : (TextToSpeechHelper) -> Unit {
    override fun invoke(helper: TextToSpeechHelper) {
        if (kind.toInt() == 24) helper.stop()
    }
}

object SpeechLanguageResolver {
    /** The locale the engine speaks for [side], if any. */
    @JvmStatic
    fun resolve(languages: Map<String, Locale>, side: String): Locale? = languages[side]

    @JvmStatic
    fun build(locale: Locale, text: String) = SpeechText(locale, text)
}

/** Whether a language can be spoken: the device knows a locale for it. */
class LanguageSupport(private val known: Set<String>) {
    fun isSupported(language: Language): Boolean =
        language.code != Languages.AUTO && TextToSpeechHelper.localeOf(language.code).language in known

    companion object {
        @JvmStatic
        fun rememberChecker(languages: Array<Language>, composer: GroupComposer): LanguageSupport = composer.call {
            remember { LanguageSupport(Locale.getAvailableLocales().map { it.language }.toSet()) }
        }
    }
}

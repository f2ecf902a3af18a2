package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard.ClipboardAction
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard.ClipboardActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A translation as the screen shows it, with what the speaker needs to speak it (null: no speaker). */
class TranslationText(val text: String, isError: Boolean, isSelected: Boolean, source: String?, val speech: SpeechText?, mask: Int)

/** A text size in sp. */
data class TextSize(val sp: Int)

/** Everything the clipboard screen draws. */
data class ClipboardViewState(
    val source: LanguageItem,
    val target: LanguageItem,
    val translation: TranslationText?,
    val fontSize: TextSize?,
    val merriamDef: String?,
    val targetSupported: Boolean,
    val speakingSource: Boolean,
    val speakingTarget: Boolean,
    val fromService: Boolean,
    val loading: Boolean,
)

typealias ActionCallback = (Any?) -> Unit

/** `::onAction` of ClipboardActivity (4), the reference the screen reports its actions to. */
class ActionReference(
    arity: Int, private val receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte,
) : ActionCallback {
    override fun invoke(action: Any?) {
        if (kind.toInt() == 4) (receiver as ClipboardActivity).onAction(action as ClipboardAction)
    }
}

object ClipboardScreen {
    @JvmStatic
    fun content(state: ClipboardViewState, input: TextInputState, onAction: ActionCallback, modifier: Any?, composer: GroupComposer, changed: Int) =
        composer.call { Screen(state, input, onAction) }

    @Composable
    private fun Screen(state: ClipboardViewState, input: TextInputState, onAction: ActionCallback) {
        val size = state.fontSize?.sp?.sp ?: TextUnit.Unspecified
        // The source's voice and a failed translation are not in the view state: the screen's own.
        val activity = LocalContext.current as ClipboardActivity
        val voices by activity.tts.languageState.collectAsState()
        val failed = activity.viewModel.uiState.collectAsState().value.failed
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SideRow(state.source, voices["source"] != null, state.speakingSource, LanguageSide.SOURCE, onAction)
                    BasicTextField(input.state, Modifier.fillMaxWidth(), textStyle = TextStyle(fontSize = size))
                    HorizontalDivider()
                    SideRow(state.target, state.targetSupported && state.translation?.speech != null, state.speakingTarget, LanguageSide.TARGET, onAction)
                    if (state.loading) {
                        CircularProgressIndicator()
                    } else if (failed) {
                        Text(stringResource(R.string.v3_translation_error), color = Color.Red)
                    } else if (state.translation != null) {
                        Text(state.translation.text, fontSize = size)
                    }
                    TextButton(onClick = { onAction(ClipboardAction.Close) }) { Text(stringResource(R.string.clipboard_close)) }
                }
            }
        }
    }
}

/** A side's language (a tap opens its picker) and its speaker, which stops while it speaks. */
@Composable
fun SideRow(language: LanguageItem, speakable: Boolean, speaking: Boolean, side: LanguageSide, onAction: ActionCallback) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onAction(ClipboardAction.PickLanguage(side)) }) { Text(language.name) }
        Spacer(Modifier.weight(1f))
        if (speakable) SpeakButton(language.name, speaking) { onAction(ClipboardAction.Speak(side)) }
    }
}

/** "Speak" (or "Stop" while speaking), described as speaking the language named. */
@Composable
fun SpeakButton(languageName: String, speaking: Boolean, onClick: () -> Unit) {
    val description = stringResource(R.string.clipboard_speak) + " " + languageName
    TextButton(onClick = onClick, modifier = Modifier.semantics { contentDescription = description }) {
        Text(stringResource(if (speaking) R.string.v3_stop else R.string.clipboard_speak))
    }
}

/** The clipboard activity's merged composable lambdas: 0 its content, 2 and 3 the restarts of Content and ObserveEvents. */
class ActivityLambda(private val activity: ClipboardActivity, private val changed: Int, private val kind: Byte) : ComposableFn {
    constructor(activity: ClipboardActivity, kind: Byte) : this(activity, 0, kind)

    override fun invoke(composer: ComposerApi, changed: Int) {
        when (kind.toInt()) {
            0 -> activity.Content(0, composer)
            2 -> activity.Content(this.changed or 1, composer)
            3 -> activity.ObserveEvents(this.changed or 1, composer)
        }
    }
}

/** The restart of the language selector (8). */
class RestartLambda(
    private val activity: ClipboardActivity, private val origin: LanguagePair, private val side: LanguageSide,
    private val changed: Int, private val kind: Byte,
) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) = activity.LanguageSelector(origin, side, composer, this.changed or 1)
}

/** Closes the clipboard's language picker (0). */
class DismissLambda(private val activity: ClipboardActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        activity.translationState.value = null
    }
}

/** The clipboard picker's body (0): a chosen language goes to the activity for its side. */
class LanguagePickerLambda(
    private val search: TextInputState, private val data: LanguagePickerData, private val activity: ClipboardActivity,
    private val side: LanguageSide, private val listState: androidx.compose.foundation.lazy.LazyListState, private val kind: Byte,
) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) = composer.call {
        LanguageList(search, data, listState) { activity.onAction(ClipboardAction.SelectLanguage(side, it)) }
    }
}

/**
 * The clipboard activity's coroutines: 0 sends every edit of the text to the view model, 2 tells
 * the speech helper the languages of both sides as they change.
 */
class ClipboardSuspendLambda(private val activity: ClipboardActivity, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> snapshotFlow { activity.inputText.state.text.toString() }.collect { activity.viewModel.onEvent(TextChangedEvent(it)) }
            2 -> activity.viewModel.uiState.collect {
                activity.tts.setLanguage("source", it.languages.source.code)
                activity.tts.setLanguage("target", it.languages.target.code)
            }
        }
    }
}

/** The clipboard activity's injection (0): nothing to inject from the graph, so it only marks it done. */
class ContextAvailableLambda(private val activity: ClipboardActivity, private val kind: Byte) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injected = true
    }
}

/** Copy to translate's switch, the View-based version's "enable_copy". */
class ClipboardPreferences(private val context: Context) {
    val enabled: StateFlow<Boolean> = MutableStateFlow(AppUtils.getBoolean(context, "enable_copy"))

    fun setEnabled(on: Boolean) {
        AppUtils.putBoolean(context, "enable_copy", on)
        (enabled as MutableStateFlow).value = on
    }
}

/** The app's one clipboard watcher: the View-based ClipboardService. */
class ClipboardWatch(@JvmField val preferences: ClipboardPreferences, context: Context) {
    init {
        ClipboardState.context = context.applicationContext
    }

    fun setEnabled(on: Boolean) = preferences.setEnabled(on)
}

object ClipboardState {
    @JvmStatic
    var context: Context? = null

    /** Whether the clipboard service runs (the context is the app's, given by the ClipboardWatch). */
    @JvmStatic
    fun isActive(): Boolean = context?.let { AppUtils.isServiceRunning(it, ClipboardService::class.java) } ?: false

    /** Starts the clipboard watcher, whose copies then open the newest clipboard screen. */
    @JvmStatic
    fun startWatcher(activity: ComponentActivity) = ContextCompat.startForegroundService(
        activity, Intent(activity, ClipboardService::class.java).putExtra(ClipboardService.EXTRA_NEWEST_SCREEN, true),
    )
}

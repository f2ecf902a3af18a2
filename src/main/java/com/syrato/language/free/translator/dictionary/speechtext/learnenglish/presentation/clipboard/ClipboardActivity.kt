/*
 * Shows a translation screen for text handed in through the launching intent's "clip_board_data"
 * extra. On a fresh start the text goes to the view model; after recreation it is restored from
 * view-model state instead. Content collects the view model's UI state and the text-to-speech
 * helper's speaking and language states, builds a ClipboardViewState and passes it, with the input
 * text and an onAction callback, to ClipboardScreen. onAction speaks or stops speech, opens the
 * language picker by setting translationState, or applies a chosen language. LanguageSelector
 * shows the picker only while translationState holds a side, and the activity finishes whenever it
 * is paused.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R

import unnamed.ActionCallback
import unnamed.ActionReference
import unnamed.ActivityComponentHolder
import unnamed.ActivityLambda
import unnamed.ActivityTracker
import unnamed.BaseActivity
import unnamed.ClipboardScreen
import unnamed.ClipboardSuspendLambda
import unnamed.ClipboardViewModel
import unnamed.ClipboardViewState
import unnamed.ComponentManagerOwner
import unnamed.ComposableLambdaHolder
import unnamed.ComposableLambdas
import unnamed.ComposerApi
import unnamed.ComposerSentinels
import unnamed.DismissCallback
import unnamed.DismissLambda
import unnamed.ImmutableLists
import unnamed.LanguageGroup
import unnamed.LanguageMapper
import unnamed.LanguageOptions
import unnamed.LanguagePair
import unnamed.LanguagePickerBuilder
import unnamed.LanguagePickerConfig
import unnamed.LanguagePickerData
import unnamed.LanguagePickerLambda
import unnamed.LanguageSide
import unnamed.LanguageSupport
import unnamed.LazyListStates
import unnamed.LifecycleBinding
import unnamed.PickerDialog
import unnamed.PickerMode
import unnamed.RestartLambda
import unnamed.SharedLambda
import unnamed.SpeakingState
import unnamed.SpeechLanguageResolver
import unnamed.StateCollection
import unnamed.StringResources
import unnamed.SuspendBlock
import unnamed.TextChangedEvent
import unnamed.TextInputState
import unnamed.TextInputStates
import unnamed.TextPair
import unnamed.TextRanges
import unnamed.TextSize
import unnamed.TextToSpeechHelper
import unnamed.TranslationText
import unnamed.ViewModelFactories
import unnamed.ContextAvailableLambda

import java.util.Locale
import kotlinx.coroutines.launch

class ClipboardActivity : BaseActivity(), ComponentManagerOwner {
    /**
     * Volatile so the unlocked null check in componentManager sees a holder that another thread
     * fully assigned.
     */
    @Volatile
    var cachedComponentManager: ActivityComponentHolder? = null
    /**
     * Assigned in onCreate; Content, speak and onAction read it, so they must not run before
     * onCreate.
     */
    lateinit var tts: TextToSpeechHelper
    /**
     * True only when the intent's "from" extra equals "service"; it is passed into every
     * ClipboardViewState.
     */
    var fromService = false
    val lock = Any()
    var injected = false

    val viewModel by viewModels<ClipboardViewModel>()
    /**
     * Source text being translated, starting empty with a 0..0 range; onCreate fills it from the
     * intent or from view-model state.
     */
    val inputText = TextInputState("", TextRanges.of(0, 0))
    /**
     * Null means no picker is open; a non-null side makes Content show LanguageSelector for that
     * side.
     */
    val translationState = mutableStateOf<LanguageSide?>(null)

    init {
        // Registered in the constructor so the listener exists before the activity's context
        // becomes available.
        addOnContextAvailableListener(ContextAvailableLambda(this, 0.toByte()))
    }

    override fun generatedComponent(): Any {
        return componentManager().component()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the base factory, so every view model obtained through viewModels is created via
        // ViewModelFactories.forActivity.
        return ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)
    }

    fun Content(changed: Int, composer: ComposerApi) {
        composer.startRestartGroup(-365334162)
        // Bit value 4 marks this instance as changed and 2 as unchanged. With changed = 0 and the
        // same instance, dirty is 2, which lets the composer skip the body.
        val dirty = changed or (if (composer.changedInstance(this)) 4 else 2)
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The three collected states are read below, so a new value in any of them recomposes
            // this function.
            val uiState = StateCollection.collectAsState(viewModel.uiState, composer, 0, 7)
            val speechState = StateCollection.collectAsState(tts.speakingState, composer, 0, 7)
            val languageState = StateCollection.collectAsState(tts.languageState, composer, 0, 7)
            // Only the low bits describing this instance are forwarded.
            ObserveEvents(dirty and 0xe, composer)
            // Remembered against the target language, so the checker is rebuilt only when the
            // target changes.
            val languageChecker = LanguageSupport.rememberChecker(arrayOf(uiState.value.languages.target), composer)
            val sourceItem = LanguageMapper.toItem(uiState.value.languages.source)
            val targetItem = LanguageMapper.toItem(uiState.value.languages.target)
            // An empty translation becomes null, so no TranslationText is built and the screen
            // gets null.
            val translation = uiState.value.translation.takeIf { it.length > 0 }
            val translationText = translation?.let {
                TranslationText(
                    it, false, false, null,
                    SpeechLanguageResolver.resolve(languageState.value, "target")
                        ?.let { voice -> SpeechLanguageResolver.build(voice, it) },
                    30
                )
            }
            // A missing font size stays null rather than defaulting to a size.
            val fontSize = uiState.value.fontSize?.let { TextSize(it.toInt()) }
            // The two speaking flags compare the current speech state with each side. The last
            // flag stays true until the UI state reports loaded.
            val viewState = ClipboardViewState(
                sourceItem,
                targetItem,
                translationText,
                fontSize,
                uiState.value.merriamDef,
                languageChecker.isSupported(uiState.value.languages.target),
                speechState.value == SpeakingState("source"),
                speechState.value == SpeakingState("target"),
                fromService,
                !uiState.value.loaded
            )
            val changedThis = composer.changedInstance(this)
            // The callback is remembered and rebuilt only when this instance changes, so
            // ClipboardScreen gets the same callback object across recompositions.
            var cached = composer.rememberedValue()
            if (changedThis || cached == ComposerSentinels.EMPTY) {
                // The reference points at onAction, so every screen action arrives there.
                val reference = ActionReference(
                    1, this, ClipboardActivity::class.java, "onAction",
                    "onAction(Lcom/syrato/language/free/translator/dictionary/speechtext/learnenglish/presentation/clipboard/ClipboardAction;)V",
                    0, 4.toByte()
                )
                composer.updateRememberedValue(reference)
                cached = reference
            }
            val actionHandler = cached as ActionCallback
            ClipboardScreen.content(viewState, inputText, actionHandler, null, composer, 0)
            val side = translationState.value
            // Separate replace groups keep the slot layouts of the picker and no-picker branches
            // apart.
            if (side == null) {
                composer.startReplaceGroup(-221555822)
            } else {
                composer.startReplaceGroup(-221555821)
                // Shifts this instance's two change bits into LanguageSelector's third parameter
                // slot; for example, dirty 4 gives 256, meaning "this changed".
                LanguageSelector(uiState.value.languages, side, composer, (dirty shl 6) and 0x380)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Registers a restart block for the scope the composer returns, carrying the original
            // changed value.
            scope.updateBlock = ActivityLambda(this, changed, 2.toByte())
        }
    }

    fun LanguageSelector(
        origin: LanguagePair,
        translationInfo: LanguageSide,
        composer: ComposerApi,
        changed: Int
    ) {
        composer.startRestartGroup(1337988713)
        // Each parameter has its own bit field: 0–3 for origin, 4–6 for translationInfo and 7–9
        // for this. A field is computed here only when the caller left it zero.
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bit 8 chooses instance comparison for origin; otherwise it is compared with changed,
            // by equality.
            dirty = (if (if ((changed and 8) == 0) composer.changed(origin) else composer.changedInstance(origin)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            // The side is compared by its ordinal alone.
            dirty = dirty or (if (composer.changedInt(translationInfo.ordinal)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        // The body is skipped only when every field reads "unchanged": dirty masked with 0x93 is 2
        // | 16 | 128 = 146.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val autoLabel = StringResources.stringResource(R.string.v3_auto, composer)
            val nativeLabel = StringResources.stringResource(R.string.v3_language_with_native, composer)
            val searchState = TextInputStates.rememberState(null, 0L, composer, 0, 3)
            // Non-zero when origin or translationInfo changed; either one forces the cached picker
            // config to be rebuilt.
            val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changed(origin))) 0 else 1) or
                (if ((dirty and 0x70) != 32) 0 else 1)
            var cachedConfig = composer.rememberedValue()
            val empty = ComposerSentinels.EMPTY
            if (invalid != 0 || cachedConfig == empty) {
                // Index 0 maps to the select_language title for both option lists.
                val titles = mapOf(0 to R.string.select_language)
                val sourceName = origin.source.name
                val target = origin.target
                val targetName = target.name
                // Both lists come from the view model's languages, each marking the code currently
                // chosen on its side.
                val sourceOptions = LanguageOptions(viewModel.languages, titles, origin.source.code)
                val targetOptions = LanguageOptions(viewModel.languages, titles, target.code)
                cachedConfig = LanguagePickerConfig(
                    PickerMode.MAIN, translationInfo, sourceName, targetName, false,
                    sourceOptions, targetOptions, null, false, 3840
                )
                composer.updateRememberedValue(cachedConfig)
            }
            val config = cachedConfig as LanguagePickerConfig
            // Picker data is rebuilt when the config or either label changes; otherwise the
            // remembered data is reused.
            val labelsChanged = composer.changed(config) or composer.changed(autoLabel) or composer.changed(nativeLabel)
            var cachedData = composer.rememberedValue()
            if (labelsChanged || cachedData == empty) {
                cachedData = LanguagePickerBuilder.build(config, autoLabel, nativeLabel, TextPair("", ""))
                composer.updateRememberedValue(cachedData)
            }
            var pickerData = cachedData as LanguagePickerData
            // Trimmed and lowercased in Locale.ROOT so matching ignores case whatever the device
            // locale is; "  Fr " becomes "fr" and matches "French".
            val query = searchState.currentValue().text.toString().trim().lowercase(Locale.ROOT)
            // Keep only the languages whose display name contains the search text, dropping empty groups
            if (query.isNotEmpty()) {
                val groups = pickerData.groups.map { group ->
                    val matched = group.languages.filter {
                        it.displayName.lowercase(Locale.ROOT).contains(query, false)
                    }
                    // Each group keeps its header even when its list is filtered.
                    LanguageGroup(ImmutableLists.toImmutable(matched), group.header)
                }
                // copy replaces only the groups, so the remembered unfiltered data stays intact
                // for the next query.
                pickerData = pickerData.copy(
                    groups = ImmutableLists.toImmutable(groups.filter { !it.languages.isEmpty() })
                )
            }
            // Keyed by side, so each side gets its own remembered list state.
            composer.startMovableGroup(1611957746, translationInfo)
            // That state starts at the index of the language currently selected for the side.
            val listState = LazyListStates.remember(
                LanguagePickerBuilder.initialIndex(config.selectionFor(translationInfo)), 2, composer
            )
            composer.end(false)
            val changedThis = composer.changedInstance(this)
            var cachedDismiss = composer.rememberedValue()
            // The dismiss callback is rebuilt only when this instance changes.
            if (changedThis || cachedDismiss == empty) {
                cachedDismiss = DismissLambda(this, 0.toByte())
                composer.updateRememberedValue(cachedDismiss)
            }
            PickerDialog.show(
                cachedDismiss as DismissCallback,
                ComposableLambdas.remember(
                    -469366467,
                    LanguagePickerLambda(searchState, pickerData, this, translationInfo, listState, 0.toByte()),
                    composer
                ),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block carries both parameters and the caller's original change bits.
            scope.updateBlock = RestartLambda(this, origin, translationInfo, changed, 8.toByte())
        }
    }

    fun ObserveEvents(changed: Int, composer: ComposerApi) {
        composer.startRestartGroup(-1244953469)
        // Uses the same change encoding as Content: 4 when this instance changed, 2 when not.
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val changedThis = composer.changedInstance(this)
            var cached = composer.rememberedValue()
            if (changedThis || cached == ComposerSentinels.EMPTY) {
                // One suspend block per activity instance; it is recreated only if this instance
                // changes.
                cached = ClipboardSuspendLambda(this, null, 0.toByte())
                composer.updateRememberedValue(cached)
            }
            // Keyed only by Unit, so recomposing with the same key does not relaunch
            // the block.
            composer.call { LaunchedEffect(Unit) { (cached as SuspendBlock)(this) } }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ActivityLambda(this, changed, 3.toByte())
        }
    }

    fun componentManager(): ActivityComponentHolder {
        // The first check avoids locking once a holder exists. The second check, inside the lock,
        // stops two threads from each creating a holder.
        if (cachedComponentManager == null) {
            synchronized(lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentHolder(this)
                }
            }
        }
        // Non-null here because either this call or an earlier one assigned it.
        return cachedComponentManager!!
    }

    fun injectComponent(savedInstanceState: Bundle?) {
        // Runs the base onCreate itself, so onCreate calls this in place of super.onCreate. The
        // manager is notified only after base setup.
        super.onCreate(savedInstanceState)
        componentManager().onCreated()
    }

    // Stops playback when the given side is already speaking, otherwise speaks the text
    fun speak(lang: String, title: String, sourceLang: String) {
        // lang is the side key "source" or "target". Tapping the target while the target is
        // speaking stops playback, while tapping it during source playback starts the target.
        if (tts.speakingState.flow.value == SpeakingState(lang)) {
            tts.stop()
            return
        }
        // sourceLang carries whichever side's language code onAction passes, not only the
        // source's.
        tts.speak(title, sourceLang, lang)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this precedes setContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        injectComponent(savedInstanceState)
        setTheme(R.style.AppTheme)
        enableEdgeToEdge()
        // A transparent background lets whatever is behind the activity show around the screen.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tts = TextToSpeechHelper(this, this, 0.7f)
        // Ties the speech helper to this activity's lifecycle.
        LifecycleBinding.bind(tts, this, this, SharedLambda(24.toByte()))
        fromService = intent.getStringExtra("from") == "service"
        // A fresh launch takes text from the intent, with a missing extra treated as "". A
        // recreated activity restores the view model's text, so the intent is not applied again.
        if (savedInstanceState == null) {
            val data = intent.getStringExtra("clip_board_data")
            TextInputStates.setText(inputText, data ?: "")
            viewModel.onEvent(TextChangedEvent(data ?: ""))
        } else {
            TextInputStates.setText(inputText, viewModel.uiState.flow.value.inputText)
        }
        setContent(content = ComposableLambdaHolder(2108906319, true, ActivityLambda(this, 0.toByte())).content)
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ClipboardSuspendLambda(this, null, 2.toByte()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notifies the manager after the base teardown has run.
        componentManager().onDestroyed()
    }

    override fun onPause() {
        // Any pause closes the screen, so it never stays behind other apps.
        finish()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        ActivityTracker.update(this, false)
    }

    fun onAction(action: ClipboardAction) {
        // Reads a single snapshot of the state at the moment the action arrives.
        val state = viewModel.uiState.value
        when (action) {
            is ClipboardAction.Speak -> if (action.side == LanguageSide.SOURCE) {
                // The source side speaks the live input text, while the target side speaks the
                // view model's translation.
                speak("source", inputText.currentValue().text, state.languages.source.code)
            } else {
                speak("target", state.translation, state.languages.target.code)
            }
            is ClipboardAction.PickLanguage -> translationState.value = action.side
            is ClipboardAction.SelectLanguage -> {
                // The picker closes before the chosen language is applied to the view model.
                translationState.value = null
                viewModel.setLanguage(action.side, action.language.toLanguage())
            }
            ClipboardAction.Close -> finish()
        }
    }

}

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.util.AppUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.MainActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.RouteActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp.InAppActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** The newest version's navigation: the start screen, a handed-over text, and named screens. */
object MainAppContent {
    @JvmStatic
    fun render(
        navController: NavHostController, navigator: AppNavigator, adsEnabled: Boolean, activity: MainActivity?,
        modifier: Any?, start: AppRoute?, composer: GroupComposer, changed: Int, defaults: Int,
    ) = composer.call { Content(navController, adsEnabled, activity, start ?: StartRoute()) }

    @Composable
    private fun Content(navController: NavHostController, adsEnabled: Boolean, activity: MainActivity?, start: AppRoute) {
        NavHost(navController, startDestination = start) {
            composable<StartRoute> { StartScreen(it.toRoute<StartRoute>().text, adsEnabled, activity) }
            composable<RouteRequest> { StartScreen(it.toRoute<RouteRequest>().text, adsEnabled, activity) }
            // ScreenRoute("ColdStart") is the cold-start paywall (PaywallContent's UI); closing it goes back.
            composable<ScreenRoute> { Paywall(PaywallConfig(PaywallPlacement.ColdStart, "main")) { navController.popBackStack() } }
        }
    }
}

/**
 * The start screen: the text, its two languages (each through the language picker), the translation
 * or its failure, its speaker, and at the bottom the home native ad of the main screen. There, Back
 * opens the exit dialog while ads show.
 */
@Composable
fun StartScreen(initialText: String?, adsEnabled: Boolean, activity: MainActivity?) {
    val model: ClipboardViewModel = viewModel()
    val state by model.uiState.collectAsState()
    val input = remember { TextInputState(initialText.orEmpty(), TextRange(initialText.orEmpty().length)) }
    LaunchedEffect(input) { snapshotFlow { input.state.text.toString() }.collect { model.onEvent(TextChangedEvent(it)) } }
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val tts = remember { TextToSpeechHelper(context, owner, 0.7f) }
    DisposableEffect(tts) {
        tts.start()
        onDispose { tts.release() }
    }
    LaunchedEffect(state.languages.target.code) { tts.setLanguage("target", state.languages.target.code) }
    val voices by tts.languageState.collectAsState()
    val speaking by tts.speakingState.collectAsState()
    var picking by remember { mutableStateOf<LanguageSide?>(null) }
    if (activity != null) {
        BackHandler(enabled = adsEnabled) {
            activity.showExitAd()
            activity.showNativeAd.value = true
        }
    }
    Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { picking = LanguageSide.SOURCE }) { Text(state.languages.source.name) }
            Text("→")
            TextButton(onClick = { picking = LanguageSide.TARGET }) { Text(state.languages.target.name) }
        }
        val hint = stringResource(R.string.v3_enter_text)
        Surface(shape = RoundedCornerShape(8.dp), border = BorderStroke(1.dp, Color.Gray)) {
            BasicTextField(input.state, Modifier.fillMaxWidth().padding(12.dp).semantics { contentDescription = hint })
        }
        when {
            !state.loaded -> CircularProgressIndicator(Modifier.padding(16.dp))
            state.failed -> Text(stringResource(R.string.v3_translation_error), Modifier.padding(vertical = 16.dp), color = Color.Red)
            state.translation.isNotEmpty() -> Row(Modifier.padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(state.translation, Modifier.weight(1f))
                if (voices["target"] != null) {
                    SpeakButton(state.languages.target.name, speaking == SpeakingState("target")) {
                        if (speaking == SpeakingState("target")) tts.stop() else tts.speak(state.translation, state.languages.target.code, "target")
                    }
                }
            }
        }
        Spacer(Modifier.weight(1f))
        if (activity != null && adsEnabled) {
            AndroidView({ activity.getBinding().root.also { (it.parent as? ViewGroup)?.removeView(it) } }, Modifier.fillMaxWidth())
        }
    }
    picking?.let { side ->
        val current = if (side == LanguageSide.SOURCE) state.languages.source else state.languages.target
        val pickerState = LanguagePicker.rememberPickerState(LanguagePickerConfig(PickerSource.MAIN, side.key, current.code, false))
        LanguagePicker.Picker(pickerState, {
            picking = null
            model.setLanguage(side, it)
        }, { picking = null })
    }
}

/** The main activity's merged lambdas (see each case). */
class MainActivityAction(private val activity: MainActivity, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // the interstitial notice: continue to the ad, or skip it
            0 -> {
                activity.showInterstitial.value = false
                activity.interstitialController.showAd()
            }
            1 -> {
                activity.showInterstitial.value = false
                activity.interstitialController.skip()
            }
            // the exit dialog: exit, or stay
            2 -> {
                activity.showNativeAd.value = false
                activity.finish()
            }
            3 -> activity.showNativeAd.value = false
            // the remove-ads offer: to the purchase screen, later, never again
            4 -> {
                activity.showBanner.value = false
                activity.resultLauncher.launch(Intent(activity, InAppActivity::class.java))
            }
            5 -> activity.showBanner.value = false
            6 -> {
                activity.showBanner.value = false
                AppUtils.putBoolean(activity, StartupPrompts.DECLINED, true)
            }
            7 -> return MainBinding.inflate(activity.layoutInflater)
            // the screen comes back (AdLifecycle): its native ad loads again
            8 -> activity.refreshNativeAd()
            // an interstitial closed
            9 -> activity.refreshAds()
            // the lazy deferredValue, which no line reads
            10 -> return null
        }
        return Unit
    }
}

/** The main activity's content (0), its restart (with the changed flags), and the app-open handler (3). */
class MainActivityBlock private constructor(private val activity: MainActivity, private val kind: Int, private val changed: Int) :
    ComposableFn, AppOpenHandler {
    constructor(activity: MainActivity, kind: Byte) : this(activity, kind.toInt(), 0)
    constructor(activity: MainActivity, changed: Int) : this(activity, -1, changed)

    override fun invoke(composer: ComposerApi, changed: Int) = activity.renderContent(if (kind == -1) this.changed or 1 else 0, composer)

    /** After an app-open ad closes over the screen: its bars and its native ad again. */
    override fun onAdClosed() = activity.refreshAds()
}

/** The interstitial controller's handler (20): the screen shows its notice. */
class MainActivityHandler(private val activity: MainActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        activity.showInterstitial.value = true
    }
}

/**
 * The main activity's injection (1). The application's graph does not build these yet, so they are
 * made here from the screen's own classes.
 */
class MainContextListener(private val activity: MainActivity, private val kind: Byte) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity.componentInjected) return
        activity.clipboardWatch = ClipboardWatch(ClipboardPreferences(context), context)
        activity.adController = AdController()
        activity.navigationState = NavigationState()
        activity.componentInjected = true
    }
}

/** Injected into the route screens; no line of theirs uses a member of it. */
class NavigationState

/**
 * The main activity's coroutines: 1 follows the premium state while the screen lives (a purchase or
 * its loss updates the ads), 3 loads the exit ad for a user who sees ads.
 */
class MainLaunchBlock(private val activity: MainActivity, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                val preferences = AppUtils.getPreferences(activity).preferences
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "is_premium") activity.updateAdState() }
                preferences.registerOnSharedPreferenceChangeListener(listener)
                try {
                    awaitCancellation()
                } finally {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
            3 -> if (!AdFreeStatus.isAdFree(activity)) activity.showExitAd()
        }
    }
}

/** The first start of the ads (0): on a cold start the cold-start check, else the native ad. */
class MainStartCallback(private val activity: MainActivity, private val isColdStart: Boolean, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (isColdStart) {
            activity.showColdStartPaywallIfNeeded()
        } else {
            activity.started = true
            activity.refreshNativeAd()
        }
    }
}

/** Ads came back and started again (9): the native ad loads. */
class ActivityCallback(private val activity: MainActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        activity.started = true
        activity.refreshNativeAd()
    }
}

/** The purchase screen's result (14): the ads follow what it changed. */
class MainResultCallback(private val activity: MainActivity, private val kind: Byte) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = activity.updateAdState()
}

/** Opens a deep link's route (2) and marks it opened. */
class RouteEffect(
    private val activity: MainActivity, private val navigator: AppNavigator, private val route: DeepLinkRoute, continuation: Any?, private val kind: Byte,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigate(route.route)
        activity.pendingRoute.value = null
    }
}

/** Re-runs a native ad action (8) each time the screen resumes. */
class AdLifecycle(activity: ComponentActivity, private val onResume: () -> Any?) {
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResume() })
    }
}

/** The window's look (dark status-bar icons on the light theme), set again after a full-screen ad. */
object AppSetup {
    @JvmStatic
    fun prepare(activity: ComponentActivity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}

/** Whether the cold-start paywall waits to be shown over the main screen (set by the launch). */
object ColdStartFlag {
    @Volatile private var pending = false

    @JvmStatic
    fun isPending() = pending

    @JvmStatic
    fun setPending(value: Boolean) {
        pending = value
    }
}

enum class AdStateChange { NONE, BECAME_AD_FREE, ADS_BACK }

object StateTransitions {
    /** From the ad-free state last seen (null: none yet) to the current one. */
    @JvmStatic
    fun of(previous: Boolean?, now: Boolean): AdStateChange = when {
        previous == null || previous == now -> AdStateChange.NONE
        now -> AdStateChange.BECAME_AD_FREE
        else -> AdStateChange.ADS_BACK
    }
}

/** The prompt at the main screen's start: the offer to remove the ads, for a user who sees ads. */
object StartupPrompts {
    const val DECLINED = "remove_ads_offer_declined"

    /** Not while the cold-start paywall is pending, nor after the user said never. */
    @JvmStatic
    fun show(activity: MainActivity, unused: Any?, mask: Int) {
        if (AdFreeStatus.isAdFree(activity) || ColdStartFlag.isPending() || AppUtils.getBoolean(activity, DECLINED)) return
        activity.showBanner.value = true
    }
}

/** How the screen's intent was launched. */
object LaunchFlags {
    /** Whether the screen was opened again from the recent apps. */
    @JvmStatic
    fun isFromHistory(activity: ComponentActivity): Boolean = activity.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
}

/** The route screen's injection (3). */
class RouteContextListener(private val activity: RouteActivity, private val kind: Byte) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity.componentInjected) return
        activity.navigationState = NavigationState()
        activity.componentInjected = true
    }
}

/** The route screen's content (0): the navigation, starting at its route. */
class RouteContent(private val activity: RouteActivity, private val route: AppRoute, private val kind: Byte) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) {
        val navController = composer.call { rememberNavController() }
        val navigator = composer.call { remember(navController) { AppNavigator(navController, activity) } }
        MainAppContent.render(navController, navigator, activity.isForeground.value, null, null, route, composer, 0, 0)
    }
}

/** The route screen's coroutine (1): "not ad-free" follows a purchase while it shows. */
class RouteLaunchBlock(private val activity: RouteActivity, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = AppUtils.getPreferences(activity).preferences
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "is_premium") activity.isForeground.value = !AdFreeStatus.isAdFree(activity)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        try {
            awaitCancellation()
        } finally {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}

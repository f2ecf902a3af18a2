package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.Application
import android.content.Context
import android.content.Intent
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.MainActivity
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium.ColdStartPaywallActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash.SplashActivity
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

// ---- Launch: what StartActivity does with a launch ----

/** The ways StartActivity handles a launch, in the order its branches name them. */
enum class LaunchMode { FINISH, MAIN, RESUME_SPLASH, NO_SPLASH, SPLASH }

object LaunchModeResolver {
    /**
     * A live splash is brought back. A launcher intent over an existing task finishes, so the task
     * shows as it was; after a cold process start that task's screens are gone, so the main screen
     * opens. Premium users and unsupported devices skip the splash; everyone else gets it.
     */
    @JvmStatic
    fun resolve(fromHistory: Boolean, coldStart: Boolean, liveSplash: Boolean, skipSplash: Boolean): LaunchMode = when {
        liveSplash -> LaunchMode.RESUME_SPLASH
        fromHistory -> if (coldStart) LaunchMode.MAIN else LaunchMode.FINISH
        skipSplash -> LaunchMode.NO_SPLASH
        else -> LaunchMode.SPLASH
    }

    @JvmStatic
    fun taskIdOf(info: ActivityManager.RecentTaskInfo): Int = info.taskId
}

/** A cold start: the first launch this process routes. */
object ColdStartDetector {
    @JvmField var launched = false

    @JvmStatic
    fun detect(): Boolean = !launched.also { launched = true }
}

object SplashChecks {
    @JvmStatic
    fun check(allowedAds: Boolean) = Log.d("StartActivity", "no splash (ads allowed: $allowedAds)")
}

/** The app language is applied to an activity before it is created. */
object ContextInitializer {
    @JvmStatic
    fun initialize(activity: Activity) = AppLocale.apply(activity)
}

/** A deep link: the main screen's route (its "route" extra, JSON), handed on to the main screen. */
class RouteTarget(@JvmField val route: String) : LaunchTarget {
    override fun open(activity: Activity) = NextScreenResolver.open(activity, NextScreen.MAIN, bundleOf(DeepLinkParser.EXTRA to route))
}

object DeepLinkParser {
    const val EXTRA = "route"

    @JvmStatic
    fun parse(intent: Intent?): LaunchTarget? = intent?.getStringExtra(EXTRA)?.let { RouteTarget(it) }

    @JvmStatic
    fun buildExtras(context: Context, target: LaunchTarget): Bundle = bundleOf(EXTRA to (target as RouteTarget).route)

    @JvmStatic
    fun applyTo(intent: Intent, target: LaunchTarget, extras: Bundle): Intent = intent.putExtras(extras)
}

// ---- The next screen ----

/** The screens a launch can end on. The first-session screens the config names are not in this build: both sessions go to the main screen. */
enum class NextScreen(private val key: String) {
    MAIN("main");

    fun key() = key
    fun label() = key
}

object NextScreenResolver {
    @JvmStatic
    fun fromLaunchTarget(target: LaunchTarget?): NextScreen? = target?.let { NextScreen.MAIN }

    @JvmStatic
    fun resolve(target: LaunchTarget?) = fromLaunchTarget(target)

    @JvmStatic
    fun defaultFor(context: Context, firstSession: Boolean) = NextScreen.MAIN

    /** The launch without a splash (StartActivity's, with no deep link): the main screen shows the cold-start paywall when it is due. */
    @JvmStatic
    fun fallback(context: Context, newSession: Boolean): NextScreen {
        if (ColdStartGate.shouldShowPaywall(context, AppComponent.of(context).sessionPrefs.prefs.getInt("app_open_count", 0), "no splash")) ColdStartFlag.setPending(true)
        return NextScreen.MAIN
    }

    /** A plain launch completes the reset of the splash's next screen. */
    @JvmStatic
    fun needsReset(target: LaunchTarget?) = target == null

    /** Only a launch of the user's own (no deep link from elsewhere) may show the cold-start paywall or start a session. */
    @JvmStatic
    fun isColdStartAllowed(target: LaunchTarget?) = target == null

    @JvmStatic
    fun shouldStartSession(target: LaunchTarget?) = target == null

    @JvmStatic
    fun navigate(activity: Activity, next: NextScreen) = open(activity, next)

    /** Opens the screen and closes the one that hands over to it. */
    @JvmStatic
    @JvmOverloads
    fun open(activity: Activity, next: NextScreen, extras: Bundle? = null) {
        activity.startActivity(Intent(activity, MainActivity::class.java).putExtras(extras ?: Bundle()))
        activity.finish()
    }
}

/** The user's first session lasts until the first splash starts one. */
object SessionHelper {
    @JvmStatic
    fun isFirstSession(context: Context) = !ActivityExt.sessionPrefs(context).prefs.getBoolean("first_session_started", false)

    /** The ad session starts afresh and the first session is over for later launches. */
    @JvmStatic
    fun startSession(context: Context) {
        SessionPrefs.resetAllInterAdsOnce(context)
        ActivityExt.sessionPrefs(context).prefs.edit().putBoolean("first_session_started", true).apply()
    }
}

// ---- The splash screen's pieces ----

class SplashViewModel : ViewModel() {
    @JvmField var ended = false
}

/** The splash UI: the app's name while the splash decides and loads. */
class SplashContent(private val activity: SplashActivity, private val kind: Byte) : ComposableFn {
    override fun invoke(composer: ComposerApi, changed: Int) = composer.call { SplashScreen() }
}

@Composable
fun SplashScreen() {
    Column(Modifier.fillMaxSize().background(Color.White), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.loading_ad))
    }
}

/** The splash's merged lambdas: its ad loaders (1 interstitial, 2 native) and what follows the interstitial (3 closed, 4 failed). */
class SplashActions(private val activity: SplashActivity, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        1 -> AdsManager.controller.loaders[activity.adSlot.name]
        2 -> AdsManager.controller.loaders[AdSlot.SPLASH_NATIVE_AD.name]
        3 -> activity.endSplash("interstitial closed")
        else -> activity.endSplash("interstitial failed")
    }
}

/** The cold-start paywall's result: the ad window starts, after the paywall. */
class ActivityLambdas(private val activity: SplashActivity, private val kind: Byte) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.awaitingColdStartPaywall = false
        activity.startAdWindow(true)
    }
}

class ActivityRunnable(private val activity: SplashActivity, private val kind: Byte) : Runnable {
    override fun run() = activity.dispatchAdWindow()
}

/** The cold-start decision with the values activated last. */
class TaggedSuspendBlock(private val activity: SplashActivity, private val tag: String, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = activity.handleColdStart(tag)
}

/** Waits for the remote config and the purchases to be activated (each at most its delay), then decides on the cold start. */
class ActivationCoroutine(
    private val configDelay: Long, private val activity: SplashActivity, private val activationDelay: Long,
    private val checker: ActivationChecker, continuation: Any?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val ready = withTimeoutOrNull(maxOf(configDelay, activationDelay)) {
            while (!RemoteConfigState.isActivated() || !checker.isActivated()) delay(100)
        } != null
        activity.handleColdStart(if (ready) "activation" else "activation timeout")
    }
}

/** The splash's work off the main thread when it ends: the ads SDK starts. */
class SuspendBlocks(private val activity: SplashActivity, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = AdsSetup.initialize(activity.application)
}

/** by viewModels(): the view model made by the activity's factory in its store. */
@Suppress("UNCHECKED_CAST")
class LazyViewModelProvider(kclass: KClass<*>, store: () -> Any?, factory: () -> Any?, extras: () -> Any?) : Lazy<Any?> by ViewModelLazy(
    kclass as KClass<ViewModel>, { store() as ViewModelStore }, { factory() as ViewModelProvider.Factory }, { extras() as CreationExtras },
)

/** The view-model producers of an activity: 0 its factory, 1 its store, 2 its creation extras. */
class ViewModelProducer(private val activity: ComponentActivity, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

/** StartActivityForResult (a final class) under its decompiled name. */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()
    override fun createIntent(context: Context, input: Intent) = contract.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?) = contract.parseResult(resultCode, intent)
}

/** The activity-result launcher under its decompiled name. */
class ActivityLauncher(private val launcher: ActivityResultLauncher<Intent>) : ActivityResultLauncher<Intent>() {
    override fun launch(input: Intent, options: ActivityOptionsCompat?) = launcher.launch(input, options)
    override fun unregister() = launcher.unregister()
    override val contract get() = launcher.contract
}

/** ActivityOptions as ActivityOptionsCompat. */
class ActivityOptionsWrapper(private val options: ActivityOptions, private val kind: Byte) : ActivityOptionsCompat() {
    override fun toBundle(): Bundle? = options.toBundle()
}

/** Back does nothing on the splash. */
class BackCallback(private val kind: Byte) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {}
}

object BackPressedHelper {
    @JvmStatic
    fun addCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, callback: BackCallback) = dispatcher.addCallback(owner, onBackPressed = callback)
}

/** The activity-lifecycle callbacks a screen hangs on the application. */
class HookRegistry

object ActivityLifecycleHooks {
    @JvmField val registry = HookRegistry()

    @JvmStatic
    fun register(application: Application, callbacks: Application.ActivityLifecycleCallbacks) = application.registerActivityLifecycleCallbacks(callbacks)
}

/** Lifecycle callbacks that only act on some events; the rest do nothing. */
abstract class ActivityHook : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Before the cold-start paywall (6): notes its opening, once. */
class LifecycleHookActions(private val kind: Byte) : ActivityHook() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is ColdStartPaywallActivity) return
        activity.application.unregisterActivityLifecycleCallbacks(this)
        LogHelper.debug("cold-start paywall opened", "SplashActivity")
    }
}

/** Notes where the splash's ad window stands when the splash stops; goes with the splash. */
class AdWindowLifecycleCallback(private val splash: SplashActivity, private val window: AdWindow) : ActivityHook() {
    override fun onActivityStopped(activity: Activity) {
        if (activity === splash) Log.d("showCmpAndInitAds", "splash stopped in window phase ${window.phaseAt(splash.windowTimer.elapsedMillis())}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === splash) activity.application.unregisterActivityLifecycleCallbacks(this)
    }
}

/** Activity.overrideActivityTransition (API 34) with the fade. */
object TransitionCompat {
    @JvmStatic
    fun applyFade(activity: Activity) = activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
}

// ---- Kotlin and coroutine bits under decompiled names ----

/** kotlin.Unit as the Java callers name a successful result. */
object UnitValue

object LogUtils {
    @JvmStatic
    fun logJoined(first: String, second: String, tag: String) = Log.d(tag, first + second)
}

object StringConcat {
    @JvmStatic
    fun surround(value: Long, prefix: String, suffix: String) = "$prefix$value$suffix"
}

object StringFormat {
    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder) = builder.append(value).append(suffix).toString()
}

/** The clock of the ad window: milliseconds since boot (17). */
class ElapsedClock(private val kind: Byte) : () -> Long {
    override fun invoke() = SystemClock.elapsedRealtime()
}

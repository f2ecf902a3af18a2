package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import javax.inject.Provider

/**
 * The application's dependency graph, built by hand (Hilt's generated component): each provider
 * makes its service once. The analytics tracker and the session preferences are shared by every
 * screen.
 */
class AppComponent(private val application: Application) : ApplicationInjector {
    @JvmField val appLocaleManagerProvider = single { AppLocaleManager(application) }
    @JvmField val billingRepositoryProvider = single { BillingRepository(application) }
    @JvmField val sessionTrackerProvider = single { SessionTracker(application) }
    @JvmField val iapAnalyticsProvider = single { IapAnalytics(analyticsTracker) }
    @JvmField val purchaseFunnelProvider = single { PurchaseFunnel() }
    @JvmField val appSettingsProvider = single { AppSettings(application) }
    @JvmField val unlockAdChainProvider = single { UnlockAdChain() }
    @JvmField val apiLogsProvider = single { ApiLogs(appSettingsProvider.get() as AppSettings) }
    @JvmField val activationCheckerProvider = single { ActivationChecker(billingRepositoryProvider.get() as BillingRepository) }
    @JvmField val eventTrackerProvider = single { EventTracker(analyticsTracker) }
    @JvmField val analyticsTracker = AnalyticsTracker(application)
    @JvmField val sessionPrefs = SessionPrefs(application)

    fun processLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    companion object {
        @JvmStatic
        fun of(context: Context) = (context.applicationContext as ComponentProvider).provideComponent() as AppComponent
    }
}

private fun single(create: () -> Any): Provider<Any> {
    val value = lazy(create)
    return Provider { value.value }
}

/** What injects the application's fields (Hilt's generated injector); the application does it itself. */
interface ApplicationInjector

/**
 * The ads manager: the ad loaders, keyed by the name of their slot, and the slot that the splash
 * hands over to the next screen while its ad is still loading.
 */
class AdsManager {
    fun isAdReady(slot: Enum<*>) = controller.loaders[slot.name]?.isLoaded == true

    fun isAdLoading(slot: Enum<*>) = controller.loaders[slot.name]?.isLoading == true

    companion object {
        @JvmField val instance = AdsManager()
        @JvmField var handedOverSlot: Enum<*>? = null
        @JvmField var callbacks: AdsCallbacks? = null
        @JvmField val controller = AdsController()
        @JvmField var application: Application? = null
        @JvmField var fallbackRouter: FallbackRouter? = null
    }
}

class AdsController {
    @JvmField var app: Application? = null
    @JvmField val loaders = HashMap<String, AdLoader>()

    fun requireApplication() = checkNotNull(app) { "the ads manager has no application yet" }
}

/** The remote config: the defaults the application sets, and the values Remote Config answers. */
object RemoteConfigStore {
    @JvmField val defaults: MutableMap<String, Any> = LinkedHashMap()

    @JvmStatic
    fun refresh() = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)

    /** Fetches and activates the remote values; from then on the config counts as activated. */
    @JvmStatic
    fun fetch() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        RemoteConfigState.activated = true
    }

    @JvmStatic
    fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
}

object RemoteConfigState {
    @Volatile @JvmField var activated = false

    @JvmStatic
    fun isActivated() = activated
}

object ConfigHolder {
    @JvmStatic
    val current: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
}

/** The ads library's own remote-config defaults: the ads stand-in reads no settings, so there are none. */
object ExtraDefaults {
    @JvmField val DEFAULTS: Map<String, Any> = emptyMap()
}

/** The regional ad provider's switch: that provider (com/hm/admanagerx/yandex) is not in this build. */
object FeatureFlags {
    const val enabled = false
}

/** Activated once the store has answered which purchases the user holds. */
class ActivationChecker(private val billing: BillingRepository) {
    fun isActivated() = billing.billingManager.purchasesChecked
}

/** Analytics events go to Firebase Analytics (whose stand-in writes them to the log). */
class AnalyticsTracker(private val context: Context) {
    private var analytics: FirebaseAnalytics? = null

    fun logEvent(name: String, params: Map<String, Any?>) = ready().logEvent(name, bundleOf(*params.toList().toTypedArray()))

    private fun ready() = analytics ?: FirebaseAnalytics.getInstance(context).also { analytics = it }

    companion object {
        /** Makes the tracker ready before its first event. */
        @JvmStatic
        fun init(tracker: AnalyticsTracker) {
            tracker.ready()
        }

        @JvmStatic
        fun onResumed(tracker: AnalyticsTracker) {
            tracker.ready()
        }
    }
}

/** A screen's event, named screen_event. */
class EventTracker(private val tracker: AnalyticsTracker) {
    fun track(screen: String, event: String) = tracker.logEvent("${screen}_$event", emptyMap())
}

object Analytics {
    @JvmStatic
    fun log(tracker: AnalyticsTracker, event: String) = tracker.logEvent(event, emptyMap())
}

object Trackers {
    @JvmStatic
    fun of(context: Context) = AppComponent.of(context).analyticsTracker
}

object AppLogger {
    @JvmStatic
    fun log(message: String, tag: String) {
        Log.d(tag, message)
    }
}

object LogHelper {
    @JvmStatic
    fun debug(message: String, tag: String) = AppLogger.log(message, tag)
}

/**
 * The session's ad state: the open count and other session values in [prefs]; whether the next
 * return to the app may show the app-open ad (a screen that sends the user out on purpose, to share
 * or read a file, turns that off for the next return); and the once-per-process reset of the
 * interstitial state.
 */
class SessionPrefs(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)
    @JvmField var appOpenEnabled = true
    private var interAdsReset = false

    companion object {
        /** The first call in a process starts the ad session afresh and answers true; later calls answer false. */
        @JvmStatic
        fun resetAllInterAdsOnce(context: Context): Boolean {
            val session = of(context)
            if (session.interAdsReset) return false
            session.interAdsReset = true
            AdsManager.handedOverSlot = null
            return true
        }

        @JvmStatic
        fun markSplashNextResetCompleted(context: Context) = of(context).prefs.edit().putBoolean("splash_next_reset_completed", true).apply()

        @JvmStatic
        fun setEnabled(context: Context, enabled: Boolean) {
            of(context).appOpenEnabled = enabled
        }

        private fun of(context: Context) = AppComponent.of(context).sessionPrefs
    }
}

object AppComponents {
    @JvmStatic
    fun components(activity: Activity) = AppComponent.of(activity).sessionPrefs

    @JvmStatic
    fun tracker(activity: Activity) = AppComponent.of(activity).analyticsTracker

    @JvmStatic
    fun openDeepLink(activity: Activity, target: LaunchTarget) = ActivityExt.openLaunchTarget(activity, target)

    @JvmStatic
    fun fadeOptions(activity: Activity): Bundle? =
        ActivityOptions.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()

    @JvmStatic
    fun lifecycleScope(activity: ComponentActivity) = LifecycleScopes.scopeOf(activity)

    @JvmStatic
    fun appName(context: Context): String = context.getString(R.string.app_name)
}

object ActivityExt {
    @JvmStatic
    fun lifecycleScope(activity: ComponentActivity) = LifecycleScopes.scopeOf(activity)

    @JvmStatic
    fun analytics(activity: Activity) = AppComponent.of(activity).analyticsTracker

    @JvmStatic
    fun openLaunchTarget(activity: Activity, target: LaunchTarget) = target.open(activity)

    @JvmStatic
    fun sessionPrefs(context: Context) = AppComponent.of(context).sessionPrefs

    @JvmStatic
    fun appComponent(context: Context): Any = AppComponent.of(context)
}

/**
 * The app language ("translatorAppLanguage" in the default preferences). From API 33 the platform
 * applies it to every context of the app; below, [apply] sets it on a context's resources.
 */
object AppLocale {
    class Config(@JvmField val preferences: SharedPreferences, @JvmField val sdkInt: Int)

    @JvmStatic
    fun config(context: Context) =
        Config(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE), Build.VERSION.SDK_INT)

    @JvmStatic
    @Suppress("DEPRECATION")
    fun apply(context: Context) {
        val config = config(context)
        val language = config.preferences.getString("translatorAppLanguage", "") ?: ""
        if (config.sdkInt < 33 && language.isNotEmpty()) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocales(LocaleList.forLanguageTags(language))
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}

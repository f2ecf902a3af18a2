/*
 * Boots the app process and tracks its sessions. onCreate pulls singletons from the generated
 * component, migrates a saved language into the locale store, starts the billing connection, seeds
 * remote-config defaults and starts app-open ad loading. It then registers this object as a
 * process-lifecycle observer. From then on, onStateChanged turns ON_START and ON_STOP into session
 * bookkeeping kept in the session tracker's SharedPreferences, and ON_START also re-checks the
 * billing connection. initDependencies must run before any lateinit field is read, and onCreate
 * calls it first.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import java.util.Locale
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.AdLoader
import unnamed.AdType
import unnamed.AdsCallbacks
import unnamed.AdsManager
import unnamed.AdsSdk
import unnamed.AdsSetup
import unnamed.ApiLogSwitch
import unnamed.ApiLogs
import unnamed.AppComponent
import unnamed.AppLocaleManager
import unnamed.AppSettings
import unnamed.ApplicationHook
import unnamed.ApplicationInjector
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ComponentManager
import unnamed.ComponentProvider
import unnamed.ConfigHolder
import unnamed.ContextBridge
import unnamed.DebugChecks
import unnamed.ExtraDefaults
import unnamed.FallbackRouter
import unnamed.FeatureFlags
import unnamed.ForegroundJob
import unnamed.ForegroundTask
import unnamed.IapAnalytics
import unnamed.PremiumChecker
import unnamed.PurchaseFunnel
import unnamed.PurchaseParams
import unnamed.RemoteConfigStore
import unnamed.SessionTracker
import unnamed.StartupJob
import unnamed.UnlockAdChain
import unnamed.ValueHolder

class TranslateApplication : DictionaryApplication(), ComponentProvider, LifecycleEventObserver {

    /**
     * The lateinit fields below are assigned only in initDependencies; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appLocaleManager: AppLocaleManager
    lateinit var billingRepository: BillingRepository
    lateinit var sessionTracker: SessionTracker
    lateinit var iapAnalytics: IapAnalytics
    lateinit var purchaseFunnel: PurchaseFunnel
    lateinit var appSettings: AppSettings
    lateinit var processLifecycleOwner: LifecycleOwner
    lateinit var unlockAdChain: UnlockAdChain
    lateinit var apiLogs: ApiLogs
    lateinit var debugAppCheck: Optional<Any>

    @JvmField
    var adsReady = false

    @JvmField
    var sdkInitialized = false

    /**
     * Set on the first initDependencies call so the graph lookups are not repeated.
     */
    @JvmField
    var initialized = false

    // Owns the generated dependency graph of the application.
    @JvmField
    val component = ComponentManager(ValueHolder(this, 17.toByte()))

    override fun provideComponent(): Any = component.generatedComponent()

    /**
     * Pulls the singletons out of the component graph once, then runs the platform [onCreate].
     */
    fun initDependencies() {
        // Only the first call fills the fields, but super.onCreate runs on every call.
        if (!initialized) {
            initialized = true
            // The graph object must implement both ApplicationInjector and AppComponent, or these
            // casts throw ClassCastException.
            val graph = component.generatedComponent() as ApplicationInjector as AppComponent
            appLocaleManager = graph.appLocaleManagerProvider.get() as AppLocaleManager
            billingRepository = graph.billingRepositoryProvider.get() as BillingRepository
            sessionTracker = graph.sessionTrackerProvider.get() as SessionTracker
            iapAnalytics = graph.iapAnalyticsProvider.get() as IapAnalytics
            purchaseFunnel = graph.purchaseFunnelProvider.get() as PurchaseFunnel
            appSettings = graph.appSettingsProvider.get() as AppSettings
            processLifecycleOwner = graph.processLifecycleOwner()
            unlockAdChain = graph.unlockAdChainProvider.get() as UnlockAdChain
            apiLogs = graph.apiLogsProvider.get() as ApiLogs
            // debugAppCheck is set empty here, so the check in onCreate takes the full setup
            // branch unless the field is reassigned in between.
            debugAppCheck = Optional.empty()
        }
        super.onCreate()
    }

    override fun onCreate() {
        // Must come first, because everything below reads the lateinit fields.
        initDependencies()
        // Migrate the old in-house language pref into the platform locale store.
        val localeManager = appLocaleManager
        val localeStore = localeManager.localeStore
        val prefsHolder = localeManager.prefsHolder
        val prefs = prefsHolder.value as SharedPreferences
        var language = ""
        // A missing key yields the "" default, so language stays empty and nothing is applied.
        val savedLanguage = prefs.getString("translatorAppLanguage", "")
        if (savedLanguage != null) {
            language = savedLanguage
        }
        // Below API 33 a non-empty saved language is reapplied on every launch. From API 33 on,
        // the block runs only until the migration flag is written.
        if (localeManager.sdkInt < Build.VERSION_CODES.TIRAMISU) {
            if (language.length > 0) {
                localeStore.applyLanguage(language)
            }
        } else if (!(prefsHolder.value as SharedPreferences).getBoolean("app_locale_migrated", false)) {
            // The saved language is applied only when the store reports no current language, so an
            // existing locale is never overwritten. The flag is written even when language is
            // empty, so the migration never repeats. For example, on API 34 with a saved "fr" and
            // no current locale, "fr" is applied once and later launches skip the block.
            if (language.length > 0 && localeStore.currentLanguage() == null) {
                localeStore.applyLanguage(language)
            }
            val editor = (prefsHolder.value as SharedPreferences).edit()
            editor.putBoolean("app_locale_migrated", true)
            editor.apply()
        }

        // Apply the stored API-log setting.
        ApiLogSwitch.setEnabled(apiLogs.settings().enabled.value)

        // When debugAppCheck holds a value, only DebugChecks.start() runs and no lifecycle
        // observer is added, so onStateChanged never fires.
        if (debugAppCheck.orElse(null) == null) {
            AdsSetup.initialize(this)

            val configHolder = ConfigHolder.current

            val hook = ApplicationHook(this, 19.toByte())
            BillingManager.contextBridge = ContextBridge(applicationContext, hook, 5.toByte())
            BillingManager.purchaseFunnel = purchaseFunnel
            iapAnalytics.init(PremiumChecker.create(this))

            // Build the billing client and start connecting.
            val manager = billingRepository.billingManager
            // The manager acts as the purchase listener. The built client is stored in
            // currentConnection, which ON_START later reads to decide whether to query purchases
            // or reconnect.
            val builder = BillingClient.newBuilder(manager.context)
            builder.setListener(manager)
            builder.enablePendingPurchases(PurchaseParams(7.toByte()))
            manager.currentConnection = builder.build()
            manager.connect()

            // Runs on the IO dispatcher in a scope not tied to any lifecycle; onCreate does not
            // wait for it.
            CoroutineScope(Dispatchers.IO).launch(block = StartupJob(this, null, 6.toByte()))

            // Local defaults for the remote config keys.
            val params = mapOf(
                "IS_CHECK_OPEN_ONBOARD" to true,
                "IS_CHECK_OPEN_FIRST_LANGUAGE" to true,
                "first_click_inter_bypass" to
                    "{\"enabled\":true,\"excluded_placements\":[\"SPLASH_INTER_FIRST_AD\",\"SPLASH_INTER_SECOND_AD\",\"PDF_SPLASH_INTER_AD\"]}",
                "CONTROL_IAP_COLD_START" to "{\"show\":true,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
                "CONTROL_IAP_MAIN" to "{\"show\":true,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
                "CONTROL_IAP_OFFLINE" to "{\"show\":true,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
                "CONTROL_IAP_AI_SCAN" to "{\"show\":true,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
                "CONTROL_IAP_INTER_CLOSE" to "{\"show\":false,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
                "CONTROL_IAP_FALLBACK" to "{\"show\":false,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
                "CONTROL_IAP_WELCOME_OFFER" to
                    "{\"show\":true,\"cross_delay_seconds\":-1,\"full_screen_click\":false,\"offer_id\":\"\"}",
            )

            // update base map
            val configDefaults = RemoteConfigStore.defaults
            // Later putAll calls replace earlier values for the same key, so ExtraDefaults
            // overrides these entries and the two JSON blobs below override both. For example, if
            // ExtraDefaults also held CONTROL_IAP_MAIN, its value would be the one kept. refresh
            // runs after each merge.
            configDefaults.putAll(params)
            RemoteConfigStore.refresh()

            configDefaults.putAll(ExtraDefaults.DEFAULTS)
            RemoteConfigStore.refresh()

            // JSON-shaped configs consumed as whole blobs.
            configDefaults.putAll(
                mapOf(
                    "rate_us_config" to
                        "{\"isRateShow\":true,\"showAfterCount\":2,\"showAfterSession\":0,\"showAfterHours\":6}",
                    "self_notification_config" to "{\"enabled\":true,\"interval_hours\":4}"
                )
            )
            RemoteConfigStore.refresh()

            // Regional flag: true when the device region is Russia.
            val isRussianRegion = Locale.getDefault().country.equals("RU", ignoreCase = true)
            val featureFlag = FeatureFlags.enabled
            // Uses the file name that PreferenceManager's default preferences use. The flag is
            // rewritten on every launch, so it follows the current device locale rather than the
            // one at install.
            val sharedPreferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean("is_russian_region", isRussianRegion).apply()

            val adsSdk = AdsSdk
            AdsManager.callbacks = AdsCallbacks(5.toByte())
            val controller = AdsManager.controller
            controller.app = this
            AdsManager.application = this
            Log.d("AdsManagerX", "init: application stored; the SDK starts with init(true) or the first ad request")
            val appOpenAd = AdType.APP_OPEN_AD
            val ad = appOpenAd.ad
            // The layout is set on the shared APP_OPEN_AD type before any load call below receives
            // it.
            ad.welcomeBackLoadingLayout = R.layout.layout_welcome_back
            AdsManager.fallbackRouter = FallbackRouter(25.toByte())

            // Reuse the app-open loader if one exists, otherwise create and register it.
            val loaders = controller.loaders
            // One loader per key: an existing loader is reused for the new load, and a new one is
            // stored under "APP_OPEN_AD" so later starts find it.
            val existing = loaders["APP_OPEN_AD"]
            if (existing != null) {
                existing.load(appOpenAd)
            } else {
                val application = controller.requireApplication()
                val loader = AdLoader(application)
                loaders["APP_OPEN_AD"] = loader
                loader.load(appOpenAd)
            }

            unlockAdChain.start()
            adsReady = false
            // Registered after billing, config and ads are wired, so session events only arrive
            // once that setup is done.
            processLifecycleOwner.lifecycle.addObserver(this)
            registerActivityLifecycleCallbacks(ActivityTracker(this, 1.toByte()))
            return
        }
        DebugChecks.start()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // prevExit is null, meaning same session with no app_open event, when the start
                // follows internal navigation or comes under 30 s after the last stop. For
                // example, a stop at 100000 ms and a start at 125000 ms give awayMs 25000, so the
                // result is null and session_num is unchanged.
                val tracker = sessionTracker
                val now = System.currentTimeMillis()
                // hasStarted is set true here and never cleared in this file, so only the first
                // ON_START for a tracker skips the same-session checks and always counts as a new
                // session.
                val wasStarted = tracker.hasStarted
                tracker.hasStarted = true
                // Null when the app returns into the same session.
                val prevExit: String? = run {
                    if (wasStarted) {
                        if (tracker.returningFromInternalNavigation) {
                            tracker.returningFromInternalNavigation = false
                            tracker.internalNavigationUntil = 0L
                            Log.d("IapSession", "back from internal navigation - same session")
                            return@run null
                        }
                        val awayMs = now - tracker.prefs.getLong("backgrounded_at", 0L)
                        if (awayMs < 30000L) {
                            Log.d("IapSession", "back within $awayMs ms - same session")
                            return@run null
                        }
                    }
                    // state is "fg" after a start and "bg" after a stop. For a fresh tracker, a
                    // leftover "fg" means the previous run ended without ON_STOP ("crash"), and
                    // "bg" means it was ended while in the background ("killed"). A repeat start
                    // reports the exit method saved at the last stop.
                    val state = tracker.prefs.getString("state", null)
                    val exit = if (state == null) {
                        "first_launch"
                    } else if (!wasStarted && state == "fg") {
                        "crash"
                    } else if (!wasStarted) {
                        "killed"
                    } else {
                        tracker.prefs.getString("last_exit", "home") ?: "home"
                    }
                    // A missing session_num marks the first counted session. Differing install and
                    // update times mean the app was updated over an older install. For example,
                    // now = 1000000 stores migrated_until = 2593000000.
                    if (!tracker.prefs.contains("session_num")) {
                        val info = tracker.packageInfo()
                        if (info != null && info.firstInstallTime != info.lastUpdateTime) {
                            val editor = tracker.prefs.edit()
                            // 30 days
                            editor.putLong("migrated_until", 2592000000L + now)
                            editor.apply()
                            Log.d("IapSession", "existing install - bucketed as migrated for 30 days")
                        }
                    }
                    val editor = tracker.prefs.edit()
                    // Counts only new sessions; the first one stores 1.
                    editor.putInt("session_num", tracker.prefs.getInt("session_num", 0) + 1)
                    editor.putString("state", "fg")
                    editor.apply()
                    // A repeat start whose pending entry is still the "launcher" default is
                    // recorded as "resume". Any other pending value, such as "notification", is
                    // kept. pendingEntry is then reset so the next start defaults to "launcher".
                    tracker.entry =
                        if (wasStarted && tracker.pendingEntry == "launcher") "resume" else tracker.pendingEntry
                    tracker.pendingEntry = "launcher"
                    // ON_STOP measures session duration from this timestamp.
                    tracker.sessionStartMs = now
                    Log.d(
                        "IapSession",
                        "session ${tracker.sessionNumber()} (${tracker.bucket()}) entry=${tracker.entry} prev_exit=$exit"
                    )
                    exit
                }
                if (prevExit != null) {
                    iapAnalytics.logEvent("app_open", mapOf("prev_exit" to prevExit))
                }
                // Everything from here runs on every ON_START, including same-session returns.
                ForegroundTask.onAppForeground()

                // Connected: refresh purchases; connecting: leave it; otherwise reconnect.
                val repo = billingRepository
                val manager = repo.billingManager
                run {
                    val conn = manager.currentConnection
                    if (conn != null) {
                        // 2 is handled as connected
                        // and 1 as connecting.
                        val state = conn.connectionState
                        if (state == 2) {
                            manager.queryPurchases(null)
                            return@run
                        }
                    }
                    // The client is re-read after the connected check. A client that is connecting
                    // is left alone. Any other state, or a missing client, triggers connect()
                    // unless the manager already flags a connection in progress.
                    val current = manager.currentConnection
                    if (current != null) {
                        val state = current.connectionState
                        if (state == 1) {
                            return@run
                        }
                    }
                    if (!manager.isConnecting) {
                        manager.connect()
                    }
                }
                // A new ForegroundJob is launched on the IO dispatcher for each start.
                CoroutineScope(Dispatchers.IO).launch(block = ForegroundJob(this, null, 12.toByte()))
                return
            }

            Lifecycle.Event.ON_STOP -> {
                val tracker = sessionTracker
                // Computed before the internal-navigation check. It is 0 when no session start was
                // recorded; for example, a start at 10000 ms and a stop at 70000 ms give 60000.
                val durMs =
                    if (tracker.sessionStartMs == 0L) 0L else System.currentTimeMillis() - tracker.sessionStartMs
                val stopTracker = sessionTracker
                val now = System.currentTimeMillis()
                // A stop before the internalNavigationUntil deadline is not an exit. The deadline
                // is cleared and the flag makes the next ON_START continue the same session, with
                // nothing persisted or logged.
                if (now < stopTracker.internalNavigationUntil) {
                    stopTracker.internalNavigationUntil = 0L
                    stopTracker.returningFromInternalNavigation = true
                    Log.d("IapSession", "internal navigation - not an exit")
                    return
                }
                // backgrounded_at feeds the 30 s check and "bg" feeds the "killed" case on the
                // next fresh tracker. last_exit becomes prev_exit when a later start opens a new
                // session.
                val editor = stopTracker.prefs.edit()
                editor.putLong("backgrounded_at", now)
                editor.putString("state", "bg")
                editor.putString("last_exit", stopTracker.exitMethod)
                editor.apply()
                // app_exit is logged on every real stop, even when the next start turns out to be
                // within 30 s and continues the same session.
                iapAnalytics.logEvent(
                    "app_exit",
                    mapOf(
                        "exit_method" to sessionTracker.exitMethod,
                        "session_duration_ms" to durMs,
                    )
                )
                return
            }

            else -> return
        }
    }
}

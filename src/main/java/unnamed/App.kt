package unnamed

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.LocaleManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.util.AppUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.TranslateApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Supplies the application's graph to its component manager (Hilt's ComponentSupplier). */
class ValueHolder(private val app: Application, private val kind: Byte) : () -> Any {
    override fun invoke(): Any = AppComponent(app)
}

/** The application, handed to the billing manager's context bridge. */
class ApplicationHook(private val app: Application, private val kind: Byte) : () -> Context {
    override fun invoke(): Context = app
}

/** The context the billing manager works in: the given one, else the application's. */
class ContextBridge(private val context: Context?, private val hook: () -> Context, private val kind: Byte) : () -> Context {
    override fun invoke(): Context = context ?: hook()
}

/** Pending one-time purchases are accepted (Play Billing's PendingPurchasesParams). */
fun PurchaseParams(kind: Byte): PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()

/** The app's settings in its default preferences. */
class AppSettings(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

class ApiLogSettings(@JvmField val enabled: StateFlow<Boolean>)

/** Whether the API calls are written to the log (setting "api_logs", off unless set). */
class ApiLogs(private val settings: AppSettings) {
    fun settings() = ApiLogSettings(MutableStateFlow(settings.prefs.getBoolean("api_logs", false)))
}

object ApiLogSwitch {
    @Volatile @JvmField var enabled = false

    @JvmStatic
    fun setEnabled(on: Boolean) {
        enabled = on
    }
}

/**
 * The app language in the platform's per-app locale store. AppCompat hands the language on to the
 * platform (API 33+) only through a live activity, which doesn't exist yet when the application
 * starts, so from 33 the platform's LocaleManager is set directly; below 33 AppCompat keeps it and
 * applies it to its activities.
 */
class LocaleStore(private val context: Context) {
    fun applyLanguage(language: String) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(language)
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
        }
    }

    fun currentLanguage(): String? {
        val tags = if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags()
        } else {
            AppCompatDelegate.getApplicationLocales().toLanguageTags()
        }
        return tags.ifEmpty { null }
    }
}

class AppLocaleManager(context: Context) {
    private val config = AppLocale.config(context)
    @JvmField val localeStore = LocaleStore(context)
    @JvmField val prefsHolder: Lazy<Any?> = lazy { config.preferences }
    @JvmField val sdkInt = config.sdkInt
}

/**
 * The session bookkeeping of the application's ON_START/ON_STOP: its values in the session
 * preferences, and in memory whether the process has started, the entry and exit of the
 * session, and how many sessions this process has begun.
 */
class SessionTracker(private val context: Context) {
    @JvmField var hasStarted = false
    @JvmField var returningFromInternalNavigation = false
    @JvmField var internalNavigationUntil = 0L
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)
    @JvmField var entry = "launcher"
    @JvmField var pendingEntry = "launcher"
    @JvmField var exitMethod = "home"
    var sessionsBegun = 0
        private set
    var sessionStartMs = 0L
        set(value) {
            field = value
            sessionsBegun++
        }

    /** The session the app-open ad was last considered for. */
    @JvmField var appOpenSession = 0

    fun packageInfo(): PackageInfo? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()

    fun sessionNumber() = prefs.getInt("session_num", 0)

    fun bucket() = if (System.currentTimeMillis() < prefs.getLong("migrated_until", 0L)) "migrated" else "new"
}

/** Purchase analytics: each event carries whether the user is premium. */
class IapAnalytics(private val tracker: AnalyticsTracker) {
    private var isPremium: () -> Boolean = { false }

    fun init(checker: () -> Boolean) {
        isPremium = checker
    }

    fun logEvent(name: String, params: Map<String, Any?>) = tracker.logEvent(name, params + ("is_premium" to isPremium()))
}

/** The paywalls' purchase steps; the billing manager holds it for them. */
class PurchaseFunnel

class BillingRepository(context: Context) {
    @JvmField val billingManager = BillingManager(context)
}

/**
 * The Play Billing connection: it connects, asks the store which purchases the user holds once
 * connected and whenever asked again, and receives the purchase flows' results. A bought Premium
 * product is acknowledged and sets the older screens' is_premium, as their purchase screen does.
 */
class BillingManager(@JvmField val context: Context) : PurchasesUpdatedListener, BillingClientStateListener {
    @JvmField var currentConnection: BillingClient? = null
    @JvmField var isConnecting = false
    @JvmField var purchasesChecked = false
    @JvmField var purchases: List<Purchase> = emptyList()

    fun connect() {
        val client = currentConnection ?: return
        isConnecting = true
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        isConnecting = false
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases(null)
    }

    override fun onBillingServiceDisconnected() {
        isConnecting = false
    }

    fun queryPurchases(onDone: ((List<Purchase>) -> Unit)?) {
        val client = currentConnection ?: return
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, owned ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases = owned
                purchasesChecked = true
                Log.d("BillingManager", "purchases: ${owned.size} owned")
                owned.forEach(::handlePurchase)
            }
            onDone?.invoke(purchases)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("BillingManager", "purchase flow ended with ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.forEach(::handlePurchase)
            // The store names no purchase here: its list of owned products tells which.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases(null)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || context.getString(R.string.in_app_key) !in purchase.skus) return
        if (purchase.isAcknowledged) return AppUtils.putBoolean(context, "is_premium", true)
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        currentConnection?.acknowledgePurchase(params) { AppUtils.putBoolean(context, "is_premium", true) }
    }

    companion object {
        @JvmField var contextBridge: ContextBridge? = null
        @JvmField var purchaseFunnel: PurchaseFunnel? = null
    }
}

/** The rewarded ads that unlock a feature for a while: the ads stand-in has no rewarded format, so nothing is preloaded. */
class UnlockAdChain {
    fun start() {}
}

/** The ads SDK starts with its first ad request; the stand-in needs no start. */
object AdsSetup {
    @JvmStatic
    fun initialize(app: Application) {}
}

object AdsSdk

/** The ads manager's callbacks: no ad is loaded or shown to an ad-free user. */
class AdsCallbacks(private val kind: Byte) {
    fun isAdFree(context: Context) = AdFreeStatus.isAdFree(context)
}

class AdConfig {
    /** The layout shown for a moment before the ad. */
    @JvmField var welcomeBackLoadingLayout = 0
}

enum class AdType {
    APP_OPEN_AD;

    @JvmField val ad = AdConfig()
}

/** Loads one ad of its type (the stand-in's placeholder) and shows it once over an activity, then loads the next. */
open class AdLoader(private val application: Application) {
    private var ad: AppOpenAd? = null
    var isLoading = false
        protected set
    open val isLoaded get() = ad != null

    fun load(type: AdType) {
        if (isLoading || ad != null || AdsManager.callbacks?.isAdFree(application) == true) return
        isLoading = true
        // Ad units are named by their type; the stand-in loads without one.
        AppOpenAd.load(application, type.name, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoading = false
                this@AdLoader.ad = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
            }
        })
    }

    /** The welcome-back layout stays up for a second, then the ad shows; a closed or failed ad makes way for the next. */
    fun show(activity: Activity, type: AdType) {
        val ad = ad ?: return
        if (AdsManager.callbacks?.isAdFree(activity) == true) return
        this.ad = null
        val welcome = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        welcome.setContentView(type.ad.welcomeBackLoadingLayout)
        welcome.show()
        Handler(Looper.getMainLooper()).postDelayed({
            welcome.dismiss()
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() = load(type)
                override fun onAdFailedToShowFullScreenContent(adError: AdError) = load(type)
            })
            ad.show(activity)
        }, 1000L)
    }
}

/** The application's start work in the background: the remote config is fetched and activated. */
class StartupJob(private val app: TranslateApplication, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = RemoteConfigStore.fetch()
}

/** Each return to the foreground fetches the remote config again. */
class ForegroundJob(private val app: TranslateApplication, continuation: Any?, private val kind: Byte) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) = RemoteConfigStore.fetch()
}

object ForegroundTask {
    /**
     * A return that begins a new session (not the process's first) shows the app-open ad over the
     * newest version's screen the user comes back to, unless a screen turned it off for this return.
     */
    @JvmStatic
    fun onAppForeground() {
        val component = AppComponent.of(AdsManager.application ?: return)
        val tracker = component.sessionTrackerProvider.get() as SessionTracker
        if (tracker.sessionsBegun < 2 || tracker.appOpenSession == tracker.sessionsBegun) return
        tracker.appOpenSession = tracker.sessionsBegun
        if (!component.sessionPrefs.appOpenEnabled) {
            component.sessionPrefs.appOpenEnabled = true
            return
        }
        val activity = ActivityTracker.resumed.get() as? BaseActivity ?: return
        AdsManager.controller.loaders[AdType.APP_OPEN_AD.name]?.show(activity, AdType.APP_OPEN_AD)
    }
}

/** A debug build's checks; this build has none. */
object DebugChecks {
    @JvmStatic
    fun start() {}
}

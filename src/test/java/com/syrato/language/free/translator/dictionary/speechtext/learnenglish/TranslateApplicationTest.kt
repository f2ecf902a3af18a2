/*
 * Runs TranslateApplication under Robolectric and checks its start work and its process-lifecycle
 * callbacks: session open and exit events, remote config defaults, locale migration, API logging,
 * billing queries, and the welcome-back dialog before the app open ad. Most checks read log lines
 * captured by ShadowLog, or the default preferences. stoppedAgo moves the stored stop time back to
 * mimic time passing. restart builds a second application over the same base context to mimic a
 * new process that reads the same stored data.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.util.PreferencesManager
import com.android.billingclient.api.BillingClient
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash.WelcomeBackView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.AdType
import unnamed.AdsManager
import unnamed.AppComponent
import unnamed.BaseActivity
import unnamed.ActivityTracker
import unnamed.PremiumChecker
import unnamed.RemoteConfigStore
import unnamed.TranslationApi

/** The application's start work and its foreground/background jobs. */
@RunWith(RobolectricTestRunner::class)
class TranslateApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as TranslateApplication
    private val owner get() = ProcessLifecycleOwner.get()
    /**
     * The package name plus "_preferences" is the file name the platform uses for default shared
     * preferences.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    @Before
    fun quiet() {
        // The app's preferences holder is static: this test's application reads its own.
        PreferencesManager.instance = null
        // Clears earlier captured lines so the log counts below cover only this test.
        ShadowLog.clear()
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * The trailing space in the prefix keeps, say, "event app_open " from also matching a longer
     * event name that starts with app_open.
     */
    private fun events(name: String) = logs("FirebaseAnalytics").filter { it.startsWith("event $name ") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Puts the last stop [seconds] back (the session code reads the wall clock, which a test can't move). */
    private fun stoppedAgo(seconds: Long) {
        // Reads 0 when no stop time is stored yet.
        val session = app.sessionTracker.prefs
        // Subtracts seconds*1000 ms. With 40, a stop stored at T becomes T-40000, so the next
        // start sees a gap of over 40 seconds.
        session.edit().putLong("backgrounded_at", session.getLong("backgrounded_at", 0L) - seconds * 1000).commit()
    }

    /** The next start of the application process, over the same storage. */
    private fun restart(): TranslateApplication {
        val next = TranslateApplication()
        // attach is not public, so it is called by reflection. Passing the first application's
        // base context gives the new instance the same files and preferences.
        ReflectionHelpers.callInstanceMethod<Any>(next, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        next.onCreate()
        // Detaches the new instance from the shared process lifecycle so later lifecycle events
        // don't also drive it.
        next.processLifecycleOwner.lifecycle.removeObserver(next)
        return next
    }

    @Test
    fun startsWithTheGraphOverTheOlderStartWork() {
        assertNotNull(DictionaryApplication.getFireBaseInstance())
        // The application's tracker is the very object the component's provider returns, so both
        // share one session state.
        assertSame(app.sessionTracker, AppComponent.of(app).sessionTrackerProvider.get())
        // The default of true passed here only comes back if the start work wrote no value.
        assertFalse(prefs.getBoolean("is_russian_region", true))
    }

    @Test
    fun sessionsOpenAndExitWithAThirtySecondWindow() {
        // The process lifecycle is a static that outlives the applications of earlier tests here: only this one stays.
        ReflectionHelpers.getField<Iterable<Map.Entry<LifecycleObserver, *>>>(owner.lifecycle, "observerMap")
            .map { it.key }.filter { it !== app }.forEach(owner.lifecycle::removeObserver)
        // What the platform does at process start: the manifest's start-up provider joins the process lifecycle to the activities.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // setup runs create, start and resume, which moves the process lifecycle to started and
        // logs the first app_open.
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup()
        // The process stops a moment after its last screen does.
        fun leave() = screen.pause().stop().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // The first stop logs one app_exit.
        leave()
        assertEquals(1, events("app_exit").size)
        // 40 seconds is past the 30-second window, so the start that follows counts as a new
        // session and logs a second app_open.
        stoppedAgo(40)
        screen.start().resume()
        leave()
        // 10 seconds is inside the window, so the start that follows continues the session and
        // logs no app_open.
        stoppedAgo(10)
        screen.start().resume()
        // Read before the last leave. The two opens are the one from setup and the one after the
        // 40-second gap.
        val opens = events("app_open")
        leave()
        assertEquals(2, opens.size)
        // The open at setup had no earlier exit. The one after the gap follows an exit recorded as
        // home.
        assertTrue(opens[0], "prev_exit=first_launch" in opens[0])
        assertTrue(opens[1], "prev_exit=home" in opens[1])
    }

    @Test
    fun remoteConfigAnswersTheApplicationsDefaults() {
        // Nothing is fetched in tests, so each key answers with the application's default value,
        // compared as the exact string.
        assertEquals("{\"show\":true,\"cross_delay_seconds\":-1,\"full_screen_click\":false}",
            RemoteConfigStore.getString("CONTROL_IAP_COLD_START"))
        assertEquals("{\"isRateShow\":true,\"showAfterCount\":2,\"showAfterSession\":0,\"showAfterHours\":6}",
            RemoteConfigStore.getString("rate_us_config"))
    }

    @Test
    fun aSavedAppLanguageBecomesTheAppsLocale() {
        // Saved by an older version, which knew no migration.
        prefs.edit().putString("translatorAppLanguage", "es").remove("app_locale_migrated").commit()
        // onCreate of the new instance moves the saved language into the locale store and sets the
        // migration flag.
        val next = restart()
        assertEquals("es", next.appLocaleManager.localeStore.currentLanguage())
        assertTrue(prefs.getBoolean("app_locale_migrated", false))
    }

    @Test
    fun theApiLogSettingLogsTranslations() {
        // The translation below goes over HTTP to the local server.
        LocalServers.start()
        prefs.edit().putBoolean("api_logs", true).commit()
        // The logging flag is read at start, so only the restart after writing it turns logging
        // on.
        restart()
        val translation = runBlocking { TranslationApi().translate("hello", "en", "es") }
        // Exactly one ApiLogs line, ending in the input, an arrow and the translation returned.
        assertTrue(logs("ApiLogs").single().endsWith("hello -> $translation"))
    }

    @Test
    fun billingConnectsAtStartAndQueriesPurchasesOnEachForeground() {
        val connection = app.billingRepository.billingManager.currentConnection!!
        // Right after start the connection is still pending; it completes only once the main
        // looper idles.
        assertEquals(BillingClient.ConnectionState.CONNECTING, connection.connectionState)
        idle()
        assertEquals(BillingClient.ConnectionState.CONNECTED, connection.connectionState)
        // Connecting queries purchases once, and that query owns nothing.
        assertEquals(listOf("purchases: 0 owned"), logs("BillingManager"))
        // Each foreground start queries again, making a second log line.
        app.onStateChanged(owner, ON_START)
        idle()
        assertEquals(2, logs("BillingManager").size)
        assertFalse(PremiumChecker.isPremium(app))

        // Another product leaves the user free; the Premium one is acknowledged and makes them premium.
        BillingClient.recordTestPurchase("another_product")
        app.onStateChanged(owner, ON_START)
        idle()
        assertFalse(PremiumChecker.isPremium(app))
        // The in_app_key string resource names the Premium product.
        BillingClient.recordTestPurchase(app.getString(R.string.in_app_key))
        try {
            app.onStateChanged(owner, ON_START)
            idle()
            assertTrue(PremiumChecker.isPremium(app))
            // A further query brings in the acknowledgement made during the previous one, so the
            // stored purchase shows it.
            app.billingRepository.billingManager.queryPurchases(null)
            idle()
            assertTrue(app.billingRepository.billingManager.purchases.single { app.getString(R.string.in_app_key) in it.skus }.isAcknowledged)
        } finally {
            // The recorded purchases live on the BillingClient class, so they are cleared even
            // when an assertion fails, to keep them out of later tests.
            BillingClient.clearTestPurchases()
        }
    }

    @Test
    fun aReturnAfterTheWindowShowsWelcomeBackThenTheAppOpenAd() {
        // Lets the app open ad load finish before its readiness is checked.
        idle()
        assertTrue(AdsManager.instance.isAdReady(AdType.APP_OPEN_AD))
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The activity tracker keeps the resumed screen as the current one.
        assertSame(screen, ActivityTracker.resumed.get())
        // A start then a stop records a stop time for stoppedAgo to move back.
        app.onStateChanged(owner, ON_START)
        app.onStateChanged(owner, ON_STOP)
        // Past the 30-second window, so the next start treats this as a return.
        stoppedAgo(40)
        app.onStateChanged(owner, ON_START)
        // The start shows the welcome-back dialog before any ad.
        val welcome = ShadowDialog.getLatestDialog()
        assertNotNull(find(welcome.window!!.decorView, WelcomeBackView::class.java))
        ComposeTree.settle()
        assertTrue(ComposeTree.texts(welcome.window!!.decorView).contains("Welcome back"))
        // After one second of looper time the welcome dialog has closed and a newer dialog shows.
        // The ad has been used, so it is no longer ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(welcome.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(AdsManager.instance.isAdReady(AdType.APP_OPEN_AD))
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }
}

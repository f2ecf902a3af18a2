/*
 * Robolectric tests that walk the app's start path. StartActivity finishes and hands off to
 * SplashActivity or MainActivity. The splash may start the cold-start paywall for a result, then
 * an interstitial, then MainActivity. The helpers chain: launch builds StartActivity from the
 * launcher intent and returns the intent it started, splash builds that screen, startedForResult
 * drains the pending for-result starts, and idle moves the main looper's clock forward so timed
 * steps fire. Flags, the current-activity reference, ad loaders, test purchases and logs live in
 * statics, so newProcess resets them around every test.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.NavDestination.Companion.hasRoute
import com.android.billingclient.api.BillingClient
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.MainActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.premium.ColdStartPaywallActivity
import app.util.AppUtils
import app.util.PreferencesManager
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.AdSlot
import unnamed.AdsManager
import unnamed.ColdStartDetector
import unnamed.ColdStartFlag
import unnamed.ColdStartState
import unnamed.CurrentActivityRef
import unnamed.LaunchMode
import unnamed.LaunchModeResolver
import unnamed.StartRoute

/** The newest version's start as a user meets it: StartActivity, the splash, the cold-start paywall, the splash ad. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    /**
     * A getter rather than a stored value, so each read returns the application of the test that
     * is running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Kept as a string and compared with the class names of started components.
     */
    private val mainScreen = "com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.MainActivity"

    /** What a new process starts with (these live in statics, which outlast a test here). */
    @Before
    @After
    fun newProcess() {
        PreferencesManager.instance = null
        ColdStartDetector.launched = false
        ColdStartState.handled = false
        ColdStartFlag.setPending(false)
        CurrentActivityRef.current = WeakReference(null)
        // Removing every slot's loader by name keeps an ad loaded in one test from being ready in
        // the next.
        AdSlot.entries.forEach { AdsManager.controller.loaders.remove(it.name) }
        BillingClient.clearTestPurchases()
        ShadowLog.clear()
    }

    /**
     * idleFor advances the looper's clock by that span and runs every task that falls due, which
     * lets delayed posts such as the splash's timers run.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** StartActivity from the launcher's intent (with a deep link's route, if given); answers the screen it opened. */
    private fun launch(route: String? = null): Intent {
        // The manifest must declare a launcher activity, or the !! throws. setClass keeps the
        // launcher's action and categories but aims the intent at StartActivity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setClass(app, StartActivity::class.java)
        if (route != null) launcher.putExtra("route", route)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        // StartActivity only routes: it finishes during setup, and the screen it handed off to is
        // read from its shadow. That read is null if it started nothing.
        assertTrue(start.isFinishing)
        return shadowOf(start).nextStartedActivity
    }

    private fun splash(intent: Intent): SplashActivity {
        // Fails at once if the start went somewhere other than the splash, for example straight to
        // MainActivity.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** What the activities started for a result since the last look. */
    private fun startedForResult(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()

    /** Closes the placeholder interstitial on screen. */
    private fun closeAd() {
        // Depth-first search that returns the first Button in the view tree, or null if there is
        // none. A null makes the !! below throw.
        fun button(view: View): Button? = view as? Button ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { button(group.getChildAt(it)) }
        }
        // Reads the most recently shown dialog, so the interstitial must be on screen as a dialog
        // when this runs.
        button(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        // Runs what the click queued, such as the start of the next screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunShowsSplashPaywallAdThenMainAndASecondStartSkipsThePaywall() {
        val splash = splash(launch())
        assertTrue(app.getString(R.string.app_name) in ComposeTree.texts(splash.window.decorView))
        // Four seconds of looper time must be enough for the splash to reach its paywall step.
        idle(4)
        // single throws if the paywall was started zero times or more than once.
        val forPaywall = startedForResult(splash).single { it.intent.component!!.className == ColdStartPaywallActivity::class.java.name }

        val controller = Robolectric.buildActivity(ColdStartPaywallActivity::class.java, forPaywall.intent)
        // It was started for a result over the splash, in the splash's task.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val paywall = controller.setup().get()
        ComposeTree.settle()
        val shown = ComposeTree.texts(paywall.window.decorView)
        // The list itself is the failure message, so a mismatch prints everything that was shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("Go Premium", "premium", "US$0.00")))
        ComposeTree.click(paywall.window.decorView, "Not now")
        assertTrue(paywall.isFinishing)

        // Hands the splash the paywall's cancel result. The following three seconds let the splash
        // move on to its ad.
        shadowOf(splash).receiveResult(forPaywall.intent, Activity.RESULT_CANCELED, null)
        idle(3)
        closeAd()
        assertEquals(mainScreen, shadowOf(splash).nextStartedActivity.component!!.className)

        // The same process and session: the cold start is handled, so the splash goes to its ad.
        val again = splash(launch())
        idle(4)
        // The handled cold-start state survives in the statics, so this time no paywall is
        // started.
        assertTrue(startedForResult(again).none { it.intent.component!!.className == ColdStartPaywallActivity::class.java.name })
        closeAd()
        assertEquals(mainScreen, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun buyOnThePaywallLeavesTheUserFreeUnlessTheStoreHoldsThePurchase() {
        // Built without an intent; only the buy button's path is exercised.
        val paywall = Robolectric.buildActivity(ColdStartPaywallActivity::class.java).setup().get()
        ComposeTree.settle()
        ComposeTree.click(paywall.window.decorView, "Continue")
        // No purchase is recorded yet, so the billing flow ends as user-cancelled, and the user
        // stays free with the paywall still open.
        assertTrue(ShadowLog.getLogsForTag("BillingManager").any { it.msg == "purchase flow ended with ${BillingClient.BillingResponseCode.USER_CANCELED}" })
        assertFalse(AppUtils.getBoolean(paywall, "is_premium"))
        assertFalse(paywall.isFinishing)

        // Records a purchase of the product whose id is the in_app_key resource. The next Continue
        // then finds it and grants premium.
        BillingClient.recordTestPurchase(app.getString(R.string.in_app_key))
        ComposeTree.click(paywall.window.decorView, "Continue")
        ComposeTree.settle()
        assertTrue(AppUtils.getBoolean(paywall, "is_premium"))
    }

    @Test
    fun aPremiumUserSkipsTheSplash() {
        // Held by the store before the start: the application's billing connection finds it.
        BillingClient.recordTestPurchase(app.getString(R.string.in_app_key))
        // Idling lets the application's billing connection find the recorded purchase before any
        // activity starts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppUtils.getBoolean(app, "is_premium"))

        assertEquals(mainScreen, launch().component!!.className)
        // The analytics log line must name main as the next screen.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event splash_end") && "next=main" in it.msg })
        assertFalse(ColdStartFlag.isPending())
    }

    @Test
    fun aLowRamDeviceSkipsTheSplashAndTheMainScreenShowsTheColdStartPaywallOnce() {
        // A low-RAM device skips the splash. The local main() launches and builds MainActivity
        // afresh on each call.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setIsLowRamDevice(true)
        fun main(): MainActivity {
            val intent = launch()
            assertEquals(mainScreen, intent.component!!.className)
            return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { ComposeTree.settle() }
        }
        val first = main()
        assertTrue("Go Premium" in ComposeTree.texts(first.window.decorView))
        ComposeTree.click(first.window.decorView, "Not now")
        ComposeTree.settle()
        // Dismissing the paywall leaves navigation at the start route.
        assertTrue(first.appNavigator!!.navController.currentDestination!!.hasRoute(StartRoute::class))
        // A second launch in the same test also lands on the start route; the assertion checks
        // only the destination.
        assertTrue(main().appNavigator!!.navController.currentDestination!!.hasRoute(StartRoute::class))
    }

    @Test
    fun offlineEndsTheSplashAtOnceAndADeepLinkReachesTheMainScreen() {
        // A null active network makes the device offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A route that should reach MainActivity unchanged in its extra.
        val route = "{\"type\":\"unnamed.RouteRequest\",\"text\":\"hello\",\"from\":\"shared\"}"
        val splash = splash(launch(route))
        // Offline, the splash finishes during setup instead of waiting for its timers.
        assertTrue(splash.isFinishing)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(mainScreen, main.component!!.className)
        // The route extra is forwarded exactly as given.
        assertEquals(route, main.getStringExtra("route"))
    }

    @Test
    fun launchModes() {
        // Each case pins one combination of the four flags to a mode; what each position means
        // lives in LaunchModeResolver.
        assertEquals(LaunchMode.RESUME_SPLASH, LaunchModeResolver.resolve(true, false, true, true))
        assertEquals(LaunchMode.FINISH, LaunchModeResolver.resolve(true, false, false, false))
        assertEquals(LaunchMode.MAIN, LaunchModeResolver.resolve(true, true, false, false))
        assertEquals(LaunchMode.NO_SPLASH, LaunchModeResolver.resolve(false, true, false, true))
    }
}

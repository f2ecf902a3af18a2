/*
 * Robolectric tests of MainActivity as a user meets it: translating through LocalServers, picking
 * languages, deep links, the cold-start paywall, the home native ad, the exit dialog,
 * interstitials, the remove-ads purchase and the clipboard watcher below Android 10. The server
 * starts once for the class. Each test begins with a fresh preferences holder, no pending cold
 * start, an empty AdManager and the startup offer marked as declined. Purchases recorded in
 * BillingClient are cleared after each test. Screens are read through ComposeTree texts on the
 * decor view or the top window, and the ad through the container's visibility and its headline.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import app.util.AppUtils
import app.util.PreferencesManager
import com.android.billingclient.api.BillingClient
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.TranslateApplication
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard.ClipboardActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard.ClipboardService
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp.InAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import unnamed.AdManager
import unnamed.ColdStartFlag
import unnamed.DeepLinkIntents
import unnamed.InterstitialState
import unnamed.RouteRequest
import unnamed.ScreenRoute
import unnamed.StartRoute
import unnamed.StartupPrompts

/** The newest main screen, translating through the local stand-in of the translate service. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The Robolectric application, used for intents, preferences, strings and the clipboard.
     */
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        // JvmStatic gives JUnit the static method that BeforeClass needs, so one server serves
        // every test in the class.
        @BeforeClass
        @JvmStatic
        fun startServer() = LocalServers.start()
    }

    @Before
    fun freshUser() {
        // The preferences holder is static. Clearing it makes this test read its own application's
        // preferences.
        PreferencesManager.instance = null
        ColdStartFlag.setPending(false)
        // Forgets the ad state held by the AdManager singleton from earlier tests.
        AdManager.instance.clear()
        // Tests that want the startup offer set this back to false before opening.
        AppUtils.putBoolean(app, StartupPrompts.DECLINED, true)
    }

    /**
     * Clears purchases made with recordTestPurchase so that a bought state does not carry into the
     * next test.
     */
    @After
    fun noPurchases() = BillingClient.clearTestPurchases()

    private fun open(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> {
        // setup takes the activity through create, start and resume, and the settle then draws its
        // first frame.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ComposeTree.settle()
        return controller
    }

    private fun texts(activity: Activity) = ComposeTree.texts(activity.window.decorView)

    /**
     * Polls through LocalServers.idleUntil until text appears on the activity's screen.
     */
    private fun waitFor(text: String, activity: Activity) = LocalServers.idleUntil { text in texts(activity) }

    /** Opens the picker from the language shown as [current] and chooses the one found by [search]. */
    private fun choose(activity: Activity, current: String, search: String, choice: String) {
        // Tapping the shown language opens the picker, which becomes the top window.
        ComposeTree.click(activity.window.decorView, current)
        // The search goes into the picker's first text field, and the choice is tapped by its full
        // label.
        ComposeTree.type(ComposeTree.topWindow(), 0, search)
        ComposeTree.click(ComposeTree.topWindow(), choice)
    }

    /**
     * The ad counts as shown only when the container is visible and its headline is "Placeholder
     * ad". A missing headline view gives null, which counts as not shown.
     */
    private fun adShows(activity: MainActivity) =
        activity.getBinding().nativeAdContainer.visibility == View.VISIBLE &&
            activity.findViewById<TextView>(R.id.ad_headline)?.text == "Placeholder ad"

    @Test
    fun translatesBetweenTheChosenLanguagesWhichStayAfterARestart() {
        val controller = open()
        val main = controller.get()
        // The pair the screen shows before any choice, and the input hint.
        assertTrue(texts(main).containsAll(listOf("English", "French", "Enter text")))
        // "spa" filters the list so that "Spanish (español)" can be tapped.
        choose(main, "French", "spa", "Spanish (español)")
        ComposeTree.type(main.window.decorView, 0, "good morning")
        waitFor("buenos días", main)
        // Replacing the input translates the new text.
        ComposeTree.type(main.window.decorView, 0, "thank you very much")
        waitFor("muchas gracias", main)
        choose(main, "Spanish", "ger", "German (Deutsch)")
        // For English to German, the screen shows this error text instead of a translation.
        waitFor("Some thing went wrong. Try Again", main)

        controller.pause().stop().destroy()
        // A new activity shows the last pair, so the choice was saved.
        assertTrue(texts(open().get()).containsAll(listOf("English", "German")))
    }

    @Test
    fun aDeepLinkOpensItsRoute() {
        // The saved target language is Spanish, so the linked text is translated into it.
        AppUtils.saveString(app, "target_language_code_online", "es")
        AppUtils.saveString(app, "target_language_name_online", "Spanish")
        // The route extra holds a RouteRequest encoded by DeepLinkIntents.
        val link = Intent(app, MainActivity::class.java).putExtra("route", DeepLinkIntents.encode(RouteRequest("good morning", "shared")))
        val main = open(link).get()
        waitFor("buenos días", main)
        assertTrue("good morning" in texts(main))
        // The navigator is on the RouteRequest destination.
        assertTrue(main.appNavigator!!.navController.currentDestination!!.hasRoute(RouteRequest::class))
        // The extra is gone from the intent the test passed in, so a later look at the same intent
        // would not open the route again.
        assertNull(link.getStringExtra("route"))
    }

    @Test
    fun aFreeUserSeesTheHomeAdAndThePendingColdStartPaywallUntilTheStoreHoldsThePurchase() {
        // A pending cold start asks for the paywall on opening.
        ColdStartFlag.setPending(true)
        val main = open().get()
        // The paywall is the ScreenRoute destination, showing "Go Premium".
        assertTrue(main.appNavigator!!.navController.currentDestination!!.hasRoute(ScreenRoute::class))
        assertTrue("Go Premium" in texts(main))
        // Showing the paywall clears the pending flag.
        assertFalse(ColdStartFlag.isPending())
        ComposeTree.click(main.window.decorView, "Not now")
        ComposeTree.settle()
        // Once the paywall is dismissed with Not now, the home ad shows.
        assertTrue(adShows(main))

        // Bought elsewhere: the next return to the app finds it.
        BillingClient.recordTestPurchase(app.getString(R.string.in_app_key))
        (app as TranslateApplication).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        // A purchase recorded while the app is open is picked up when the application's ON_START
        // handler runs, and the ad goes away.
        ComposeTree.settle()
        assertFalse(adShows(main))
    }

    @Test
    fun aUserWhoBoughtSeesNeitherTheAdNorThePaywall() {
        // Held by the store before the start: the application's billing connection finds it.
        BillingClient.recordTestPurchase(app.getString(R.string.in_app_key))
        // Settling lets the application's billing connection see the purchase before the screen
        // opens.
        ComposeTree.settle()
        ColdStartFlag.setPending(true)
        // The cold start is pending and the offer is not declined, yet the assertions below expect
        // neither the paywall nor the ad.
        AppUtils.putBoolean(app, StartupPrompts.DECLINED, false)
        val main = open().get()
        assertFalse(adShows(main))
        // The banner for the startup offer stays off for a buyer.
        assertEquals(false, main.showBanner.value)
        assertEquals(View.GONE, main.getBinding().nativeAdContainer.visibility)
        // The buyer lands on StartRoute rather than the paywall's ScreenRoute.
        assertTrue(main.appNavigator!!.navController.currentDestination!!.hasRoute(StartRoute::class))
    }

    @Test
    fun backOpensTheExitDialogWithTheExitAd() {
        val main = open().get()
        // Back does not finish the activity. It opens a dialog with its own ad.
        main.onBackPressedDispatcher.onBackPressed()
        ComposeTree.settle()
        val dialog = ComposeTree.topWindow()
        assertTrue("Exit the app?" in ComposeTree.texts(dialog))
        assertEquals("Placeholder ad", dialog.findViewById<TextView>(R.id.ad_headline).text)
        // Stay closes the dialog and leaves the activity running.
        ComposeTree.click(dialog, "Stay")
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        ComposeTree.settle()
        // On the second back, Exit finishes the activity.
        ComposeTree.click(ComposeTree.topWindow(), "Exit")
        assertTrue(main.isFinishing)
    }

    @Test
    fun anInterstitialRequestShowsTheNoticeThenTheAd() {
        val main = open().get()
        // The handler is set once MainActivity is open. show first brings up a notice.
        AdManager.interstitialHandler!!.show()
        ComposeTree.settle()
        // Continue on the notice leads to the interstitial.
        ComposeTree.click(ComposeTree.topWindow(), "Continue")
        assertTrue(InterstitialState.showing)
        // The ad's close button is found among the top window's touchable views by its text.
        val close = ComposeTree.topWindow().touchables.first { it is Button && it.text == "Close ad" }
        close.performClick()
        ComposeTree.settle()
        assertFalse(InterstitialState.showing)
        // After the interstitial closes, the home ad is back.
        assertTrue(adShows(main))
    }

    @Test
    fun theRemoveAdsOfferLeadsToThePurchaseAfterWhichTheAdsGoAndComeBackWithoutIt() {
        // With the offer not declined, the top window shows the Remove ads offer.
        AppUtils.putBoolean(app, StartupPrompts.DECLINED, false)
        val main = open().get()
        assertTrue(adShows(main))
        ComposeTree.click(ComposeTree.topWindow(), "Remove ads")
        // The offer starts InAppActivity for a result.
        val purchase = shadowOf(main).nextStartedActivityForResult
        assertEquals(InAppActivity::class.java.name, purchase.intent.component!!.className)

        BillingClient.recordTestPurchase(app.getString(R.string.in_app_key))
        // InAppActivity is run with the same intent after the store holds the purchase.
        Robolectric.buildActivity(InAppActivity::class.java, purchase.intent).setup()
        ComposeTree.settle()
        // Even with a cancelled result, the ads go off, because the purchase recorded in the store
        // decides.
        shadowOf(main).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null)
        ComposeTree.settle()
        assertEquals(false, main.adsEnabled.value)
        assertEquals(View.GONE, main.getBinding().nativeAdContainer.visibility)

        // Setting is_premium back to false turns the ads on again, as adsEnabled and the visible
        // ad show.
        AppUtils.setBoolean(app, "is_premium", false)
        ComposeTree.settle()
        assertEquals(true, main.adsEnabled.value)
        assertTrue(adShows(main))
    }

    @Test
    fun theOfferDeclinedForGoodDoesNotComeBack() {
        AppUtils.putBoolean(app, StartupPrompts.DECLINED, false)
        val first = open().get()
        // Don't ask again turns the banner off for this screen and for any screen opened later.
        ComposeTree.click(ComposeTree.topWindow(), "Don't ask again")
        assertEquals(false, first.showBanner.value)
        assertEquals(false, open().get().showBanner.value)
    }

    @Test
    fun belowAndroid10TheClipboardWatcherStartsAndEachCopyOpensTheClipboardScreen() {
        // Clipboard watching is turned on in preferences.
        AppUtils.putBoolean(app, "enable_copy", true)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is set to 28 only while the activity opens, and restored in finally so the rest
        // of the test and later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            open()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // Opening the activity started ClipboardService.
        val watcher = shadowOf(app).nextStartedService
        assertEquals(ClipboardService::class.java.name, watcher.component!!.className)
        // The service is created and started from the very intent the activity sent.
        Robolectric.buildService(ClipboardService::class.java, watcher).create().startCommand(0, 1)
        AppUtils.saveString(app, "target_language_code_online", "es")
        AppUtils.saveString(app, "target_language_name_online", "Spanish")
        // Each copy must open ClipboardActivity with from set to "service", and that screen must
        // show the expected Spanish text.
        for ((copied, translation) in listOf("see you tomorrow" to "Te ves mañana", "good morning" to "buenos días")) {
            app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("text", copied))
            val opened = shadowOf(app).nextStartedActivity
            assertEquals("service", opened.getStringExtra("from"))
            waitFor(translation, Robolectric.buildActivity(ClipboardActivity::class.java, opened).setup().get())
        }
    }
}

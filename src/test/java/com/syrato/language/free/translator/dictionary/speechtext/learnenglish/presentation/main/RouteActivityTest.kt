/*
 * Robolectric tests that open RouteActivity with a route in its intent and read the Compose texts
 * under its window's decor view. The local servers start once for the class. Before each test, the
 * cached preferences instance is cleared and Spanish is saved as the online target. A well-formed
 * route should show its text beside the Spanish translation. A route that does not parse as JSON
 * should fall back to the start screen's labels.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main

import android.content.Intent
import app.util.AppUtils
import app.util.PreferencesManager
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.RouteRequest

/** The route screen, translating through the local stand-in of the translate service. */
@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LocalServers.start()
    }

    @Before
    fun spanishChosenEarlier() {
        // Dropping the singleton makes the next read build it again over the values saved below.
        PreferencesManager.instance = null
        AppUtils.saveString(app, "target_language_code_online", "es")
        AppUtils.saveString(app, "target_language_name_online", "Spanish")
    }

    @Test
    fun aSharedTextShowsWithItsTranslation() {
        val screen = Robolectric.buildActivity(RouteActivity::class.java, RouteActivity.newIntent(app, RouteRequest("the house", "shared"))).setup().get()
        val root = screen.window.decorView
        // The translation arrives asynchronously, so the test polls until the Spanish text is on
        // screen before checking the source text.
        LocalServers.idleUntil { "La casa" in ComposeTree.texts(root) }
        assertTrue("the house" in ComposeTree.texts(root))
    }

    @Test
    fun aRouteThatIsNotJsonShowsTheStartScreen() {
        val intent = Intent(app, RouteActivity::class.java).putExtra("route", "{not json")
        val root = Robolectric.buildActivity(RouteActivity::class.java, intent).setup().get().window.decorView
        ComposeTree.settle()
        assertTrue(ComposeTree.texts(root).containsAll(listOf("English", "Spanish", "Enter text")))
    }
}

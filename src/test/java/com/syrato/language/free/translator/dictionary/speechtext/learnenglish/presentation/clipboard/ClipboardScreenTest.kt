/*
 * Drives ClipboardActivity through its Compose semantics with ComposeTree, translating through the
 * local server started once for the class. Before each test Spanish is saved as the target. Each
 * test opens the screen with an intent holding the copied text, then runs the looper until the
 * expected text appears. The tests cover an edit, a language picked through search, speech on each
 * side, an empty clip, a pair the server can't translate, and closing on pause.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.clipboard

import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.util.AppUtils
import app.util.PreferencesManager
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers
import java.util.Locale
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowTextToSpeech
import unnamed.SpeakingState

/** The newest clipboard screen, translating through the local stand-in of the translate service. */
@RunWith(RobolectricTestRunner::class)
class ClipboardScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LocalServers.start()
    }

    @Before
    fun spanishChosenEarlier() {
        // Clears the static preferences holder so it is built again over this test's application
        // before the target language is saved.
        PreferencesManager.instance = null
        AppUtils.saveString(app, "target_language_code_online", "es")
        AppUtils.saveString(app, "target_language_name_online", "Spanish")
    }

    private fun open(clip: String?): ActivityController<ClipboardActivity> {
        val intent = Intent(app, ClipboardActivity::class.java).putExtra("from", "service")
        // A null clip leaves the extra out entirely, which the empty-clip test relies on.
        if (clip != null) intent.putExtra("clip_board_data", clip)
        return Robolectric.buildActivity(ClipboardActivity::class.java, intent).setup()
    }

    private fun waitFor(text: String, screen: ClipboardActivity) =
        LocalServers.idleUntil { text in ComposeTree.texts(screen.window.decorView) }

    @Test
    fun theCopiedTextShowsInSpanishAndSoDoesAnEdit() {
        val screen = open("good morning").get()
        waitFor("buenos días", screen)
        assertTrue(screen.viewModel.uiState.value.loaded)
        // Field 0 is the source text. Setting it starts a new translation, which waitFor then
        // awaits.
        ComposeTree.type(screen.window.decorView, 0, "thank you very much")
        waitFor("muchas gracias", screen)
    }

    @Test
    fun catalanChosenThroughTheSearchTranslatesAndStays() {
        val screen = open("good morning").get()
        waitFor("buenos días", screen)
        // Clicking the target language label opens the language dialog in a new window, which
        // topWindow returns.
        ComposeTree.click(screen.window.decorView, "Spanish")
        ComposeTree.type(ComposeTree.topWindow(), 0, "cat")
        // drop(2) skips the dialog's first two texts. After "cat" is typed, only the title and
        // Catalan remain.
        assertEquals(listOf("Select language", "Catalan (català)"), ComposeTree.texts(ComposeTree.topWindow()).drop(2))
        ComposeTree.click(ComposeTree.topWindow(), "Catalan (català)")
        waitFor("bon dia", screen)
        // A second screen opened afterwards shows Catalan, so the choice was saved.
        waitFor("Catalan", open("good morning").get())
    }

    /** A tap on the speaker, read before the engine (which finishes at once here) reports the end. */
    private fun press(screen: ClipboardActivity, label: String) {
        var node: SemanticsNode? = ComposeTree.node(screen.window.decorView, label)
        // Climbs to the nearest node with a click action. Unlike ComposeTree.click, it does not
        // settle afterwards, so the speaking state can still be read.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun eachSideIsSpokenAndItsSpeakerStopsIt() {
        // Both locales are made available before the screen opens.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("en"))
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("es"))
        val screen = open("good morning").get()
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Init success is reported by hand; the speakers appear only after it.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor("Speak Spanish", screen)

        press(screen, "Speak English")
        assertEquals("good morning", engine.lastSpokenText)
        assertEquals(SpeakingState("source"), screen.tts.speakingState.value)
        // A second press on the speaker that is playing stops the engine and clears the speaking
        // state.
        press(screen, "Speak English")
        assertTrue(engine.isStopped)
        assertNull(screen.tts.speakingState.value)

        press(screen, "Speak Spanish")
        assertEquals("buenos días", engine.lastSpokenText)
        assertEquals(Locale.forLanguageTag("es"), engine.currentLanguage)
        assertEquals(SpeakingState("target"), screen.tts.speakingState.value)
        // Settling lets the engine report the end, which clears the state.
        ComposeTree.settle()
        assertNull(screen.tts.speakingState.value)
    }

    @Test
    fun anEmptyClipAsksForNoTranslation() {
        val screen = open(null).get()
        ComposeTree.settle()
        val state = screen.viewModel.uiState.value
        assertTrue(state.loaded)
        // The translation stays empty with no request made.
        assertEquals("", state.translation)
        // No speaker before the speech engine says which language it can speak.
        assertEquals(listOf("English", "Spanish", "Close"), ComposeTree.texts(screen.window.decorView).filter { it.isNotEmpty() })
    }

    @Test
    fun aPairTheTranslatorLacksShowsTheError() {
        // Japanese: the stand-in server has no path from English to it.
        AppUtils.saveString(app, "target_language_code_online", "ja")
        AppUtils.saveString(app, "target_language_name_online", "Japanese")
        // The failed request shows this error text on the screen.
        waitFor("Some thing went wrong. Try Again", open("thank you").get())
    }

    @Test
    fun pausingClosesTheScreen() {
        // Pausing right after setup is enough to make the activity finish.
        val screen = open("good morning").pause().get()
        assertTrue(screen.isFinishing)
    }
}

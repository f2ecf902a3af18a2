/*
 * Robolectric tests of the magic translation bubble. MagicBubbleService adds an ImageView bubble
 * to the window manager, and later a panel or a popup; ScreenReaderService supplies the visible
 * text nodes, and LocalServers returns the translations. Each test starts the service with a
 * "magic.START" intent and connects a reader over a fake application window built from
 * AccessibilityNodeInfo nodes. It then taps the bubble with a down and up pair and polls the
 * window manager's views until one shows the expected text. Static state
 * (PreferencesManager.instance, ScreenPixels.screen, ScreenReaderService.packageListener) is reset
 * around the tests so that values do not carry from one test to the next. Native graphics mode
 * gives bitmaps real pixels, which the bubble drawing check and the screenshot text rely on.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import android.widget.ImageView
import app.util.PreferencesManager
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.RouteActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.MagicBubbleService
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.ScreenReaderService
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import unnamed.Language
import unnamed.LanguageSide
import unnamed.LanguageStore
import unnamed.MagicBubbleState
import unnamed.RouteRequest

/**
 * The bubble as a user meets it: started, tapped over a screen whose text the screen reader sees
 * (or, without text nodes, reads from a screenshot), and stopped from its notification. The
 * translations come from the local translate server; the user's languages are English to Spanish.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScreenPixels::class])
class MagicBubbleTest {
    /**
     * Used to resolve string resources, to reach the WindowManager and to read the activities that
     * were started.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The connected reader: the service keeps only a weak reference to it, as the system holds it on a device. */
    private var reader: ScreenReaderService? = null

    @Before
    fun setUp() {
        // Cleared before the test as well as after it, so LanguageStore and the service read this
        // test's application rather than a holder left by an earlier test.
        PreferencesManager.instance = null
        LocalServers.start()
        // Overlay permission is reported as granted before any service starts.
        ShadowSettings.setCanDrawOverlays(true)
        // Spanish is saved as the target. The panel header "English → Spanish" shows the source
        // side is English.
        LanguageStore(app).save(LanguageSide.TARGET, Language("es", "Spanish"))
    }

    @After
    fun tearDown() {
        // screen is static, so a bitmap left here would be copied into every later screenshot.
        ScreenPixels.screen = null
        // The app's preferences holder is static: the next test starts on its own app's preferences.
        PreferencesManager.instance = null
    }

    @Test
    fun startShowsTheNotificationAndTheBubble_stopRemovesThem() {
        // create, then startCommand with start id 1. The stop action is delivered later as start
        // id 2.
        val controller = Robolectric.buildService(MagicBubbleService::class.java, Intent("magic.START")).create().startCommand(0, 1)
        val service = controller.get()

        val notification = shadowOf(service).lastForegroundNotification
        // The notification id and channel the service is expected to use in the foreground.
        assertEquals(4311, shadowOf(service).lastForegroundNotificationId)
        assertEquals("magic_translation", notification.channelId)
        assertEquals(app.getString(R.string.magic_notification_title), shadowOf(notification).contentTitle)
        // single fails unless there is exactly one ImageView window, the bubble.
        val bubble = windows().single { it is ImageView }
        assertTrue(MagicBubbleState.isRunning.value)
        // Drawn over a white screen, the bubble stands out from it.
        val shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The bubble has to be laid out before draw can paint it at 100 by 100.
        bubble.layout(0, 0, 100, 100)
        bubble.draw(Canvas(shot))
        // The pixel at (2, 2) is no longer white, so the bubble paints over the corner of its
        // area.
        assertTrue(shot.getPixel(2, 2) != Color.WHITE)

        // The Stop action is found by its localized title.
        val stop = notification.actions.single { it.title == app.getString(R.string.stop) }
        // The saved intent inside the action's PendingIntent is sent to the same service, as a tap
        // on the notification button would send it.
        controller.withIntent(shadowOf(stop.actionIntent).savedIntent).startCommand(0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        // After destroy, no window of the service is left on the window manager.
        assertTrue(windows().isEmpty())
        assertFalse(MagicBubbleState.isRunning.value)
    }

    @Test
    fun tapShowsTheScreensTextsTranslatedInThePanel_andSpeaksOne() {
        val bubble = startBubble()
        // Two texts, one under another, so the tap gets the panel that lists several texts.
        connectReader("good morning", "thank you")

        tap(bubble)
        val panel = awaitWindowShowing("gracias")

        val texts = ComposeTree.texts(panel)
        // The header, each source text and each translation are all in the panel.
        assertTrue(texts.toString(), texts.containsAll(listOf("English → Spanish", "good morning", "buenos días", "thank you", "gracias")))
        // The speech engine reports ready, as the system's engine does once it is bound.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The Speak action says the first translation, "buenos días"; onInit SUCCESS was delivered
        // first so the engine counts as ready.
        ComposeTree.click(panel, app.getString(R.string.magic_speak))
        assertEquals("buenos días", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test
    fun oneTextShowsThePopup_whoseOpenDetailsOpensRouteActivity() {
        val bubble = startBubble()
        // A single text on screen, so the tap shows the popup rather than the panel.
        connectReader("good morning")

        tap(bubble)
        val popup = awaitWindowShowing("buenos días")
        ComposeTree.click(popup, app.getString(R.string.magic_open_details))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RouteActivity::class.java.name, opened.component!!.className)
        // The route extra must equal what RouteActivity.newIntent encodes for the same request, so
        // the popup and the activity agree on its format.
        assertEquals(RouteActivity.newIntent(app, RouteRequest("good morning", "shared")).getStringExtra("route"), opened.getStringExtra("route"))
        // The popup's view has no parent after Open details, so its window has been removed.
        assertFalse(popup.parent != null)
    }

    @Test
    fun withoutTextNodes_theScreenshotIsReadAndTranslated() {
        val bubble = startBubble()
        // A reader over a window with no child nodes, so there is no text for it to read from
        // nodes.
        connectReader()
        val size = app.resources.displayMetrics
        // A white bitmap the size of the display with "good morning" drawn in black at y 200.
        // ScreenPixels returns a copy of it as the screenshot's pixels.
        ScreenPixels.screen = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.WHITE)
            Canvas(it).drawText("good morning", 20f, 200f, Paint().apply { color = Color.BLACK; textSize = 40f; isAntiAlias = true })
        }

        tap(bubble)
        val popup = awaitWindowShowing("buenos días")

        assertTrue(ComposeTree.texts(popup).contains("good morning"))
        // No cache file whose name starts with magic_ocr is left behind once the screenshot has
        // been read.
        assertTrue(app.cacheDir.list()!!.none { it.startsWith("magic_ocr") })
    }

    @Test
    fun catalanPickedInTheLanguageScreen_isWhatTheNextTapTranslatesInto() {
        // With magic_mode 0 the screen opens the language picker as a dialog.
        val screen = Robolectric.buildActivity(
            MagicTranslationActivity::class.java, Intent(app, MagicTranslationActivity::class.java).putExtra("magic_mode", 0),
        ).setup()
        ComposeTree.settle()
        val picker = ShadowDialog.getLatestDialog()
        // The first text field of the picker filters the list to Catalan.
        ComposeTree.type(picker.window!!.decorView, 0, "Catalan")
        ComposeTree.click(picker.window!!.decorView, "Catalan (català)")
        ComposeTree.settle()
        // Choosing a language finishes the screen.
        assertTrue(screen.get().isFinishing)
        screen.destroy()

        val bubble = startBubble()
        connectReader("good morning")
        tap(bubble)
        // The next tap's translation is in Catalan, so the choice was stored where the bubble
        // reads it.
        awaitWindowShowing("bon dia")
    }

    @Test
    fun readerSkipsTextUnderAnUpperWindow_andTellsOtherAppsComingToTheFront() {
        // Two texts: "good morning" at y 300 to 360 and "thank you" at y 500 to 560.
        val reader = connectReader("good morning", "thank you")
        // A dialog spanning y 250 to 420 covers the first text but not the second.
        val dialogRoot = AccessibilityNodeInfo.obtain().apply { setBoundsInScreen(Rect(0, 250, 1080, 420)); isVisibleToUser = true }
        val dialog = window(dialogRoot, Rect(0, 250, 1080, 420))
        // The dialog is listed ahead of the app's window, and the test treats that place as the
        // upper window.
        shadowOf(reader).setWindows(listOf(dialog) + reader.windows)
        // Only the text that is not covered is returned.
        assertEquals(listOf("thank you"), reader.getVisibleTextNodes().map { it.text })

        val heard = ArrayList<String>()
        // packageListener is static. It is set for this test and cleared at its end.
        ScreenReaderService.packageListener = { heard.add(it) }
        // Window-change events from another app, from this app and from the system UI.
        for (pkg in listOf("com.example.mail", app.packageName, "com.android.systemui")) {
            reader.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg })
        }
        // Only the other app is reported; this app's own package and com.android.systemui are not.
        assertEquals(listOf("com.example.mail"), heard)
        ScreenReaderService.packageListener = null
    }

    /**
     * The views now added to the application's WindowManager, as Robolectric's shadow records
     * them. Windows the service adds and removes appear and disappear here.
     */
    private fun windows(): List<View> =
        (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views

    private fun startBubble(): View {
        Robolectric.buildService(MagicBubbleService::class.java, Intent("magic.START")).create().startCommand(0, 1)
        // single fails if the bubble is missing or is not the only ImageView window.
        return windows().single { it is ImageView }
    }

    /** The screen reader, connected by the system, over one app window holding [texts] one under another. */
    private fun connectReader(vararg texts: String): ScreenReaderService {
        // setupService creates the service. onServiceConnected is protected in
        // AccessibilityService, so reflection calls it as the system would when it binds.
        val reader = Robolectric.setupService(ScreenReaderService::class.java)
        ReflectionHelpers.callInstanceMethod<Any>(reader, "onServiceConnected")
        // The root spans the 1080 by 2000 area of its window.
        val root = AccessibilityNodeInfo.obtain().apply { setBoundsInScreen(Rect(0, 0, 1080, 2000)); isVisibleToUser = true }
        texts.forEachIndexed { i, text ->
            shadowOf(root).addChild(AccessibilityNodeInfo.obtain().apply {
                this.text = text
                // Each text spans x 40 to 600, one row 200 px below the previous: i = 0 gives y
                // 300 to 360, and i = 1 gives 500 to 560.
                setBoundsInScreen(Rect(40, 300 + 200 * i, 600, 360 + 200 * i))
                isVisibleToUser = true
            })
        }
        // Replaces the reader's window list with this single application window.
        shadowOf(reader).setWindows(listOf(window(root, Rect(0, 0, 1080, 2000))))
        // The field keeps a strong reference so the service's weak one stays valid during the
        // test.
        this.reader = reader
        return reader
    }

    private fun window(root: AccessibilityNodeInfo, bounds: Rect) = AccessibilityWindowInfo.obtain().also {
        // The windows are typed as application windows.
        shadowOf(it).setType(AccessibilityWindowInfo.TYPE_APPLICATION)
        shadowOf(it).setRoot(root)
        shadowOf(it).setBoundsInScreen(bounds)
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart and with no move between them,
        // dispatched straight to the bubble.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /** The overlay window that comes to show [text]. */
    private fun awaitWindowShowing(text: String): View {
        // Waits through LocalServers.idleUntil until some window's Compose texts include text,
        // then returns the first such window.
        LocalServers.idleUntil { windows().any { text in ComposeTree.texts(it) } }
        return windows().first { text in ComposeTree.texts(it) }
    }
}

package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.LocalServers
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.MagicBubbleService
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.ScreenReaderService
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScreenPixels::class])
class MagicBubbleTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServers.start()
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun windows(): List<View> =
        (shadowOf(context.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views

    private fun connectReader(vararg texts: String): ScreenReaderService {
        val reader = Robolectric.setupService(ScreenReaderService::class.java)
        ReflectionHelpers.callInstanceMethod<Any>(reader, "onServiceConnected")
        val root = AccessibilityNodeInfo.obtain().apply { setBoundsInScreen(Rect(0, 0, 1080, 2000)); isVisibleToUser = true }
        texts.forEachIndexed { i, text ->
            shadowOf(root).addChild(AccessibilityNodeInfo.obtain().apply {
                this.text = text
                setBoundsInScreen(Rect(100, 300 + 200 * i, 800, 380 + 200 * i))
                isVisibleToUser = true
            })
        }
        val window = AccessibilityWindowInfo.obtain()
        shadowOf(window).setType(AccessibilityWindowInfo.TYPE_APPLICATION)
        shadowOf(window).setRoot(root)
        shadowOf(window).setBoundsInScreen(Rect(0, 0, 1080, 2000))
        shadowOf(reader).setWindows(listOf(window))
        return reader
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun tapShowsTheScreensTextTranslated() {
        Robolectric.buildService(MagicBubbleService::class.java, Intent("magic.START")).create().startCommand(0, 1)
        val bubble = windows().single { it is ImageView }
        connectReader("good morning", "thank you")
        tap(bubble)
        LocalServers.idleUntil { windows().size > 1 }
        ComposeTree.settle()
        val panel = windows().last()
        println("TEXTS " + ComposeTree.texts(panel))
    }
}

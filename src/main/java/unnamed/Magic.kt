package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.MagicBubbleService
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.ScreenReaderService
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.hypot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bubble's languages: the app's source (LanguageStore) and the target chosen for the bubble in
 * its language screen, or the app's target until one is chosen.
 */
class LanguagePairs(context: Context) {
    private val store = LanguageStore(context)
    private val prefs = context.getSharedPreferences("magic_prefs", Context.MODE_PRIVATE)

    fun current(): LanguagePair {
        val pair = store.pair()
        val code = prefs.getString("target_code", null) ?: return pair
        return pair.copy(target = Language(code, prefs.getString("target_name", null) ?: code))
    }

    fun setTarget(language: Language) = prefs.edit().putString("target_code", language.code).putString("target_name", language.name).apply()
}

object MagicAnalytics {
    /** A translation shown in the bubble's panel. */
    @JvmStatic
    fun logTranslation(sourceLabel: String, targetName: String, targetCode: String) =
        AppLogger.log("magic_translation source=$sourceLabel target=$targetName ($targetCode)", "MagicAnalytics")
}

/** Whether the bubble runs; setting it to false stops the bubble service. */
object MagicBubbleState {
    @JvmField val runningState = MutableStateFlow(false)
    @JvmField val isRunning: StateFlow<Boolean> = runningState
}

sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()
    data class Failure(val error: Throwable) : Outcome<Nothing>()
}

/** A text node of the screen: its text and its bounds on screen. */
data class ProcessedObj(val text: String, val bounds: Rect)

/** A block of text with its bounds, in the coordinates of the image or screen it was read from. */
data class TextBlock(val bounds: Rect, val text: String, val lines: List<String>)

/** The blocks read from an image of the given size. */
class RecognizedText(val blocks: List<TextBlock>, val width: Int, val height: Int)

/** Text read from a picture of the screen of the given size. */
class ScreenScan(val text: RecognizedText, val width: Int, val height: Int) {
    /** The block's bounds on that picture (the recognizer may have read a scaled copy). */
    fun boundsOf(block: TextBlock): Rect {
        val sx = width.toFloat() / text.width
        val sy = height.toFloat() / text.height
        val b = block.bounds
        return Rect((b.left * sx).toInt(), (b.top * sy).toInt(), (b.right * sx).toInt(), (b.bottom * sy).toInt())
    }
}

/** A block of screen text in screen coordinates, with its translation once there is one. */
data class ScreenTextBlock(val bounds: Rect, val text: String, val lines: List<String>, val translation: String?)

object ScreenTextBlocks {
    /**
     * One block per text node. The nodes carry their text and screen bounds, so the screenshot
     * taken with them is not read here.
     */
    @JvmStatic
    fun fromNodes(nodes: List<ProcessedObj>, screenshot: Bitmap?): List<ScreenTextBlock> =
        nodes.map { ScreenTextBlock(it.bounds, it.text, listOf(it.text), null) }
}

/** Walks a window's accessibility nodes for the text shown inside the window. */
object ScreenTextCollector {
    @JvmField val SPACE_REGEX = Regex("\\s+")
    private const val MAX_DEPTH = 64

    @JvmStatic
    fun collect(node: AccessibilityNodeInfo, window: Rect, out: MutableList<ProcessedObj>, depth: Int) {
        if (depth > MAX_DEPTH || !node.isVisibleToUser) return
        val text = node.text
        val bounds = Rect()
        node.getBoundsInScreen(bounds)
        // The bounds are cut to the window; text outside it is not shown.
        if (!text.isNullOrBlank() && bounds.intersect(window)) out.add(ProcessedObj(text.toString(), bounds))
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { collect(it, window, out, depth + 1) }
        }
    }
}

/** The recognizer options for a source language: the Latin-script recognizer is the one the app has. */
object OcrLanguages {
    @JvmStatic
    fun forCode(code: String): TextRecognizerOptionsInterface = TextRecognizerOptions.DEFAULT_OPTIONS
}

/** Reads the text of an image file with ML Kit's text recognizer. */
class TextRecognizer(private val context: Context) {
    suspend fun recognize(path: String, options: TextRecognizerOptionsInterface): Outcome<RecognizedText> =
        withContext(Dispatchers.IO) {
            try {
                val image = InputImage.fromFilePath(context, Uri.fromFile(File(path)))
                val client = TextRecognition.getClient(options)
                val text = try {
                    Tasks.await(client.process(image))
                } finally {
                    client.close()
                }
                val blocks = text.textBlocks.map { block ->
                    TextBlock(block.boundingBox ?: Rect(), block.text, block.lines.map { it.text })
                }
                Outcome.Success(RecognizedText(blocks, image.width, image.height))
            } catch (e: ExecutionException) {
                Outcome.Failure(e.cause ?: e)
            } catch (e: IOException) {
                Outcome.Failure(e)
            }
        }
}

class BlockTranslations(val texts: List<String>, val detectedLanguage: String?)

/** Translates each block's text; the first failure fails the whole. */
class TranslateBlocks(private val api: TranslationApi) {
    suspend operator fun invoke(texts: List<String>, source: String, target: String): Outcome<BlockTranslations> =
        try {
            // The translate call reports no detected language, so only a named source is one.
            Outcome.Success(BlockTranslations(texts.map { api.translate(it, source, target) }, source.takeIf { it != Languages.AUTO }))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
}

object ErrorMessages {
    /** The message for a failed translation: a network one when the server could not be reached. */
    @JvmStatic
    fun of(error: Throwable): Int = when (error) {
        is java.net.ConnectException, is java.net.UnknownHostException, is java.net.SocketTimeoutException ->
            R.string.stt_error_network_error
        else -> R.string.v3_translation_error
    }
}

object Toasts {
    @JvmStatic
    fun show(context: Context, message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

object WindowUtils {
    /** The window type of views over other apps. */
    @JvmStatic
    @Suppress("DEPRECATION")
    val overlayType: Int
        get() = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE

    @JvmStatic
    fun removeView(windowManager: WindowManager, view: View) {
        if (view.parent != null) windowManager.removeView(view)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun displaySize(windowManager: WindowManager): Size = if (Build.VERSION.SDK_INT >= 30) {
        windowManager.maximumWindowMetrics.bounds.let { Size(it.width(), it.height()) }
    } else {
        android.graphics.Point().also { windowManager.defaultDisplay.getRealSize(it) }.let { Size(it.x, it.y) }
    }
}

object WindowContexts {
    /** A context for windows over other apps on the given display (API 30+). */
    @JvmStatic
    fun forOverlay(displayContext: Context): Context =
        displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null)
}

/** The lifecycle and saved state of the Compose views in the service's overlay windows; ends with the service. */
class OverlayOwner(service: LifecycleService) : SavedStateRegistryOwner {
    private val registry = LifecycleRegistry(this)
    private val savedState = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = registry
    override val savedStateRegistry get() = savedState.savedStateRegistry

    init {
        savedState.performRestore(null)
        registry.currentState = Lifecycle.State.RESUMED
        service.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) registry.currentState = Lifecycle.State.DESTROYED
        })
    }

    fun composeView(context: Context, content: @Composable () -> Unit) = ComposeView(context).apply {
        setViewTreeLifecycleOwner(this@OverlayOwner)
        setViewTreeSavedStateRegistryOwner(this@OverlayOwner)
        setContent { MaterialTheme { content() } }
    }
}

/** The block-selection overlay; the service keeps a slot for one, which this version never fills. */
class SelectionOverlay

/** What the translation panel shows: the languages and the blocks with their translations. */
class PanelContent(val code: Int, val sourceLabel: String, val targetLabel: String, val messages: List<ScreenTextBlock>)

/**
 * A panel over other apps, at the bottom of the screen. The service makes a plain one and only
 * closes it; [TranslationPanel] is the one it shows.
 */
open class MagicPanel(
    context: Context,
    owner: OverlayOwner,
    val windowManager: WindowManager,
    protected val service: MagicBubbleService,
) {
    protected open val content: @Composable () -> Unit = {}

    val view: View by lazy { owner.composeView(context) { content() } }

    val layoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowUtils.overlayType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.BOTTOM }

    fun isShowing(): Boolean = view.parent != null

    fun dismiss() {
        WindowUtils.removeView(windowManager, view)
    }
}

/** The panel of the screen's blocks and their translations; each translation can be spoken. */
class TranslationPanel(context: Context, owner: OverlayOwner, windowManager: WindowManager, service: MagicBubbleService) :
    MagicPanel(context, owner, windowManager, service) {
    var isTtsReady = false
    var textToSpeech: TextToSpeech? = TextToSpeech(context) { isTtsReady = it == TextToSpeech.SUCCESS }
    var languageCode = "en"
    private var shown by mutableStateOf<PanelContent?>(null)

    /** Sets what the panel shows; the caller adds the panel's window. */
    fun show(content: PanelContent) {
        shown = content
    }

    private fun speak(text: String) {
        val tts = textToSpeech?.takeIf { isTtsReady } ?: return
        tts.language = Locale.forLanguageTag(languageCode)
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "magic_panel")
    }

    override val content: @Composable () -> Unit = {
        shown?.let { panel ->
            Column(
                Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(16.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${panel.sourceLabel} → ${panel.targetLabel}", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    IconButton(onClick = {
                        // Closing the panel drops the translation state and shows the bubble again.
                        dismiss()
                        service.clearState()
                    }) { Icon(Icons.Filled.Close, stringResource(R.string.magic_close)) }
                }
                Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) {
                    panel.messages.forEach { block ->
                        Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(block.text, color = Color.Gray)
                                Text(block.translation.orEmpty())
                            }
                            IconButton(onClick = { speak(block.translation.orEmpty()) }) {
                                Icon(Icons.Filled.PlayArrow, stringResource(R.string.magic_speak))
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The popup of one block under its place on screen: the text, its translation and "open details". */
class TextPopup(
    context: Context,
    owner: OverlayOwner,
    private val windowManager: WindowManager,
    private val openDetails: (String, String) -> Unit,
) {
    private var text by mutableStateOf("")
    private var translation by mutableStateOf<String?>(null)

    private val view = owner.composeView(context) {
        Column(
            Modifier.widthIn(max = 320.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text, color = Color.Gray)
            Text(translation ?: "…")
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { openDetails(text, translation.orEmpty()) }) { Text(stringResource(R.string.magic_open_details)) }
                IconButton(onClick = ::dismiss) { Icon(Icons.Filled.Close, stringResource(R.string.magic_close)) }
            }
        }
    }

    private val layoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowUtils.overlayType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.START }

    /** Shows [text] under [bounds] (screen coordinates), waiting for its translation. */
    fun show(bounds: Rect, text: String) {
        this.text = text
        translation = null
        layoutParams.x = bounds.left
        layoutParams.y = bounds.bottom
        if (view.parent == null) windowManager.addView(view, layoutParams) else windowManager.updateViewLayout(view, layoutParams)
    }

    fun showTranslation(translation: String) {
        this.translation = translation
    }

    fun setHidden(hidden: Boolean) {
        view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    fun dismiss() {
        WindowUtils.removeView(windowManager, view)
    }
}

/**
 * The bubble over other apps. A tap translates the text on screen: one block in the popup, more
 * in the translation panel. It stays at a side of the screen where it was last dropped.
 */
class FloatingBubble(
    private val context: Context,
    val windowManager: WindowManager,
    private val prefs: SharedPreferences,
    private val service: MagicBubbleService,
) {
    val handler = Handler(Looper.getMainLooper())
    var isDragging = false

    val view: View = ImageView(context).apply {
        setImageResource(R.drawable.fav_icon)
        // The icon is white: the primary colour behind it shows it over any screen.
        setBackgroundColor(context.getColor(R.color.colorPrimary))
        contentDescription = context.getString(R.string.magic_translation)
    }

    private val size = (56 * context.resources.displayMetrics.density).toInt()

    val layoutParams = WindowManager.LayoutParams(
        size, size, WindowUtils.overlayType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.START }

    fun savedX(): Int = prefs.getInt("bubble_x", 0)

    fun savedY(): Int = prefs.getInt("bubble_y", WindowUtils.displaySize(windowManager).height / 3)

    fun onAttached() = snapToEdge()

    fun setHidden(hidden: Boolean) {
        view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    fun moveTo(x: Int, y: Int) {
        layoutParams.x = x
        layoutParams.y = y
        if (view.parent != null) windowManager.updateViewLayout(view, layoutParams)
    }

    /** Moves the bubble to the nearer side, inside the screen, and keeps the place. */
    fun snapToEdge() {
        val display = WindowUtils.displaySize(windowManager)
        val x = if (layoutParams.x + size / 2 < display.width / 2) 0 else display.width - size
        moveTo(x, layoutParams.y.coerceIn(0, (display.height - size).coerceAtLeast(0)))
        prefs.edit().putInt("bubble_x", layoutParams.x).putInt("bubble_y", layoutParams.y).apply()
    }

    /** Runs after the touch that made it, so the bubble is drawn again before it hides for the screenshot. */
    fun onTap() {
        handler.post { service.lifecycleScope.launch { translateScreen() } }
    }

    private suspend fun translateScreen() {
        val reader = ScreenReaderService.instance.get()
        if (reader == null) {
            Toasts.show(context, R.string.magic_reader_off)
            return
        }
        val blocks = service.extractScreenText(reader)
        when (blocks.size) {
            0 -> Toasts.show(context, R.string.magic_no_text)
            1 -> {
                // The block is already in screen coordinates: the scan is the screen itself.
                val screen = WindowUtils.displaySize(windowManager)
                val block = blocks[0].let { TextBlock(it.bounds, it.text, it.lines) }
                service.showBlockPopup(ScreenScan(RecognizedText(listOf(block), screen.width, screen.height), screen.width, screen.height), block)
            }
            else -> service.translateBlocks(blocks)
        }
    }
}

/** Drags the bubble, or taps it when the finger did not move. */
class BubbleTouchListener(private val bubble: FloatingBubble) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startX = bubble.layoutParams.x
                startY = bubble.layoutParams.y
                bubble.isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!bubble.isDragging && hypot(dx, dy) > ViewConfiguration.get(view.context).scaledTouchSlop) bubble.isDragging = true
                if (bubble.isDragging) bubble.moveTo(startX + dx.toInt(), startY + dy.toInt())
            }
            MotionEvent.ACTION_UP -> if (bubble.isDragging) {
                bubble.isDragging = false
                bubble.snapToEdge()
            } else {
                view.performClick()
                bubble.onTap()
            }
            MotionEvent.ACTION_CANCEL -> bubble.isDragging = false
        }
        return true
    }
}

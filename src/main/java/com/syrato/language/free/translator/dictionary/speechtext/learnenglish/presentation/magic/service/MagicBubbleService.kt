/*
 * Runs a foreground service that keeps a draggable bubble over other apps and translates text read
 * from the screen into the current language pair. The "magic.START" action does the setup:
 * notification, overlay context, the popup and panels, then the bubble. It also sets the shared
 * running flag, and a coroutine stops the service when that flag turns false. Screen text comes
 * from accessibility nodes or from OCR of a screenshot taken while the overlays are hidden, and is
 * then shown in the popup or the translation panel. translateJob, currentBlocks and the language
 * labels hold the state of the latest translation, and clearState resets it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Choreographer
import android.view.ContextThemeWrapper
import android.view.Display
import android.view.WindowManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.RouteActivity
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash.StartActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AppLocale
import unnamed.BubbleTouchListener
import unnamed.ErrorMessages
import unnamed.FloatingBubble
import unnamed.LanguagePairs
import unnamed.Languages
import unnamed.MagicAnalytics
import unnamed.MagicBubbleState
import unnamed.MagicPanel
import unnamed.OcrLanguages
import unnamed.Outcome
import unnamed.OverlayOwner
import unnamed.PanelContent
import unnamed.RecognizedText
import unnamed.RouteRequest
import unnamed.ScreenScan
import unnamed.ScreenTextBlock
import unnamed.ScreenTextBlocks
import unnamed.SelectionOverlay
import unnamed.TextBlock
import unnamed.TextPopup
import unnamed.TextRecognizer
import unnamed.Toasts
import unnamed.Trackers
import unnamed.TranslateBlocks
import unnamed.TranslationApi
import unnamed.TranslationPanel
import unnamed.WindowContexts
import unnamed.WindowUtils

/**
 * Overlay views and windowManager are built only in the "magic.START" branch, and a non-null
 * bubbleView is what makes a repeated start return early.
 */
@AndroidEntryPoint
class MagicBubbleService : LifecycleService() {
    @Inject
    lateinit var recognizer: TextRecognizer

    @Inject
    lateinit var translationApi: TranslationApi

    @Inject
    lateinit var translateBlocks: TranslateBlocks

    @Inject
    lateinit var languagePairs: LanguagePairs

    /**
     * Set only in the start branch. scanScreen reads it, so it needs the start branch to have run.
     */
    private lateinit var windowManager: WindowManager
    private var bubbleView: FloatingBubble? = null
    private var panel: MagicPanel? = null
    private var popup: TextPopup? = null
    private var ttsPanel: TranslationPanel? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var selectionOverlay: SelectionOverlay? = null
    private var lastOcrResult: ScreenScan? = null

    /**
     * Holds the popup's in-flight translation. showBlockPopup cancels the previous job before
     * launching a new one, and clearState cancels it too.
     */
    private var translateJob: Job? = null

    /**
     * Holds a value only after translateBlocks succeeds; clearState sets it back to null.
     */
    private var currentBlocks: List<ScreenTextBlock>? = null

    private var lastText: String? = null

    /**
     * sourceLangLabel is written on a successful translateBlocks. Both labels are nulled by
     * clearState.
     */
    private var sourceLangLabel: String? = null
    private var targetLangLabel: String? = null
    private var lastTranslation: String? = null

    // Hilt's generated injection does not run here: the service sets its fields from the app's classes.
    override fun onCreate() {
        super.onCreate()
        // These are assigned before any onStartCommand, so recognizeText and the translate methods
        // always find them set.
        recognizer = TextRecognizer(this)
        translationApi = TranslationApi()
        translateBlocks = TranslateBlocks(translationApi)
        languagePairs = LanguagePairs(this)
    }

    /**
     * An empty or missing stored tag leaves base unchanged. For example, a stored "de" on API 30
     * wraps base in a configuration context with a German locale list, so this service's getString
     * calls resolve German resources.
     */
    override fun attachBaseContext(base: Context) {
        var context = base
        val localeConfig = AppLocale.config(base)
        val language = localeConfig.preferences.getString("translatorAppLanguage", "") ?: ""
        // Below API 33 the app language is applied through a configuration context
        val configuration = if (localeConfig.sdkInt < Build.VERSION_CODES.TIRAMISU && language.isNotEmpty()) {
            Configuration().apply { setLocales(LocaleList.forLanguageTags(language)) }
        } else {
            null
        }
        if (configuration != null) {
            context = base.createConfigurationContext(configuration) ?: base
        }
        super.attachBaseContext(context)
    }

    /**
     * Given to TextPopup as its callback. The translation argument is not forwarded; only the
     * source text goes into the route request. FLAG_ACTIVITY_NEW_TASK is needed because the
     * activity is started from a service context.
     */
    private fun openDetails(text: String, translation: String) {
        popup?.dismiss()
        startActivity(
            RouteActivity.newIntent(
                this,
                RouteRequest(text, "shared")
            ).putExtra("from_magic_bubble", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service after
     * killing it. Only "magic.START" builds anything; a start while the bubble exists changes
     * nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        when (intent?.action) {
            "magic.START" -> {
                if (bubbleView != null) return START_NOT_STICKY
                // Without overlay permission the bubble cannot be added, so the service stops
                // right away.
                if (!Settings.canDrawOverlays(this)) return stopSelf().let { START_NOT_STICKY }

                NotificationManagerCompat.from(this).createNotificationChannel(
                    NotificationChannelCompat.Builder("magic_translation", NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(getString(R.string.magic_translation))
                        .setShowBadge(false)
                        .build()
                )

                // If the package manager gives no launch intent, an explicit launcher intent for
                // StartActivity is used instead.
                val launch = (packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(this, StartActivity::class.java))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    .putExtra("from_notification", true)
                // Request codes 0 and 1 keep the content and stop PendingIntents apart.
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
                val contentIntent = PendingIntent.getActivity(
                    this, 0, launch,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )

                // The "magic.STOP" action falls into the else branch of onStartCommand, which
                // stops the service.
                val stopIntent = PendingIntent.getService(
                    this, 1,
                    Intent(this, MagicBubbleService::class.java)
                        .setAction("magic.STOP"),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )

                val builder = NotificationCompat.Builder(this, "magic_translation").apply {
                    setSmallIcon(R.drawable.fav_icon)
                    setContentTitle(getString(R.string.magic_notification_title))
                    setContentText(getString(R.string.magic_notification_text))
                    setContentIntent(contentIntent)
                    addAction(0, getString(R.string.stop), stopIntent)
                    setOngoing(true)
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setCategory(NotificationCompat.CATEGORY_SERVICE)
                    setSilent(true)
                }

                // The special-use type is passed only on API 34 and later; earlier versions get 0.
                ServiceCompat.startForeground(
                    this,
                    4311,
                    builder.build(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0,
                )

                // On API 30 and later, overlays are built from a window context on the default
                // display; earlier versions use the service itself.
                val overlayContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowContexts.forOverlay(createDisplayContext(getSystemService(DisplayManager::class.java).getDisplay(Display.DEFAULT_DISPLAY)))
                } else {
                    this@MagicBubbleService
                }
                // Overlay views inflate with the app theme, and AppLocale.apply is applied to the
                // same wrapper. The popup, both panels and the bubble share this context, the
                // owner and windowManager.
                val themedContext = ContextThemeWrapper(overlayContext, R.style.AppTheme_NoActionBar)
                AppLocale.apply(themedContext)
                windowManager = themedContext.getSystemService(WindowManager::class.java)
                val owner = OverlayOwner(this@MagicBubbleService)
                popup = TextPopup(themedContext, owner, windowManager, ::openDetails)
                panel = MagicPanel(themedContext, owner, windowManager, this)
                ttsPanel = TranslationPanel(themedContext, owner, windowManager, this)

                val prefs = getSharedPreferences("magic_prefs", MODE_PRIVATE)

                // The bubble's last position is read from "magic_prefs" through savedX and savedY.
                val bubble = FloatingBubble(themedContext, windowManager, prefs, this)
                this.bubbleView = bubble
                // If attaching the bubble throws, the service stops before the running flag or
                // analytics are touched.
                try {
                    val bubbleParams = bubble.layoutParams
                    bubbleParams.x = bubble.savedX()
                    bubbleParams.y = bubble.savedY()
                    val bubbleViewInflated = bubble.view
                    val touchListener = BubbleTouchListener(bubble)

                    bubbleViewInflated.setOnTouchListener(touchListener)
                    windowManager.addView(bubbleViewInflated, bubbleParams)
                    bubble.onAttached()
                } catch (_: Throwable) {
                    stopSelf()
                    return START_NOT_STICKY
                }

                // Set to true only after the bubble is attached. The coroutine then waits for any
                // writer to set it false and stops the service; running in lifecycleScope, it is
                // cancelled on destroy.
                MagicBubbleState.runningState.value = true
                Analytics.log(Trackers.of(this), "magic_on")
                lifecycleScope.launch {
                    MagicBubbleState.runningState.first { !it }
                    stopSelf()
                }
                // A package change reported by ScreenReaderService resets the translation state
                // and shows the bubble again.
                ScreenReaderService.packageListener = { clearState() }
            }

            else -> {
                // This branch also handles a null intent.
                stopSelf()
            }
        }

        return START_NOT_STICKY
    }

    override fun onConfigurationChanged(result: Configuration) {
        super.onConfigurationChanged(result)
        panel?.dismiss()
        popup?.dismiss()
        // A showing translation panel is closed, and its state cleared, on any configuration
        // change such as a rotation. clearState also unhides the bubble that was hidden while the
        // panel was open.
        val prevTts = ttsPanel?.takeIf { it.isShowing() }
        if (prevTts != null) {
            prevTts.dismiss()
            clearState()
        }
        val bubble = bubbleView
        if (bubble != null) {
            val view = bubble.view
            val params = bubble.layoutParams
            // Move the bubble back to its saved position unless the user is dragging it
            if (!bubble.isDragging && view.isAttachedToWindow) {
                params.x = bubble.savedX()
                params.y = bubble.savedY()
                bubble.windowManager.updateViewLayout(view, params)
            }
        }
    }

    /**
     * The package listener is detached first so it cannot call clearState during teardown.
     */
    override fun onDestroy() {
        ScreenReaderService.packageListener = null
        // "magic_off" is logged only if isRunning still reads true at this point.
        if (MagicBubbleState.isRunning.value) Analytics.log(Trackers.of(this), "magic_off")
        MagicBubbleState.runningState.value = false
        bubbleView?.let {
            // Pending bubble callbacks are removed before its view leaves the window.
            it.handler.removeCallbacksAndMessages(null)
            WindowUtils.removeView(it.windowManager, it.view)
        }
        panel?.dismiss()
        popup?.dismiss()
        ttsPanel?.let {
            it.dismiss()
            // Text-to-speech is shut down and isTtsReady reset, so the panel holds no engine after
            // destroy.
            it.textToSpeech?.shutdown()
            it.textToSpeech = null
            it.isTtsReady = false
        }
        super.onDestroy()
    }

    /**
     * Writes the bitmap as a JPEG at quality 95 to a temp file in cacheDir on the IO dispatcher,
     * then runs OCR on that path. It returns the result with the bitmap's width and height, or
     * null after logging a Failure. The caller keeps ownership of the bitmap.
     */
    suspend fun recognizeText(original: Bitmap): ScreenScan? {
        val imageFile = withContext(Dispatchers.IO) {
            val imageFile = File.createTempFile("magic_ocr", ".jpg", cacheDir)
            imageFile.outputStream().use { original.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            imageFile
        }
        val languages = languagePairs.current()
        // With auto-detect on, OCR uses the "en" model because there is no source code to pick
        // from.
        val recognizerLanguage = OcrLanguages.forCode(if (languages.isAutoDetect) "en" else languages.source.code)
        // The image file is deleted once it is read.
        return when (val outcome =
            recognizer.recognize(imageFile.path, recognizerLanguage).also { imageFile.delete() }) {
            is Outcome.Success ->
                ScreenScan(
                    outcome.value,
                    original.width,
                    original.height
                )

            is Outcome.Failure -> {
                Log.w("MagicBubble", "OCR failed: ${outcome.error}")
                null
            }
        }
    }

    /**
     * Only resets fields and unhides the bubble; it dismisses no panel, so callers dismiss first.
     */
    fun clearState() {
        translateJob?.cancel()
        currentBlocks = null
        lastText = null
        sourceLangLabel = null
        targetLangLabel = null
        bubbleView?.setHidden(false)
    }

    /**
     * Resumes on the next Choreographer frame, and cancellation removes the callback.
     * Choreographer.getInstance works only on a thread with a Looper, so callers must be on such a
     * thread.
     */
    suspend fun awaitNextFrame() {
        suspendCancellableCoroutine { cont ->
            val frameCallback = Choreographer.FrameCallback {
                cont.resume(Unit)
            }
            Choreographer.getInstance().postFrameCallback(frameCallback)
            cont.invokeOnCancellation {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        }
    }

    /**
     * Returns null below API 30 or when no ScreenReaderService instance is available. Otherwise
     * the bubble and popup are hidden for the capture.
     */
    suspend fun captureScreenBitmap(): Bitmap? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        val reader = ScreenReaderService.instance.get() ?: return null

        bubbleView?.setHidden(true)
        popup?.setHidden(true)
        try {
            // Wait two frames so the hidden overlays are not in the screenshot
            awaitNextFrame()
            awaitNextFrame()
            return reader.captureScreenshot()
        } finally {
            // After capture, the popup is always shown again. The bubble stays hidden if the
            // translation panel is open; otherwise it reappears.
            bubbleView?.setHidden(ttsPanel?.takeIf { it.isShowing() } != null)
            popup?.setHidden(false)
        }
    }

    /**
     * The bitmap is recycled even if OCR throws; the returned scan keeps only its dimensions.
     */
    suspend fun captureAndRecognize(): ScreenScan? {
        val bmp = captureScreenBitmap() ?: return null
        return try {
            recognizeText(bmp)
        } finally {
            bmp.recycle()
        }
    }

    /**
     * Reads text from accessibility blocks without taking a screenshot. The display size serves as
     * both the text size and the image size. Sorting is by top, then left: blocks at (top 100,
     * left 50) and (top 100, left 10) come out with left 10 first.
     */
    suspend fun scanScreen(): ScreenScan? {
        val reader = ScreenReaderService.instance.get() ?: return null
        val displaySize = WindowUtils.displaySize(windowManager)
        val blocks = withContext(Dispatchers.Default) { reader.collectTextBlocks() }
        val imgWidth = displaySize.width
        val imgHeight = displaySize.height

        return ScreenScan(
            RecognizedText(
                blocks.sortedWith(compareBy<TextBlock>({ it.bounds.top }, { it.bounds.left })),
                imgWidth,
                imgHeight
            ),
            imgWidth,
            imgHeight
        )
    }

    /**
     * The screenshot is taken before the nodes are read, so the bitmap is ready for either path.
     * It is recycled in finally, after fromNodes or OCR has returned.
     */
    suspend fun extractScreenText(reader: ScreenReaderService): List<ScreenTextBlock> {
        val bmp = captureScreenBitmap()
        try {
            val nodes = withContext(Dispatchers.Default) { reader.collectTextNodes() }
            if (nodes.isEmpty()) {
                // No accessibility text on screen, fall back to OCR of the screenshot
                if (bmp == null) return emptyList()
                // OCR blocks get newlines flattened to spaces and no translation; a failed OCR
                // gives an empty list.
                val ocr = recognizeText(bmp) ?: return emptyList()
                return ocr.text.blocks.map { block ->
                    ScreenTextBlock(
                        ocr.boundsOf(block),
                        block.text.replace('\n', ' '),
                        block.lines,
                        null,
                    )
                }
            }
            // Node text is paired with the screenshot, which can be null below API 30 or without a
            // reader.
            return withContext(Dispatchers.Default) { ScreenTextBlocks.fromNodes(nodes, bmp) }
        } finally {
            bmp?.recycle()
        }
    }

    /**
     * The popup shows the source text first. If show throws, no translation starts. With no popup,
     * the translation still runs, but there is nothing to show it in.
     */
    fun showBlockPopup(scan: ScreenScan, block: TextBlock) {
        val text = block.text.replace('\n', ' ')
        val shown = runCatching { popup?.show(scan.boundsOf(block), text) }
        if (shown.isFailure) return
        translateJob?.cancel()
        translateJob = lifecycleScope.launch {
            val pair = languagePairs.current()
            val result = translateBlocks.invoke(listOf(text), pair.sourceCode(), pair.target.code)
            if (result is Outcome.Success) {
                // Only the first returned text is shown; an empty result gives an empty string,
                // and a failure leaves the popup unchanged.
                popup?.showTranslation(result.value.texts.firstOrNull().orEmpty())
            }
        }
    }

    /**
     * All block texts go out in one request, and translations are matched back to blocks by index.
     */
    suspend fun translateBlocks(blocks: List<ScreenTextBlock>) {
        val pair = languagePairs.current()
        val result = translateBlocks.invoke(
            blocks.map { it.text },
            pair.sourceCode(),
            pair.target.code,
        )
        when (result) {
            is Outcome.Success -> {
                currentBlocks = blocks
                val translations = result.value

                // With auto-detect on, the label comes from the detected language; if that
                // language is not found, the localized "auto" string is used.
                val sourceLabel = if (!pair.isAutoDetect) {
                    pair.source.name
                } else {
                    Languages.find(translations.detectedLanguage)?.name ?: getString(R.string.v3_auto)
                }
                sourceLangLabel = sourceLabel
                val tts = ttsPanel
                if (tts != null) {
                    // Missing translations become empty strings. For example, 3 blocks with 2
                    // returned texts give the third block "".
                    val messages = blocks.mapIndexed { index, block ->
                        block.copy(
                            translation = translations.texts.getOrElse(index) { "" },
                        )
                    }
                    val target = pair.target
                    MagicAnalytics.logTranslation(sourceLabel, target.name, target.code)
                    tts.languageCode = target.code
                    tts.show(PanelContent(1010, sourceLabel, target.name, messages))

                    // The panel view is added to the window only if show did not already make it
                    // visible.
                    if (!tts.isShowing()) {
                        tts.windowManager.addView(tts.view, tts.layoutParams)
                    }
                }
            }

            is Outcome.Failure -> {
                // On failure, an open panel is closed and the state cleared before the error toast
                // appears.
                ttsPanel?.takeIf { it.isShowing() }?.also {
                    it.dismiss()
                    clearState()
                }
                Toasts.show(
                    this,
                    ErrorMessages.of(result.error),
                )
            }
        }
    }

    companion object {
        const val initialFlag = 0
    }
}

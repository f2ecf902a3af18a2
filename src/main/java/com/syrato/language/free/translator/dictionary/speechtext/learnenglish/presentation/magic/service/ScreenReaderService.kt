package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityService.ScreenshotResult
import android.accessibilityservice.AccessibilityService.TakeScreenshotCallback
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.Display
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityWindowInfo
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ProcessedObj
import unnamed.ScreenTextBlocks
import unnamed.ScreenTextCollector
import unnamed.TextBlock

/**
 * Accessibility service that the rest of the app reaches through the static instance slot to get
 * screenshots, foreground package names and visible window text.
 */
class ScreenReaderService : AccessibilityService() {

    companion object {
        /** Live service instance (or null if accessibility isn't enabled / connected). */
        @JvmField
        var instance: WeakReference<ScreenReaderService?> = WeakReference(null)

        /** Receives the package name of every window state change from another app. */
        @JvmField
        var packageListener: ((String) -> Unit)? = null
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // The instance is published only after the system connects the service. Before that, and
        // after onDestroy, callers get null from the weak reference.
        instance = WeakReference(this)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            val pkg = event.packageName?.toString()
            // Events from this app and from the system UI are dropped, so the listener only hears
            // about other apps coming to the front.
            if (pkg != null && pkg != packageName && pkg != "com.android.systemui") {
                packageListener?.invoke(pkg)
            }
        }
    }

    override fun onInterrupt() {}

    /** Package name of the first window's app that isn't this app. */
    fun findOtherPackageName(): String? = runCatching {
        // Reading windows or their roots can throw. runCatching turns that into null, the same
        // result as when no other app's window has a root.
        windows.asSequence()
            .mapNotNull { it.root?.packageName?.toString() }
            .firstOrNull { it != packageName }
    }.getOrNull()

    suspend fun captureScreenshot(): Bitmap? {
        takeScreenshotSuspend()?.let { return it }
        // Retry once after a short delay when the first capture yields nothing.
        delay(350)
        return takeScreenshotSuspend()
    }

    @SuppressLint("NewApi")
    suspend fun takeScreenshotSuspend(): Bitmap? =
        suspendCancellableCoroutine { continuation ->
            takeScreenshot(
                Display.DEFAULT_DISPLAY,
                mainExecutor,
                object : TakeScreenshotCallback {
                    override fun onSuccess(screenshot: ScreenshotResult) {
                        // The bitmap is hardware-backed and may be null. A null bitmap reaches the
                        // caller as a failed capture and triggers the retry. The bitmap holds the
                        // buffer itself, so the screenshot's reference is closed.
                        val bitmap = screenshot.hardwareBuffer.use {
                            Bitmap.wrapHardwareBuffer(
                                it,
                                screenshot.colorSpace
                            )
                        }
                        continuation.resume(bitmap)
                    }

                    override fun onFailure(errorCode: Int) {
                        // Failure resumes with null instead of throwing, so captureScreenshot can
                        // fall back to its single retry.
                        continuation.resume(null)
                    }
                },
            )
        }

    /**
     * Text nodes of the application windows, top window first. Nodes whose centre lies inside
     * a window already processed are skipped as covered; at most 400 nodes are returned.
     */
    fun getVisibleTextNodes(): List<ProcessedObj> {
        // Only application windows are scanned, so input-method, system and overlay windows
        // contribute no text.
        val appWindows = windows.filter { it.type == AccessibilityWindowInfo.TYPE_APPLICATION }
        val rootsWithBounds = appWindows.mapNotNull { info ->
            info.root?.let { root ->
                val rect = Rect()
                info.getBoundsInScreen(rect)
                root to rect
            }
        }
        val coveredAreas = ArrayList<Rect>()
        val nodes = ArrayList<ProcessedObj>()
        // A window's bounds are added to coveredAreas only after its own nodes are filtered. A
        // window therefore hides text in the windows below it but never its own text.
        for ((root, bounds) in rootsWithBounds) {
            val collected = ArrayList<ProcessedObj>()
            ScreenTextCollector.collect(root, bounds, collected, 0)
            val visible = collected
                .map { it.copy(text = ScreenTextCollector.SPACE_REGEX.replace(it.text, " ").trim()) }
                .filter { node -> node.text.any { it.isLetterOrDigit() } }
                .filter { node ->
                    val centerX = (node.bounds.left + node.bounds.right) / 2
                    // Integer centre: for left 100 and right 301, centerX is 200 because the
                    // division truncates.
                    val centerY = (node.bounds.top + node.bounds.bottom) / 2
                    coveredAreas.none { it.contains(centerX, centerY) }
                }
            nodes.addAll(visible)
            coveredAreas.add(bounds)
            // This limit is checked per window, so the last window can push the count past 400.
            // take(400) trims the excess.
            if (nodes.size >= 400) {
                break
            }
        }
        return nodes.take(400)
    }

    /** The visible text nodes, as the bubble asks for them. */
    fun collectTextNodes(): List<ProcessedObj> = getVisibleTextNodes()

    /** The visible text as blocks in screen coordinates. */
    fun collectTextBlocks(): List<TextBlock> =
        ScreenTextBlocks.fromNodes(collectTextNodes(), null).map { TextBlock(it.bounds, it.text, it.lines) }

    override fun onDestroy() {
        // Clear the static slot so we don't hand out a destroyed instance.
        if (instance.get() === this) instance = WeakReference(null)
        super.onDestroy()
    }
}

package app.dao

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Small helpers the screens share: whitespace, speech and network checks, and starting a
 * coroutine off the main thread.
 */
fun isWhitespaceChar(c: Char): Boolean = c.isWhitespace()

// Language codes (the part before any region) that the text-to-speech engine speaks.
private val TTS_LANGUAGES = setOf(
    "af", "ar", "bg", "bn", "bs", "ca", "cs", "cy", "da", "de", "el", "en", "es", "et", "fi", "fr",
    "gu", "he", "hi", "hr", "hu", "id", "is", "it", "iw", "ja", "jw", "km", "kn", "ko", "la", "lv",
    "ml", "mr", "ms", "my", "nb", "ne", "nl", "no", "pl", "pt", "ro", "ru", "si", "sk", "sq", "sr",
    "su", "sv", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "vi", "zh"
)

fun isSpeechSupported(code: String?): Boolean = code != null && code.substringBefore('-') in TTS_LANGUAGES

fun isTtsAvailable(code: String?): Boolean = isSpeechSupported(code)

@Suppress("DEPRECATION")
fun isInternetAvailable(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

fun runInCoroutine(scope: CoroutineScope = CoroutineScope(Dispatchers.IO), block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)

/** runInCoroutine as compiled callers call it: bit 1 of mask set means no scope was given. */
fun launchAsync(scope: CoroutineScope?, block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?): Job =
    if (mask and 1 != 0) runInCoroutine(block = block) else runInCoroutine(scope!!, block)

@JvmName("runInScope\$default")
fun runInScope(scope: CoroutineScope?, block: suspend CoroutineScope.() -> Unit, mask: Int, marker: Any?): Job =
    launchAsync(scope, block, mask, marker)

package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.network.TranslateTask
import app.util.AppUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.Constants
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A suspend block in the decompiled form: the merged suspend lambdas run in the coroutine's scope. */
typealias SuspendBlock = suspend (CoroutineScope) -> Unit

/** kotlinx.coroutines' launch, with its default-argument mask. */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }
}

/** The activity's lifecycleScope, under a name the Java callers can hold. */
class LifecycleScope(@JvmField val scope: LifecycleCoroutineScope) : CoroutineScope by scope

object LifecycleScopes {
    @JvmStatic
    fun scopeOf(activity: ComponentActivity) = LifecycleScope(activity.lifecycleScope)
}

object IoDispatcher {
    @JvmField val instance: CoroutineDispatcher = Dispatchers.IO
}

/** kotlin.Lazy over a merged lambda. */
open class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

class LazyAdLoader(initializer: () -> Any?) : LazyValue(initializer)

/** kotlin.Result's failure, as the Java callers hold it. */
class ErrorWrapper(@JvmField val exception: Throwable)

object ResultUtils {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? ErrorWrapper)?.exception
}

object ListHelpers {
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}

object KotlinErrors {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/**
 * R8's merged lambda of three roles: the ads manager's fallback route (25), and the outlined
 * throws of a when with no matching branch and of a failed check.
 */
class FallbackRouter(@JvmField val kind: Byte) {
    companion object {
        @JvmStatic
        fun route(): Nothing = KotlinErrors.noWhenBranchMatched()

        @JvmStatic
        fun fail(message: String): Nothing = throw IllegalStateException(message)
    }
}

/** The premium state that the View-based version keeps: is_premium, set only from its purchases. */
object PremiumChecker {
    @JvmStatic
    fun isPremium(context: Context): Boolean = AppUtils.getBoolean(context, "is_premium")

    /** The check handed to the purchase analytics. */
    @JvmStatic
    fun create(context: Context): () -> Boolean = { isPremium(context) }
}

object AdFreeStatus {
    @JvmStatic
    fun isAdFree(context: Context): Boolean = PremiumChecker.isPremium(context)
}

object ConnectivityCheck {
    @JvmStatic
    fun isConnected(context: Context): Boolean = Constants.isOnline(context)
}

/**
 * Device checks of the launch and the paywall: online is the network check; a device is
 * supported, and capable of prefetching the products, unless it is a low-RAM device.
 */
object DeviceChecker {
    @JvmStatic
    fun isOnline(context: Context): Boolean = ConnectivityCheck.isConnected(context)

    @JvmStatic
    fun isSupported(context: Context): Boolean = !context.getSystemService(ActivityManager::class.java).isLowRamDevice

    @JvmStatic
    fun isCapable(context: Context): Boolean = isSupported(context)
}

/** The main screen's own reference to itself (MainActivity sets and reads it). */
object CurrentActivity {
    private var current: WeakReference<Activity> = WeakReference(null)

    @JvmStatic
    fun set(activity: WeakReference<Activity>) {
        current = activity
    }

    @JvmStatic
    fun get(): WeakReference<Activity> = current
}

/** The live splash screen (SplashActivity sets it; StartActivity brings that splash to the front). */
object CurrentActivityRef {
    @JvmField
    var current: WeakReference<Activity> = WeakReference(null)

    @JvmStatic
    val ref: WeakReference<Activity>
        get() = current
}

/** Keeps the resumed activity, which the app-open ad shows over; a screen that closes itself clears it. */
class ActivityTracker(private val app: Application, private val kind: Byte) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = update(activity, true)
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = update(activity, false)

    companion object {
        @JvmField
        var resumed: WeakReference<Activity> = WeakReference(null)

        @JvmStatic
        fun update(activity: Activity, current: Boolean) {
            if (current) {
                resumed = WeakReference(activity)
            } else if (resumed.get() === activity) {
                resumed = WeakReference(null)
            }
        }
    }
}

/**
 * The one translation call of the newest screens: the View-based version's translate endpoint
 * (TranslateTask), so both versions translate the same way. A failure throws. With the API-log
 * switch on, each call is written to the log.
 */
class TranslationApi {
    suspend fun translate(text: String, source: String, target: String): String = withContext(Dispatchers.IO) {
        (TranslateTask(null, text, source, target).translate(source, target, text)
            ?: throw IllegalStateException("translation cancelled"))
            .also { if (ApiLogSwitch.enabled) Log.d("ApiLogs", "translate $source>$target: $text -> $it") }
    }
}

/*
 * Builds Handlers bound to a given Looper, either plain or asynchronous, and creates one
 * asynchronous main-looper handler when the object is first initialized.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainHandlerFactory {

    /**
     * runCatching turns any reflection failure during object initialization into null instead of
     * an initialization error.
     */
    private val mainHandlerBinding: HandlerBinding? = runCatching {
        HandlerHolder(createMainHandler(Looper.getMainLooper(), async = true), null, false)
    }.getOrNull()

    @JvmStatic
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        // API 28+ exposes Handler.createAsync; older versions use the hidden async constructor.
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so invoke gets null as its receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        return try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            ctor.newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            Handler(looper)
        }
    }
}

/*
 * Builds one main-thread HandlerDispatcher when the object is first used, from a Handler made for
 * the main Looper in async mode. createHandler chooses how to build that Handler by API level and
 * reflection. If building it throws anything, mainDispatcher stays null, so callers must handle a
 * missing dispatcher.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainDispatcherLoader {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: HandlerDispatcher? = try {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }

    @JvmStatic
    fun createHandler(
        looper: Looper, async: Boolean
    ): Handler {
        // With async false, or when the hidden three-argument constructor is absent below API 28,
        // the result is an ordinary Handler(looper).
        if (async) {
            return if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync", Looper::class.java
                )
                method.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
                        )
                    // The null Callback and true flag match the constructor looked up above; only
                    // NoSuchMethodException is caught here, so other reflection errors reach the
                    // caller.
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    return Handler(looper)
                }
            }
        }
        return Handler(looper)
    }
}

/*
 * Keeps one process-wide coroutine scope on the main dispatcher, created on first use, and
 * launches work on it either now or after a delay. Both launchers go through xossCoroutineScope.
 */
package co.qualano.sprint.utils.kt

import android.os.Looper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private var scopeRef = AtomicReference<CoroutineScope>()

val xossCoroutineScope: CoroutineScope
    get() {
        // If another thread sets the reference first, compareAndSet fails, the new scope is
        // dropped and the next loop returns the winner's.
        while (true) {
            scopeRef.get()?.let { return it }
            val scope = SafeCoroutineScope(Dispatchers.Main.immediate)
            if (scopeRef.compareAndSet(null, scope)) return scope
        }
    }

/**
 * 在主线程执行方法
 * @param block (@kotlin.ExtensionFunctionType kotlin.SuspendFunction1<kotlinx.coroutines.CoroutineScope, kotlin.Unit>..kotlin.SuspendFunction1<kotlinx.coroutines.CoroutineScope, kotlin.Unit>?)
 */
fun runOnMainThread( block: suspend CoroutineScope.() -> Unit) {
    // Plain Main, not immediate, so block is posted even when the call comes from the main thread.
    xossCoroutineScope.launch(Dispatchers.Main) {
        block()
    }
}
/**
 * 在主线程执行方法
 * @param block (@kotlin.ExtensionFunctionType kotlin.SuspendFunction1<kotlinx.coroutines.CoroutineScope, kotlin.Unit>..kotlin.SuspendFunction1<kotlinx.coroutines.CoroutineScope, kotlin.Unit>?)
 */
fun runOnMainThreadDelay(delay: Long, block: suspend CoroutineScope.() -> Unit) {
    // delay suspends without holding the IO thread; block then runs on Main.
    xossCoroutineScope.launch(Dispatchers.IO) {
        delay(delay)
        withContext(Dispatchers.Main) {
            block()
        }
    }
}

fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/*
 * A coroutine exception handler that does nothing, so an uncaught failure in a coroutine running
 * with it is neither logged nor passed on to the thread.
 */
package app.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IgnoreExceptionHandler() : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught coroutine exceptions are intentionally swallowed.
    }
}

/*
 * A coroutine context element stored under the CoroutineExceptionHandler key, so any uncaught
 * coroutine exception reaching it is silently dropped.
 */
package co.qualano.sprint.utils.kt

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UncaughtCoroutineExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // do nothing
    }
}

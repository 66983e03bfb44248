/*
 * Coroutine scope built on a SupervisorJob, so a failing child does not cancel its siblings, and
 * close() cancels the whole scope.
 */
package co.qualano.sprint.utils.kt

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class SafeCoroutineScope(context: CoroutineContext) : CoroutineScope, Closeable {
    /**
     * Later elements with the same key win in +, so a Job already inside context would replace the
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + context + UncaughtCoroutineExceptionHandler()

    override fun close() {
        coroutineContext.cancel()
    }
}

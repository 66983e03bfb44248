/*
 * A coroutine scope on a SupervisorJob, so one failing child does not cancel the others; close
 * cancels that job along with every child still running.
 */
package app.viewmodel

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CloseableViewModelScope(context: CoroutineContext) : CoroutineScope, Closeable {
    override val coroutineContext: CoroutineContext = (SupervisorJob() + context) + IgnoreExceptionHandler()

    override fun close() {
        coroutineContext.cancel()
    }
}

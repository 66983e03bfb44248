/*
 * Same supervised, exception-ignoring setup as CloseableViewModelScope but without close, so it
 * stops only if its context is cancelled directly.
 */
package app.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class ViewModelScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext = (SupervisorJob() + context) + IgnoreExceptionHandler()
}

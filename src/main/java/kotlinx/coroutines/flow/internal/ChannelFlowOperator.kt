/*
 * Base class for flow operators that wrap an upstream flow. Subclasses supply flowCollect, and
 * collect chooses how to run it. When no channel is requested, it collects directly in the
 * caller's context or switches context without dispatching. Otherwise it takes the ChannelFlow
 * path, where SendingCollector forwards values into the producer's channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

public abstract class ChannelFlowOperator<S, T>(
    @JvmField
    protected val flow: Flow<S>, context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // We can collect on caller's context and do not use an additional channel
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // When the merged context equals the caller's, nothing changes, so no new coroutine or
            // channel is needed.
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            // When only the dispatcher matches, the context is switched without redispatching. The
            // collector is wrapped so that emissions run back in the caller's context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        super.collect(collector)
    }

    // Forwards collected values into the producer's channel
    protected override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        return withContextUndispatched(newContext, block = { flowCollect(it) }, value = collector.withUndispatchedContextCollector(coroutineContext))
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}

/*
 * A suspend function object that emits the given memory pair into memoryUsageFlow. It ignores its
 * CoroutineScope argument and is run through executeMain.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class AutoInitMemoryEmitter(
    private val viewModel: XossHeartrateX2ProViewModel,
    private val memoryPair: Pair<Long, Long>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.memoryUsageFlow.emit(memoryPair)
    }
}

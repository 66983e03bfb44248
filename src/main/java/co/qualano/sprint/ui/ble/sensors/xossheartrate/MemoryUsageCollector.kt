package co.qualano.sprint.ui.ble.sensors.xossheartrate

import kotlinx.coroutines.flow.FlowCollector

class MemoryUsageCollector(
    private val hostActivity: XossHeartRateBBPActivity
) : FlowCollector<Pair<Long, Long>> {

    /**
     * Each memory usage pair from the view model's memoryUsageFlow goes to the storage message.
     */
    override suspend fun emit(value: Pair<Long, Long>) {
        hostActivity.refreshStorageMessage(value)
    }
}

package co.qualano.sprint.ui.ble.sensors.xossheartrate

import kotlinx.coroutines.flow.FlowCollector

class MemoryUsageCollector(
    private val hostActivity: XossHeartRateBBPActivity
) : FlowCollector<Pair<Long, Long?>?> {

    /**
     * null is passed on as is; refreshStorageMessage decides how to show an unknown usage.
     */
    override suspend fun emit(value: Pair<Long, Long?>?) {
        hostActivity.refreshStorageMessage(value)
    }
}

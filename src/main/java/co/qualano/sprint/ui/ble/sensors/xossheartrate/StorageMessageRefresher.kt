/*
 * Redraws the storage message on demand from memoryUsageFlow's current value, without waiting for
 * a new emission.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

class StorageMessageRefresher(
    private val hostActivity: XossHeartRateBBPActivity
) {
    fun refresh() {
        hostActivity.refreshStorageMessage(
            hostActivity.viewModel.memoryUsageFlow.value
        )
    }
}

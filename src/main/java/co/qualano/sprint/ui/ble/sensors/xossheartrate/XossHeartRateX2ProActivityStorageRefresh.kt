/*
 * Redraws the activity's storage message from the view model's current memory-usage value.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

internal fun XossHeartRateX2ProActivity.refreshStorageFromMemoryUsage() {
  refreshStorageMessage(viewModel.memoryUsageFlow.value)
}

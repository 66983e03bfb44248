/*
 * Emits false with no file on errorLogSharedFlow, which reports failure to its collectors.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal suspend fun XossFGDeviceViewModel.emitDeviceLogFailed() {
    errorLogSharedFlow.emit(false to null)
}

/*
 * Emits true paired with the given file on errorLogSharedFlow, the success counterpart of
 * emitDeviceLogFailed.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File

internal suspend fun XossFGDeviceViewModel.emitDeviceLogSucceeded(file: File) {
    errorLogSharedFlow.emit(true to file)
}

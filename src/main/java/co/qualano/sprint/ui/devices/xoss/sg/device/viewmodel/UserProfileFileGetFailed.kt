/*
 * Emits null on userProfileSharedFlow so collectors can tell no profile was obtained.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

internal suspend fun XossSGDeviceViewModel.onUserProfileFileGetFailed() {
    userProfileSharedFlow.emit(null)
}

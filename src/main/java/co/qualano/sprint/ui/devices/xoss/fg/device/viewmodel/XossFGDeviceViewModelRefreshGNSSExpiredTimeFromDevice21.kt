/*
 * Returns the Long from getGNSSExpiredTimeFromDeviceSuspend unchanged, suspending the caller until
 * it completes.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

private suspend fun XossFGDeviceViewModel.expiredTimeFromDevice(): Long {
    return getGNSSExpiredTimeFromDeviceSuspend()
}

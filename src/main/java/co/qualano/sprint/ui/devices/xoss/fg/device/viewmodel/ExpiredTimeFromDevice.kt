/*
 * Delegates to the view model's suspend query for the device's GNSS expiry time.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

internal suspend fun XossFGDeviceViewModel.expiredTimeFromDevice(): Long {
    return getGNSSExpiredTimeFromDeviceSuspend()
}

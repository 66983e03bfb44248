/*
 * Re-applies the view model's current device state, storage usage and GNSS expiry to the fragment,
 * then refreshes the firmware, device and last-transfer views.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

internal fun refreshAllDeviceState(fragment: XossDeviceHomeFGFragment) {
    fragment.run {
        refreshCurrentDeviceState(xossFGDeviceViewModel.deviceUIStateStateFlow.value)
        refreshStorageMessage(xossFGDeviceViewModel.memoryUsageFlow.value)
        refreshGNSSExpiredTime(xossFGDeviceViewModel.gnssExpiredTime.value)
        refreshFirmwareInfo()
        refreshDevice()
        refreshLastTransTime()
    }
}

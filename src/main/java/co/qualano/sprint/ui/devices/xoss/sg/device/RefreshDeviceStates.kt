/*
 * Pushes the ViewModel's current flow values and device info into the fragment's views in one
 * pass. It reads each flow's .value as a snapshot instead of waiting for a new emission.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * Replays the current device state into the UI.
 */
internal fun XossDeviceHomeSGFragment.refreshDeviceStates() {
    refreshCurrentDeviceState(
        xossSGDeviceViewModel.deviceUIStateStateFlow.value,
    )
    refreshStorageMessage(xossSGDeviceViewModel.memoryUsageFlow.value)
    refreshGNSSExpiredTime(xossSGDeviceViewModel.gnssExpiredTime.value)
    refreshFirmwareInfo()
    refreshDevice()
    refreshLastTransTime()
}

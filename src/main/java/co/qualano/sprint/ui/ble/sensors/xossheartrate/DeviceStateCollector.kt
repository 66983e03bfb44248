/*
 * Hands every device UI state it receives straight to the host activity's
 * refreshCurrentDeviceState, without filtering or reordering.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.flow.FlowCollector

class DeviceStateCollector(
    private val hostActivity: XossHeartRateBBPActivity
) : FlowCollector<XossDeviceConstants.DeviceUIState> {

    override suspend fun emit(deviceUiState: XossDeviceConstants.DeviceUIState) {
        hostActivity.refreshCurrentDeviceState(deviceUiState)
    }
}

/*
 * Hands each device UI state emitted by a collected flow to the fragment's
 * refreshCurrentDeviceState, in the collecting coroutine.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceStateCollector(
    private val fragment: XossDeviceHomeFGFragment,
) : FlowCollector<XossDeviceConstants.DeviceUIState> {

    override suspend fun emit(value: XossDeviceConstants.DeviceUIState) {
        fragment.refreshCurrentDeviceState(value)
    }
}

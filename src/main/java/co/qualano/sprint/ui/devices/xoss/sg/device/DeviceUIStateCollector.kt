package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.flow.FlowCollector

/**
 * UI-state collector.
 *
 * Rebinds the UI to the latest [XossDeviceConstants.DeviceUIState]
 * whenever the ViewModel emits a new state.
 */
internal class DeviceUIStateCollector(
    private val fragment: XossDeviceHomeSGFragment,
) : FlowCollector<XossDeviceConstants.DeviceUIState> {
    override suspend fun emit(value: XossDeviceConstants.DeviceUIState) {
        // Every emitted state triggers a full rebind, even one equal to the previous state.
        fragment.refreshCurrentDeviceState(value)
    }
}

/*
 * Collects the device UI state flow and hands every emitted state straight to
 * refreshCurrentDeviceState. It does no filtering or deduplication of its own, so repeated states
 * are passed on too.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each device UI state to the activity for redrawing.
 */
internal class XossHeartRateX2ProActivityDeviceUIStateCollector(
  private val activity: XossHeartRateX2ProActivity
) : FlowCollector<XossDeviceConstants.DeviceUIState> {
  override suspend fun emit(value: XossDeviceConstants.DeviceUIState) {
    activity.refreshCurrentDeviceState(value)
  }
}

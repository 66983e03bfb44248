/*
 * Forwards each light machine status from a flow, null included, to the activity's
 * setUpUIByLightMachineStatus in the collecting coroutine's context.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus
import kotlinx.coroutines.flow.FlowCollector

internal class LightMachineStatusCollector(
    private val activity: LightNebulaDeviceActivity,
) : FlowCollector<LightMachineStatus?> {

    override suspend fun emit(value: LightMachineStatus?) {
        activity.setUpUIByLightMachineStatus(value)
    }
}

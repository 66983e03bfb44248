package co.qualano.sprint.ui.devices.xoss.nebula

import light.LightDeviceController

internal suspend fun LightNebulaDeviceActivity.syncLightMachineStatus(
    deviceController: LightDeviceController?
) {
    // The status flow is read once here; the fallback below calls machineStatus again.
    val flow = deviceController?.machineStatus
    if (deviceController == null || flow == null) {
        // With no controller or no flow, the UI is set up once, from null or the current value.
        setUpUIByLightMachineStatus(deviceController?.machineStatus?.value)
        return
    }
    // Suspends for as long as the flow keeps emitting.
    flow.collect(LightMachineStatusCollector(this))
}

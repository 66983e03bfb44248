package co.qualano.sprint.ui.devices.xoss.nebula

import app.controller.DisInfoController

internal suspend fun LightNebulaDeviceActivity.collectDisInfo(
    disInfoController: DisInfoController
) {
    // Suspends while the flow is collected.
    disInfoController.disInfoFlow().collect(
        DisInfoCollector(this, disInfoController)
    )
}

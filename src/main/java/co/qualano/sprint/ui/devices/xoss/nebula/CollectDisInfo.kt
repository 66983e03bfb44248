/*
 * Suspends while collecting the controller's device-info flow into a DisInfoCollector, and returns
 * at once if getDeviceInfo yields null.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import app.controller.DisInfoController

internal suspend fun LightNebulaDeviceActivity.collectDisInfo(
    disInfoController: DisInfoController
) {
    (disInfoController.getDeviceInfo() as kotlinx.coroutines.flow.Flow<Boolean>?)?.collect(
        DisInfoCollector(this, disInfoController)
    )
}

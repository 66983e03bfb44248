/*
 * Receives Boolean emissions from the device-info flow and calls setUpDisInfo on the activity for
 * every true value, so repeated true values set it up again.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import kotlinx.coroutines.flow.FlowCollector
import app.controller.DisInfoController

internal class DisInfoCollector(
    private val activity: LightNebulaDeviceActivity,
    private val disInfoController: DisInfoController,
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.setUpDisInfo(disInfoController)
        }
    }
}

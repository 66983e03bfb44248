/*
 * When invoked, sends the stored auto sleep time to the light controller and reports a failure
 * through handleCommandFailure.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import light.LightDeviceController

internal class SetAutoSleepTimeAction(
    private val enable: Boolean,
    private val lightController: LightDeviceController,
    private val time: Int
) :
    () -> Unit {
    override fun invoke() {
        // If enable is false, nothing is sent.
        if (!enable) return
        lightController.setAutoSleepTime(time, {}, { lightController.handleCommandFailure() })
    }
}

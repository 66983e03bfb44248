/*
 * A callback that hands a failed command to the light controller's handleCommandFailure each time
 * it is invoked.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import light.LightDeviceController

internal class AnimationIdLightAction(private val lightController: LightDeviceController) :
    () -> Unit {
    override fun invoke() {
        lightController.handleCommandFailure()
    }
}

/*
 * Each invocation calls toggle() on the LightDeviceController given at construction.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import light.LightDeviceController

internal class ToggleTeamFlash(
    private val lightController: LightDeviceController
) : () -> Unit {

    override fun invoke() {
        lightController.toggle()
    }
}

/*
 * Reset callback that discards the state value and does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

object ResetDeviceCallback : (Int) -> Unit {
    override fun invoke(state: Int) {
    }
}

/*
 * State callback that ignores the reported state and does nothing.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

object RequestDeviceRecordStateCallback : (Int) -> Unit {
    override fun invoke(state: Int) {
    }
}

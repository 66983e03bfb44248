/*
 * A Bluetooth permission callback that does nothing when invoked.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

object BluetoothPermissionNoOp : () -> Unit {
    override fun invoke() {
    }
}

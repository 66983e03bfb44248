package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * No-op action used by the Bluetooth permission check.
 */
internal object BluetoothPermissionNoOpAction : () -> Unit {
    /**
     * Used where a callback is required but nothing needs to happen.
     */
    override fun invoke() = Unit
}

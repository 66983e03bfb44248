/*
 * A shared do-nothing Boolean callback that ignores the reported result.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

private object SyncSatelliteGNSSDateNoOp : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // No operation
    }
}

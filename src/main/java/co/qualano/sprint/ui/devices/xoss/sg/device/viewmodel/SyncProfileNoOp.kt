/*
 * A shared do-nothing callback for callers with nothing to run on completion.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

private object SyncProfileNoOp : () -> Unit {

    override fun invoke() {
        // No operation
    }
}

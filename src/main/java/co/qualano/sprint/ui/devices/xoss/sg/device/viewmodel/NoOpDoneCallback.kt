/*
 * A do-nothing singleton for places that need a callback with no arguments.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

object NoOpDoneCallback: () -> Unit {
    override operator fun invoke() {
        return
    }
}

/*
 * A shared function object that does nothing, usable wherever a no-argument callback is required.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}

/*
 * Step of the init chain: sets progress to 40, then calls x2PInitDevice.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

internal class AutoInitInitDeviceInfoCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyProgress(40f)
        viewModel.x2PInitDevice()
    }
}

/*
 * Earliest step in this chain: sets progress to 10, calls readDis, and continues with
 * AutoInitSetTimeStep.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

internal class AutoInitReadDisStep(
    private val viewModel: XossHeartrateX2ProViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyProgress(10f)
        viewModel.readDis(AutoInitSetTimeStep(viewModel))
    }
}

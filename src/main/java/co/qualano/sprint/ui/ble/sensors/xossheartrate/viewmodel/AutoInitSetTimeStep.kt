/*
 * Sets progress to 20 and sends the time, continuing with AutoInitTimeCallback once the reply
 * arrives.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

internal class AutoInitSetTimeStep(
    private val viewModel: XossHeartrateX2ProViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.applyProgress(20f)
        viewModel.setTimeWithCallback(AutoInitTimeCallback(viewModel))
    }
}

/*
 * Handles the set-time reply. A bad reply is only logged, so the chain always goes on to progress
 * 30 and the memory-use query.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

internal class AutoInitTimeCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            viewModel.writeX2pLog("send time response cmd not correct")
        }
        viewModel.applyProgress(30f)
        viewModel.getMemoryUseWithCallback(AutoInitMemoryUseCallback(viewModel))
    }
}

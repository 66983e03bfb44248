/*
 * Handles the memory-use reply. It hands the pair to executeMain for emission, then starts
 * initDeviceInfo with the progress-40 step as its callback.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

internal class AutoInitMemoryUseCallback(
    private val viewModel: XossHeartrateX2ProViewModel,
) : (Pair<Long, Long>) -> Unit {
    override fun invoke(memoryPair: Pair<Long, Long>) {
        viewModel.executeMain(AutoInitMemoryEmitter(viewModel, memoryPair))
        viewModel.initDeviceInfo(AutoInitInitDeviceInfoCallback(viewModel))
    }
}

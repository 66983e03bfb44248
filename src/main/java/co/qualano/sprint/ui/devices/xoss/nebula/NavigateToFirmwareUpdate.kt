/*
 * Stops the view model's DFU scanner, then opens UpdateDeviceIntroActivity with the pair's two
 * strings in order.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity

internal class NavigateToFirmwareUpdate(
    private val activity: LightNebulaDeviceActivity
) : (Pair<String, String>) -> Unit {

    override fun invoke(pair: Pair<String, String>) {
        activity.nebulaViewModel.stopDfuScanner()
        UpdateDeviceIntroActivity.start(
            activity,
            pair.first,
            pair.second
        )
        // The device screen is closed after the update screen is started.
        activity.finish()
    }
}

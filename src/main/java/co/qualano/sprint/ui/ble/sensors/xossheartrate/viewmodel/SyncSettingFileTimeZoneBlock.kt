/*
 * Runs the time-zone step: a later connection only waits the short delay, logs and calls the done
 * callback, while a first connection waits the longer delay and fetches the settings file, handing
 * the callback to UserProfileFileCallback.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.delay

internal suspend fun XossHeartrateX2ProViewModel.syncSettingFileTimeZoneBlock(
    isFirstConnect: Boolean,
    doneCallBack: () -> Unit
) {
    if (!isFirstConnect) {
        delay(delayInPeerShort)
        writeX2pLog("No need to sync time zone")
        doneCallBack()
        return
    }
    delay(delayInPeer)
    val settingsFileCallback =
        UserProfileFileCallback(this, doneCallBack)
    // On this path the done callback is not called here, so continuing the chain depends on
    // UserProfileFileCallback.
    getFile(settingsFileCallback, XossDeviceConstants.DeviceUIState.INITIALZING)
}

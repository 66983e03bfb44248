/*
 * Handles a failed GNSS date sync by reporting false to the caller and returning the UI to
 * CONNECTED.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import co.qualano.sprint.net.retrofit.exception.ResponseException
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState
import kotlinx.coroutines.CoroutineScope

internal fun XossFGDeviceViewModel.onSyncSatelliteGNSSDateError(
    entity: CoroutineScope,
    e: ResponseException,
    doneCallBack: (Boolean) -> Unit
) {
    doneCallBack(false)
    applyUIState(DeviceUIState.CONNECTED)
}

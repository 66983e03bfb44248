/*
 * Handles a failed GNSS request by reporting false to the done callback and returning the device
 * UI to the connected state. The scope and the exception are both left unused.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.net.retrofit.exception.ResponseException
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants
import kotlinx.coroutines.CoroutineScope

class SyncSatelliteGnssDateErrorHandler(
    private val doneCallBack: (Boolean) -> Unit, private val viewModel: XossSGDeviceViewModel
) : suspend (CoroutineScope, ResponseException) -> Unit {
    override suspend operator fun invoke(ioScope: CoroutineScope, exception: ResponseException) {
        doneCallBack.invoke(false)
        viewModel.applyUIState(XossDeviceConstants.DeviceUIState.CONNECTED)
    }
}

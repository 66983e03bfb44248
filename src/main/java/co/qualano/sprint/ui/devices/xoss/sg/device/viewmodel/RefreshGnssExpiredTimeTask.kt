/*
 * Reads the GNSS expiry time from the device on the IO dispatcher, then runs doneCallBack in the
 * caller's context; an exception skips the callback.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshGnssExpiredTimeTask(
    private val doneCallBack: () -> Unit,
    private val viewModel: XossSGDeviceViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.getGNSSExpiredTimeFromDeviceSuspend()
        }
        doneCallBack.invoke()
    }
}

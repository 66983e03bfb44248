/*
 * Wraps the view model's suspend call for the device's GNSS expiry time as a function value that
 * takes a scope and returns a Long.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import kotlinx.coroutines.CoroutineScope

class ExpiredTimeFromDevice(private val viewModel: XossSGDeviceViewModel) : suspend (CoroutineScope) -> Long {
    override suspend operator fun invoke(ioScope: CoroutineScope) = viewModel.getGNSSExpiredTimeFromDeviceSuspend()
}

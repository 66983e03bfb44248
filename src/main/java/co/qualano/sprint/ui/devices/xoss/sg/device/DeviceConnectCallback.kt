/*
 * Relays the view model's connection events to the home fragment. It runs autoInitDevice in the
 * fragment's lifecycle scope 300 ms after service discovery, or at once when the device is already
 * connected, and it ignores connect results.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import androidx.lifecycle.lifecycleScope

import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceConnectCallback(private val fragment:XossDeviceHomeSGFragment): XossSGDeviceViewModel.ConnectCallBack{
    override fun onServiceDiscovered() {
        fragment.lifecycleScope.launch {
            delay(300)
            fragment.autoInitDevice()
        }

    }

    override fun onDeviceAlreadyConnected() {
        fragment.lifecycleScope.launch {
            fragment.autoInitDevice()
        }
    }

    override fun onConnectResult(isSuccess: Boolean) {

    }
}

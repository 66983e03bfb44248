/*
 * Forwards view-model connection events to the fragment on its lifecycle scope. Device
 * initialisation starts at once when the device is already connected, and 300 ms after service
 * discovery.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import androidx.lifecycle.lifecycleScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceConnectCallback internal constructor(
    private val fragment: XossDeviceHomeFGFragment,
) : XossFGDeviceViewModel.ConnectCallBack {

    /**
     * A connect result on its own triggers nothing; initialisation waits for one of the other two
     * events.
     */
    override fun onConnectResult(result: Boolean) = Unit

    override fun onDeviceAlreadyConnected() {
        fragment.lifecycleScope.launch {
            fragment.autoInitDevice()
        }
    }

    override fun onServiceDiscovered() {
        fragment.lifecycleScope.launch {
            // Give the device a moment after service discovery before initialising it.
            delay(300L)
            fragment.autoInitDevice()
        }
    }
}

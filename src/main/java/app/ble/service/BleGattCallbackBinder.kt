/*
 * Hooks a caller into an AbsBleDevice as soon as it is constructed. It registers a
 * connection-state listener that runs onServiceDiscovered when the old state is 8, and adds the
 * given GATT callback to the device's callback chain.
 */
package app.ble.service

import android.bluetooth.BluetoothGattCallback
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.core.ble.AbsBleDevice
import im.evrolio.lib.devices.core.ble.BleGattCallback

class BleGattCallbackBinder(
    absBleDevice: AbsBleDevice,
    callback: BluetoothGattCallback?,
    onServiceDiscovered: () -> Unit
) {

    companion object {
        private fun onServiceStateChanged(
            onServiceDiscovered: () -> Unit,
            device: SmartDevice,
            oldState: Int,
            newState: Int
        ) {
            // Only state 8 triggers the service-discovered callback.
            if (oldState == 8) {
                onServiceDiscovered()
            }
        }
    }

    init {
        absBleDevice.registerConnectionStateListener { device, oldState, newState ->
            onServiceStateChanged(onServiceDiscovered, device, oldState, newState)
        }

        // The callback is attached only when the device's gattCallback is a BleGattCallback and
        // the callback is non-null; otherwise nothing is added.
        when (val gattCallback = absBleDevice.gattCallback) {
            is BleGattCallback -> callback?.let {
                gattCallback.addCallback(it)
            }
        }
    }
}

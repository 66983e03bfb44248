/*
 * Reads a battery level from the characteristic as one unsigned byte at offset 0 and publishes it
 * through a state flow, emitting from a coroutine launched on the device's closeableViewModel
 * scope.
 */
package im.evrolio.lib.devices.ble.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import ble.BleUuids
import app.ble.service.BleServiceHandler
import app.viewmodel.closeableViewModel
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 电池电量特征
 */
class BatteryCharacteristics(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService)  {

    override fun getTargetUuid(): UUID = BleUuids.BLE_BATTERY_CHARACTERISTIC

    /**
     * Holds 0 until the first value arrives; since it is a StateFlow, a repeated level such as 100
     * followed by 100 does not wake collectors again.
     */
    val levelFlow = MutableStateFlow(0)

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
        bleService.device.closeableViewModel.launch {
            levelFlow.emit(value)
        }
    }
}

/*
 * Takes the first byte of the characteristic value, converts it to a BatteryStatus and emits it on
 * a state flow from a coroutine launched on the device's closeableViewModel scope.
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
 * 电池状态特征
 */
class BatteryStatusCharacteristic(bleService: BleServiceHandler)
    : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID = BleUuids.BLE_BATTERY_STATUS_CHARACTERISTIC

    val statusFlow = MutableStateFlow(BatteryStatus.Reserved)

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Only byte 0 is read, and an empty value array throws here, before any coroutine is
        // launched.
        val statusByte = characteristic.value[0]
        bleService.device.closeableViewModel.launch {
            val status = BatteryStatus.fromValue(statusByte)
            statusFlow.emit(status)
        }
    }
}

/*
 * Ties this handler to one fixed characteristic UUID, which the base class matches on. Its
 * onValueChanged body is empty, so any change reported for that characteristic is received and
 * dropped.
 */
package app.ble.power

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * 暂未实现功率设置功能
 */
class CyclingPowerControlPointCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002a66-0000-1000-8000-00805f9b34fb")
    }

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

    }
}

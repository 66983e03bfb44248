/*
 * Binds a handler to the belt-setting characteristic UUID 0000FD0A. Notifications that arrive on
 * it are accepted, but onValueChanged ignores them.
 */
package ble.heartrate

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * 胸带设置
 */
class BeltSettingCharacteristic (bleService: BleServiceHandler) :
    BaseBleCharacteristic(bleService) {
    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

    }

    override fun getTargetUuid(): UUID {
        return UUID.fromString("0000FD0A-0000-1000-8000-00805f9b34fb")
    }
}

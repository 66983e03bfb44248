/*
 * Reads the characteristic's first byte as an unsigned integer, maps it to a SensorLocation, keeps
 * it and broadcasts it as an extra on an intent limited to the app's package.
 */
package im.evrolio.lib.devices.ble.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * CSC 传感器位置
 * */
class SensorLocationCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService)  {

    override fun getTargetUuid(): UUID = UUID.fromString("00002A5D-0000-1000-8000-00805f9b34fb")

    var sensorLocation: SensorLocation? = null
        private set


    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // FORMAT_UINT8 keeps bytes above 0x7F positive, so 0x80 becomes 128 and matches no
        // location; getIntValue returns null when the value is too short, which fromValue turns
        // into a null location.
        val value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
        sensorLocation = SensorLocation.fromValue(value)
        val device = bleService.device
        val context = device.getContext()
        val intent = Intent("ACTION_SENSOR_LOCATION")
        intent.putExtra("EXTRA_SENSOR_LOCATION", sensorLocation)
        intent.setPackage(device.getContext().packageName)
        context.sendBroadcast(intent)
    }
}

/*
 * Decodes the first value byte into a BodySensorLocation, stores it, and broadcasts it as a
 * Serializable extra on an intent limited to the app's own package.
 */
package im.evrolio.lib.devices.ble.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * 心率 传感器位置
 * */
class BodySensorLocationCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService)  {

    override fun getTargetUuid(): UUID = UUID.fromString("00002A38-0000-1000-8000-00805f9b34fb")

    /**
     * Null until a value arrives, or when the byte matches no location; only this class can set
     * it.
     */
    var bodySensorLocation: BodySensorLocation? = null
        private set


    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        bodySensorLocation = BodySensorLocation.fromValue(characteristic.value[0])
        val device = bleService.device
        val context = device.getContext()
        val intent = Intent("ACTION_BODY_SENSOR_LOCATION")
        // The extra is null when the byte was not recognised.
        intent.putExtra("EXTRA_BODY_SENSOR_LOCATION", bodySensorLocation)
        intent.setPackage(device.getContext().packageName)
        context.sendBroadcast(intent)
    }
}

package app.ble.light

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightFeature
import im.evrolio.lib.kt.toHex
import java.util.UUID

/**
 * The light feature characteristic of the light service: what types, modes and functions the
 * light supports. Its UUID comes just before the machine-status one (…DD02) of the same service.
 */
class LightFeatureCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    /** Null until the first read arrives. */
    var lightFeature: LightFeature? = null
        private set

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val feature = LightFeature(characteristic.value)
        lightFeature = feature
        log("LightFeatureCharacteristic raw: ${characteristic.value.toHex(true)}\n$feature")
    }

    override fun getTargetUuid(): UUID = UUID.fromString("8CE5DD01-0A4D-11E9-AB14-D663BD873D93")
}

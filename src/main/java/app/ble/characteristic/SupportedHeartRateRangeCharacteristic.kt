/*
 * Registers the supported heart rate range characteristic with its service through the base class,
 * so it is found on the device, yet its values are never turned into data.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * Takes the service handler it belongs to and passes it unchanged to the BaseBleCharacteristic
 * constructor.
 */
class SupportedHeartRateRangeCharacteristic constructor(bleService: BleServiceHandler) :
    BaseBleCharacteristic(bleService) {

    /**
     * The UUID is the Bluetooth SIG 16-bit identifier 0x2AD7 placed in the base UUID, which is how
     * the base class matches this characteristic.
     */
    override fun getTargetUuid(): UUID = UUID.fromString("00002ad7-0000-1000-8000-00805f9b34fb")

    /**
     * Notifications arrive here but are dropped, so no data object is ever built from this
     * characteristic.
     */
    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Values of this characteristic are not handled
    }

}

/*
 * Registers the control point with its light service through the base class under a fixed UUID.
 */
package app.ble.light

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * The light control point: requests are written to it and the light indicates its responses on
 * it, which the BaseResponsiveCharacteristic wrapping it takes. Its UUID follows the
 * machine-status one (…DD02) of the same service.
 */
class LightControlPointCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    /**
     * Nothing is decoded here, so a response is only acted on by the responsive wrapper.
     */
    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // responses reach the responsive wrapper through valueChangedCallback
    }

    /**
     * Differs from the feature characteristic's UUID (…DD01) only in the last digit of the first
     * group.
     */
    override fun getTargetUuid(): UUID = UUID.fromString("8CE5DD03-0A4D-11E9-AB14-D663BD873D93")
}

/*
 * Declares the service by UUID and, when set up, builds the transfer characteristic and wraps it
 * for request and response use.
 */
package app.controlpoint

import app.ble.service.BleServiceHandler
import ble.transfer.TransferCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.base.BaseResponsiveCharacteristic
import java.util.UUID

/**
 * The device's command-frame service, the one the YModem devices send their framed commands on:
 * frames are written to the transfer characteristic and the device notifies its response frames
 * on it.
 */
class ControlPointService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")

    private var responsive: BaseResponsiveCharacteristic? = null

    /**
     * Running it again builds a new characteristic and wrapper and replaces the stored one.
     */
    override suspend fun initialization() {
        TransferCharacteristic(this).also {
            // The same characteristic is passed for both arguments, so requests and their
            // responses use one characteristic.
            responsive = BaseResponsiveCharacteristic(it, it)
        }
    }

    /** Null until the service has been set up. */
    fun getResponsiveCharacteristic(): BaseResponsiveCharacteristic? = responsive
}

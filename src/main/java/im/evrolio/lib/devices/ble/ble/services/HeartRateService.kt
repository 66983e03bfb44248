/*
 * Sets up the service with the standard heart-rate UUID: initialization enables notifications on
 * the measurement characteristic, then reads the body sensor location and keeps it.
 */
package im.evrolio.lib.devices.ble.ble.services

import ble.heartrate.HeartRateMeasurementCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocationCharacteristic
import app.ble.service.BleServiceHandler
import java.util.UUID

class HeartRateService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")

    /**
     * Holds the body sensor location characteristic once initialization has read it; null before
     * that.
     */
    var measurement: BodySensorLocationCharacteristic? = null
        private set

    override suspend fun initialization() {
        HeartRateMeasurementCharacteristic(this).apply {
            enableNotify()
            // The label selects the service's pause, since inside apply a bare call would resolve
            // on the characteristic first.
            this@HeartRateService.pause()
        }
        measurement = BodySensorLocationCharacteristic(this).apply {
            readSynced()
            this@HeartRateService.pause()
        }
    }
}

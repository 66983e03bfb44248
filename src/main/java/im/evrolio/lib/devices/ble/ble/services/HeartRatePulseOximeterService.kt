/*
 * Prepares the standard Pulse Oximeter service (0x1822) by building handlers in a fixed order. It
 * enables indications on spot-check measurements, notifications on continuous measurements, and a
 * single read of the features characteristic. Last, it wraps the record access control point in a
 * BaseResponsiveCharacteristic. All handlers are kept in private fields of this class, and pause()
 * separates the steps.
 */
package im.evrolio.lib.devices.ble.ble.services

import ble.heartrate.SpotCheckMeasurementCharacteristic
import ble.heartrate.ContinuousMeasurementCharacteristic
import ble.heartrate.FeaturesCharacteristic
import app.ble.characteristic2.RecordAccessPointCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.base.BaseResponsiveCharacteristic
import java.util.UUID

class HeartRatePulseOximeterService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = UUID.fromString("00001822-0000-1000-8000-00805f9b34fb")
    private lateinit var pulseOximeterMonitor: FeaturesCharacteristic
    private lateinit var oximeterCharacteristic: ContinuousMeasurementCharacteristic
    private lateinit var oximeterStatusMonitor: SpotCheckMeasurementCharacteristic
    private lateinit var oximeterListener: RecordAccessPointCharacteristic
    private lateinit var oximeterCharacteristicControl: BaseResponsiveCharacteristic

    override suspend fun initialization() {
        SpotCheckMeasurementCharacteristic(this).also {
            // Spot-check measurements use indications, whereas continuous measurements below use
            // notifications.
            it.enableIndications()
            oximeterStatusMonitor = it
        }.also { pause() }

        ContinuousMeasurementCharacteristic(this).also {
            it.enableNotify()
            oximeterCharacteristic = it
        }.also { pause() }

        // pause() runs inside the block after the read and again after the assignment, so two
        // pauses separate this read from the next step.
        pulseOximeterMonitor = FeaturesCharacteristic(this).also {
            it.read()
            pause()
        }
        pause()

        RecordAccessPointCharacteristic(this).also {
            // The record access control point is passed twice to the responsive wrapper. Since
            // this is the final step, no pause() follows.
            oximeterCharacteristicControl = BaseResponsiveCharacteristic(it, it, true)
            oximeterListener = it
        }
    }
}

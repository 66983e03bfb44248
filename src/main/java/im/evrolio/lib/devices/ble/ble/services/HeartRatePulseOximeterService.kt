package im.evrolio.lib.devices.ble.ble.services

import heartrate.OximeterStatusCharacteristic
import heartrate.PulseOximeterCharacteristic
import heartrate.PulseOximeterMonitor
import oximeter.OximeterListenerCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.base.BaseResponsiveCharacteristic
import java.util.UUID

/**
 * Handler for the Pulse Oximeter Service (0x1822); each characteristic is set up in sequence with
 * pauses between operations.
 */
class HeartRatePulseOximeterService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = UUID.fromString("00001822-0000-1000-8000-00805f9b34fb")
    private lateinit var pulseOximeterMonitor: PulseOximeterMonitor
    private lateinit var oximeterCharacteristic: PulseOximeterCharacteristic
    private lateinit var oximeterStatusMonitor: OximeterStatusCharacteristic
    private lateinit var oximeterListener: OximeterListenerCharacteristic
    private lateinit var oximeterCharacteristicControl: BaseResponsiveCharacteristic

    override suspend fun initialization() {
        OximeterStatusCharacteristic(this).also {
            // The status characteristic uses indications rather than notifications, so it is
            // enabled with the indication call.
            it.enableIndications()
            oximeterStatusMonitor = it
        }.also { pause() }

        PulseOximeterCharacteristic(this).also {
            it.enableNotify()
            oximeterCharacteristic = it
        }.also { pause() }

        pulseOximeterMonitor = PulseOximeterMonitor(this).also {
            it.read()
            // Paused both inside and after this block, giving the read extra time before the next
            // setup step.
            pause()
        }
        pause()

        OximeterListenerCharacteristic(this).also {
            // Wrapped so requests to the oximeter get their responses delivered back to the
            // caller.
            oximeterCharacteristicControl = BaseResponsiveCharacteristic(it, it, true)
            oximeterListener = it
        }
    }
}

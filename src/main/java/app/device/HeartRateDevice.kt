/*
 * Represents a heart rate strap as a BLE sensor device, building heart-rate, alert, oximeter,
 * battery and synchronous device-information services around itself. Alert level, start and stop
 * are sent as short byte frames written to the alert service's listener characteristic. Each
 * returns false when that characteristic is missing. In all three frames the second byte equals
 * the frame's total length. Device details and the info-ready stream come from the synchronous
 * device-information service.
 */
package app.device

import app.controller.BatteryController
import app.controller.BodySensorLocationController
import app.controller.DeviceDetails
import app.controller.DisInfoController
import app.health.HeartRateAlertController
import app.stream.DataStream
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation
import im.evrolio.lib.devices.ble.ble.services.BatteryService
import im.evrolio.lib.devices.ble.ble.services.HeartRateAlertService
import im.evrolio.lib.devices.ble.ble.services.HeartRatePulseOximeterService
import im.evrolio.lib.devices.ble.ble.services.HeartRateService
import im.evrolio.lib.devices.ble.ble.services.SyncDisBleService
import java.nio.ByteBuffer

class HeartRateDevice(device: SmartDevice) : BaseBleSensorDevice(device), HeartRateAlertController,
    BodySensorLocationController, DisInfoController, BatteryController {

    private val syncDisService = SyncDisBleService(this)
    private val heartRateService: HeartRateService = HeartRateService(this)
    private val heartRateAlertService: HeartRateAlertService = HeartRateAlertService(this)
    private val oximeterService: HeartRatePulseOximeterService = HeartRatePulseOximeterService(this)
    private val batteryService = BatteryService(this)

    override fun getDeviceInfo(): DataStream<*>? {
        return syncDisService.initialized
    }

    override fun getBattery(): Int {
        // Explicitly selects the BaseBleSensorDevice implementation; the local battery service is
        // used here only for the level stream.
        return super<BaseBleSensorDevice>.getBattery()
    }

    /**
     * Reports whether the alert service was discovered on the device, not whether alerts are
     * currently switched on.
     */
    override fun isAlertEnabled(): Boolean {
        return heartRateAlertService.serviceFound
    }

    override fun setAlertLevel(level: Int): Boolean {
        // The buffer is sized to exactly the five bytes put below; one more put would throw
        // BufferOverflowException.
        val data: ByteBuffer = ByteBuffer.allocate(5)
        data.put(0xb2.toByte())
        data.put(5.toByte())
        data.put(9.toByte())
        val levelByte = level.toByte()
        data.put(levelByte)
        // The checksum is the level plus 192, cut to one byte: level 3 gives 195 (0xC3), and level
        // 70 gives 262, which is sent as 6.
        val checksum = levelByte + 192
        data.put(checksum.toByte())
        val listener: BaseBleCharacteristic? = heartRateAlertService.alertListener
        return if (listener != null) {
            listener.write(data.array())
        } else {
            false
        }
    }

    override fun getDeviceDetails(): DeviceDetails {
        return DeviceDetails(
            getName(), getAddress(),
            syncDisService.manufacturer,
            syncDisService.model,
            syncDisService.serial,
            syncDisService.hardware,
            syncDisService.software,
            syncDisService.firmware,
        )
    }

    override fun sendStopCommand(): Boolean {
        val data: ByteBuffer = ByteBuffer.allocate(4)
        data.put(0xb2.toByte())
        data.put(4.toByte())
        data.put(10.toByte())
        data.put(192.toByte())
        // Uses the same listener as the alert-level frame; a null listener yields false instead of
        // a write.
        val listener: BaseBleCharacteristic? = heartRateAlertService.alertListener
        return listener?.write(data.array()) ?: false
    }

    override fun getBodySensorLocation(): BodySensorLocation? {
        // Null when the heart-rate measurement characteristic isn't available.
        return heartRateService.measurement?.bodySensorLocation
    }

    override fun sendStartCommand(): Boolean {
        val data: ByteBuffer = ByteBuffer.allocate(4)
        data.put(0xb2.toByte())
        data.put(4.toByte())
        data.put(11.toByte())
        data.put(0xc1.toByte())
        val listener: BaseBleCharacteristic? = heartRateAlertService.alertListener
        return if (listener != null) {
            listener.write(data.array())
        } else {
            false
        }
    }

    override fun getBatteryInfo(): DataStream<Int>? {
        return batteryService.batteryCharacteristics?.levelFlow
    }
}

/*
 * Sets up the battery service of a sensor device: initialization creates the battery level and
 * battery status characteristics in turn, reading each once, calling pause() and then enabling
 * notifications.
 */
package im.evrolio.lib.devices.ble.ble.services

import ble.BleUuids
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.characteristic.BatteryCharacteristics
import im.evrolio.lib.devices.ble.ble.characteristic.BatteryStatusCharacteristic
import java.util.UUID

/**
 * 文件名: BatteryService
 * 描    述: 电池服务
 */
class BatteryService(device: BaseBleSensorDevice) : BleServiceHandler(device) {

    override val serviceUuid: UUID
        get() = BleUuids.BLE_BATTERY_SERVICE

    private var statusCharacteristic: BatteryStatusCharacteristic ?= null

    /**
     * Stays null until initialization has run; only this class assigns it, while callers may read
     * it.
     */
    var batteryCharacteristics: BatteryCharacteristics ?= null
        private set

    override suspend fun initialization() {
        this.batteryCharacteristics = BatteryCharacteristics(this).apply {
            read()
            pause()
            enableNotify()
        }
        this.statusCharacteristic = BatteryStatusCharacteristic(this).apply {
            read()
            pause()
            enableNotify()
        }
    }
}

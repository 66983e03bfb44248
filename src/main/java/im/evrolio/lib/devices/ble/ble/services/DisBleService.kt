/*
 * Reads the Device Information strings (manufacturer, model, serial, firmware, hardware, software)
 * from a BLE sensor into public fields, then signals completion through a state flow. Reads are
 * issued in a fixed order, separated by pause() calls, and each read's callback fills its own
 * field. Observers should wait for initialized to become true before reading the fields.
 */
package im.evrolio.lib.devices.ble.ble.services

import app.ble.service.BleServiceHandler
import ble.BleUuids
import app.viewmodel.viewModel
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class DisBleService(
    device: BaseBleSensorDevice,
) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = BleUuids.BLE_DEVICE_INFORMATION_SERVICE
    /**
     * Each field stays "" until its read callback runs, and is also "" when the characteristic
     * yields no string.
     */
    var manufacturer: String = ""
    var model: String = ""
    var serial: String = ""
    var firmware: String = ""
    var hardware: String = ""
    var software: String = ""
    val initialized = MutableStateFlow<Boolean>(false)

    override suspend fun initialization() {
        // getStringValue(0) decodes from the first byte of the value, and a null result falls back
        // to "".
        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_MANUFACTURER_CHARACTERISTIC, this) {
            gatt, characteristic ->
            manufacturer = characteristic.getStringValue(0) ?: ""
        }.read()
        pause()
        pause()

        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_MODEL_CHARACTERISTIC, this) {
            gatt, characteristic ->
            model = characteristic.getStringValue(0) ?: ""
        }.read()
        pause()
        pause()

        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_SERIAL_CHARACTERISTIC, this) {
            gatt, characteristic -> serial = characteristic.getStringValue(0) ?: ""
        }.read()
        pause()
        pause()

        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_INFORMATION_FIRMWARE_CHARACTERISTIC, this) { gatt, characteristic ->
            firmware = characteristic.getStringValue(0) ?: ""
        }.read()
        // Only one pause follows this read and the software read, while the other reads are
        // followed by two.
        pause()

        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_INFORMATION_HARDWARE_CHARACTERISTIC, this) { gatt, characteristic ->
            hardware = characteristic.getStringValue(0) ?: ""
        }.read()
        pause()
        pause()

        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_INFORMATION_SOFTWARE_CHARACTERISTIC, this) { gatt, characteristic ->
            software = characteristic.getStringValue(0) ?: ""
        }.read()
        pause()

        // The flag is set in a launched coroutine, so initialization returns before initialized
        // turns true, and nothing checks that every callback has run.
        device.viewModel.launch {
            pause()
            initialized.emit(true)
        }
    }


}

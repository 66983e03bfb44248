/*
 * Reads six device-information text values from a BLE sensor and then marks the service as
 * initialized. initialization() creates one characteristic per value and calls readSynced(3_000)
 * on each, one after another in code order. Each read callback decodes the value into its matching
 * field. After the last read, the flag is set true on the device's view model scope.
 */
package im.evrolio.lib.devices.ble.ble.services

import app.ble.service.BleServiceHandler
import app.viewmodel.viewModel
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import ble.BleUuids
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 码表基础信息服务
 */
class SyncDisBleService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    /**
     * These fields stay empty until their read callback runs, and a null decoded value is also
     * stored as empty.
     */
    var manufacturer = ""
    var model = ""
    var firmware = ""
    var serial = ""
    var hardware = ""
    var software = ""

    /**
     * Starts false and is set true only at the end of initialization().
     */
    val initialized = MutableStateFlow(false)

    override val serviceUuid: UUID
        get() = BleUuids.BLE_DEVICE_INFORMATION_SERVICE

    override suspend fun initialization() {
        // Offset 0 decodes the whole characteristic value as one string.
        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_MANUFACTURER_CHARACTERISTIC, this) {_, characteristic ->
            manufacturer = characteristic.getStringValue(0) ?: ""
        }.readSynced(3_000)
        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_MODEL_CHARACTERISTIC, this) {_, characteristic ->
            model = characteristic.getStringValue(0) ?: ""
        }.readSynced(3_000)
        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_INFORMATION_FIRMWARE_CHARACTERISTIC, this) {_, characteristic ->
            firmware = characteristic.getStringValue(0) ?: ""
        }.readSynced(3_000)
        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_SERIAL_CHARACTERISTIC, this) {_, characteristic ->
            serial = characteristic.getStringValue(0) ?: ""
        }.readSynced(3_000)
        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_INFORMATION_HARDWARE_CHARACTERISTIC, this) {_, characteristic ->
            hardware = characteristic.getStringValue(0) ?: ""
        }.readSynced(3_000)

        BaseBleCharacteristic.create(BleUuids.BLE_DEVICE_INFORMATION_SOFTWARE_CHARACTERISTIC, this) {_, characteristic ->
            software = characteristic.getStringValue(0) ?: ""
        }.readSynced(3_000)
        // The emit runs in a launched coroutine, so collectors may see true only after
        // initialization() has returned.
        device.viewModel.launch {
            initialized.emit(true)
        }
    }

}

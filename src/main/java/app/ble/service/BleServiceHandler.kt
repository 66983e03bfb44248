/*
 * Base for one GATT service on a BLE sensor device. Each subclass names its service UUID,
 * registers itself with the device on construction, finds its service in a connected BluetoothGatt
 * and passes characteristic events on to the characteristics it holds. gatt and service stay null
 * until findService succeeds.
 */
package app.ble.service

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import app.ble.gatt.toShortString
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import java.util.UUID
import kotlinx.coroutines.delay

abstract class BleServiceHandler(
    val device: BaseBleSensorDevice,
) {
    abstract val serviceUuid: UUID
    var serviceFound = false
        private set
    var gatt: BluetoothGatt? = null
        private set
    var service: BluetoothGattService? = null
        private set

    init {
        // Runs before the characteristics property below is initialized, so the device must not
        // read characteristics during addService.
        device.addService(this)
    }

    val characteristics: MutableList<BaseBleCharacteristic> = mutableListOf()

    /**
     * A service matches on the full UUID or on the short form of both UUIDs. On a miss,
     * serviceFound becomes false while gatt and service keep any earlier values.
     */
    fun findService(gatt: BluetoothGatt): Boolean {
        return gatt.services.find {
            it.uuid == serviceUuid || it.uuid.toShortString() == serviceUuid.toShortString()
        }.apply {
            if (this != null) {
                this@BleServiceHandler.gatt = gatt
                service = this
            }
            serviceFound = this != null
        } != null
    }

    abstract suspend fun initialization()

    suspend fun pause() {
        // Suspends the calling coroutine for a fixed 180 ms without blocking its thread.
        delay(180L)
    }

    fun writeContent(content: String) {
        device.logDebugWithFile(content)
    }

    /**
     * Every held characteristic whose target UUID matches, fully or in short form, receives the
     * event; with no match the event is dropped.
     */
    fun dispatchCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        characteristics.forEach {
            if (characteristic.uuid == it.getTargetUuid() || characteristic.uuid.toShortString() == it.getTargetUuid().toShortString()) {
                it.dispatchValueChanged(gatt, characteristic)
            }
        }
    }

    /**
     * Passes the write status to each matching characteristic through its onCharacteristicRead.
     */
    fun dispatchCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        characteristics.forEach {
            if (characteristic.uuid == it.getTargetUuid() || characteristic.uuid.toShortString() == it.getTargetUuid().toShortString()) {
                it.onCharacteristicRead(gatt, characteristic, status)
            }
        }
    }
}

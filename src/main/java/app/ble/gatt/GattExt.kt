/*
 * Kotlin extensions on BluetoothGatt that start reads, writes and notification or indication
 * subscriptions and log each result, plus a short-form UUID formatter. Both subscribe functions
 * check the characteristic's property bit first. They then share writeClientConfig, which turns on
 * the local switch before writing the descriptor.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import java.util.UUID

private const val TAG = "GattExt"

/** Client Characteristic Configuration descriptor (0x2902). */
private val CLIENT_CONFIG_DESCRIPTOR: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/**
 * Written negative because 0x800000805f9b34fb is above Long.MAX_VALUE; this literal has the same
 * 64 bits.
 */
private const val BASE_UUID_LSB = -0x7fffff7fa064cb05L // 8000-00805f9b34fb

/**
 * The 16-bit form ("2a19") of a UUID built on the Bluetooth base UUID; any other UUID gives its full
 * string, so two UUIDs have the same short string only when they are the same attribute.
 */
fun UUID.toShortString(): String {
    // The mask clears bits 32 to 47, where a 16-bit id sits, and the rest must read
    // 0000xxxx-0000-1000. Example: 00002a19-0000-1000-8000-00805f9b34fb has mostSignificantBits
    // 0x00002a1900001000, masks to 0x1000 and prints "2a19".
    val isBase = leastSignificantBits == BASE_UUID_LSB &&
            (mostSignificantBits and 0xFFFF0000FFFFFFFFuL.toLong()) == 0x0000000000001000L
    return if (isBase) String.format("%04x", (mostSignificantBits ushr 32) and 0xFFFF) else toString()
}

/**
 * Returns false at the first step that fails. True only means the descriptor write was started;
 * the device's answer comes later through the GATT callback.
 */
private fun BluetoothGatt.writeClientConfig(characteristic: BluetoothGattCharacteristic, value: ByteArray): Boolean {
    if (!setCharacteristicNotification(characteristic, true)) {
        Log.d(TAG, "setCharacteristicNotification failed: ${characteristic.uuid}")
        return false
    }
    val descriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR) ?: run {
        Log.d(TAG, "no client config descriptor: ${characteristic.uuid}")
        return false
    }
    descriptor.value = value
    val result = writeDescriptor(descriptor)
    Log.d(TAG, "writeDescriptor(${characteristic.uuid}) = $result")
    return result
}

/** Turns notifications on: the local switch, then 0x01-00 into the client config descriptor. */
fun BluetoothGatt.enableNotifications(characteristic: BluetoothGattCharacteristic): Boolean {
    // Kotlin's infix and binds tighter than ==, so this tests the masked bit; without the property
    // nothing is written and false is returned.
    if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == 0) return false
    return writeClientConfig(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
}

/** Turns indications on: the local switch, then 0x02-00 into the client config descriptor. */
fun BluetoothGatt.enableIndications(characteristic: BluetoothGattCharacteristic): Boolean {
    if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE == 0) return false
    return writeClientConfig(characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
}

fun BluetoothGatt.readCharacteristicLogged(characteristic: BluetoothGattCharacteristic): Boolean {
    val result = readCharacteristic(characteristic)
    Log.d(TAG, "readCharacteristic(${characteristic.uuid}) = $result")
    return result
}

fun BluetoothGatt.writeCharacteristicLogged(characteristic: BluetoothGattCharacteristic): Boolean {
    val result = writeCharacteristic(characteristic)
    // Logs characteristic.value, so the caller must set the value before calling.
    Log.d(TAG, "writeCharacteristic(${characteristic.uuid}, ${ByteUtils.bytesToHex(characteristic.value)}) = $result")
    return result
}

/*
 * Holds a scanned BLE device with its log text, connection flag, identity and version fields and
 * update outcome flags; equality compares every field.
 */
package co.qualano.sprint.ui.tool.batchupdate

import com.clj.fastble.data.BleDevice

data class BleLogDevice(
    var bluetoothLeDevice: BleDevice,
    var log: String = "",
    var isConnect: Boolean = false,
    var sn: String = "",
    var manufacturer: String = "",
    var model: String = "",
    var hwVersion: String = "",
    var fwVersion: String = "",
    var isProcessed: Boolean = false,
    var isSuccess: Boolean = false,
)

/*
 * Groups six non-null strings that identify one device's serial, model, maker, Bluetooth address,
 * Bluetooth name and hardware revision.
 */
package co.qualano.sprint.net.model.xpair

data class XPairDeviceBoundParam(
    val sn: String,
    val model: String,
    val manufacturer: String,//公司名
    val ble_mac: String,
    val ble_name: String,
    val hw_rev: String
)

/*
 * Describes one bound device record: its Bluetooth identity, revision strings, serial, model,
 * maker, notes and time fields, all non-null.
 */
package co.qualano.sprint.net.model.xpair

data class XossBoundedDevice(
    val ble_mac: String,
    val ble_name: String,
    val ble_uuid: String,
    val created: String,
    val fw_rev: String,
    val hw_rev: String,
    val sw_rev: String,
    val sn: String,
    val model: String,
    val manufacturer: String,
    val modified: String,
    val note: String,
    val pnp_id: String,
    val activated_at :Long,
    val last_connect:Long
)

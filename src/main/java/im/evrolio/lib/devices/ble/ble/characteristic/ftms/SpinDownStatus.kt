/*
 * Names spin down status values 0 to 4; fromValue returns unkonw for any other byte, 0xFF
 * included.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

enum class SpinDownStatus(val value: Short) {
    reservedForFutureUse(0b000),
    spinDownRequested(0b001),
    success(0b010),
    error(0b011),
    stopPedaling(0b100),
    unkonw(0xff.toShort());

    companion object {
        fun fromValue(value: Byte): SpinDownStatus =
            values().firstOrNull { it.value.toByte() == value } ?: unkonw
    }
}

/*
 * Maps a status byte to a battery state, falling back to Reserved when the input is null or
 * matches no entry.
 */
package im.evrolio.lib.devices.ble.ble.characteristic

/**
 * 电池电量状态
 */
enum class BatteryStatus(val value: Short) {

    Reserved(0x00),
    Full(0x01),
    Good(0x02),
    Middle(0x03),
    Low(0x04),
    Critical(0x05),
    Charging(0x06),
    ;

    companion object {

        fun fromValue(value: Byte?): BatteryStatus {
            return values().firstOrNull {
                it.value.toByte() == value
            } ?: Reserved
        }
    }
}

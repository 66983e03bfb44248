/*
 * Maps 1 to stop and 2 to pause; fromValue returns unkown for 3 and for any other byte.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

enum class TargetStopOrPause(val value: Short) {
    stop(0x01),
    pause(0x02),
    unkown(0x03);

    companion object {
        fun fromValue(value: Byte): TargetStopOrPause =
            values().firstOrNull { it.value.toByte() == value } ?: unkown
    }
}

/*
 * Names the result byte of an FTMS control point reply; fromValue matches it against the low byte
 * of each value and returns UnKnown when nothing matches.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

enum class FTMSControlPointResultCode(val value: Short) {
    Reserved(0x00),
    Success(0x01),
    OpCodeNotSupported(0x02),
    InvalidParameter(0x03),
    OperationFailed(0x04),
    ControlNotPermitted(0x05),
    UnKnown(0xFF.toShort());

    companion object {
        fun fromValue(value: Byte): FTMSControlPointResultCode =
            FTMSControlPointResultCode.values().firstOrNull { it.value.toByte() == value } ?: UnKnown
    }
}

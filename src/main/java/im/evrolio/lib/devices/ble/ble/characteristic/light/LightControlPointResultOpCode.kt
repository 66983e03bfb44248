/*
 * Maps the result byte of a control point reply to an outcome. Any unlisted byte, such as 0x07,
 * falls back to reserved.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightControlPointResultOpCode(val value: Short) {
    reserved(0x00),
    success(0x01),
    opCodeNotSupported(0x02),
    invalidParameter(0x03),
    operationFailed(0x04),
    controlNotPermitted(0x05),
    reserved1(0x06),
    ;

    companion object {
        fun fromValue(value: Byte): LightControlPointResultOpCode {
            return entries.firstOrNull { it.value.toByte() == value } ?: reserved
        }
    }
}

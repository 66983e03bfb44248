/*
 * Splits a control point reply into its response code, the echoed request code, the result and any
 * trailing parameter bytes.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

internal class LightControlPointResponse(
    val responseOpCode: LightControlPointOpCode,
    val requestOpCode: LightControlPointOpCode,
    val resultOpCode: LightControlPointResultOpCode,
    val responseParameter: ByteArray,
) {
    companion object {
        /**
         * Expects at least three bytes, since indexes 0 to 2 are read directly. For example, 80 03
         * 01 gives responseCode, setLightMode and success, with an empty parameter array.
         */
        fun parse(byteArray: ByteArray): LightControlPointResponse {
            return LightControlPointResponse(
                responseOpCode = LightControlPointOpCode.fromValue(byteArray[0]),
                requestOpCode = LightControlPointOpCode.fromValue(byteArray[1]),
                resultOpCode = LightControlPointResultOpCode.fromValue(byteArray[2]),
                responseParameter = if (byteArray.size > 3) {
                    byteArray.sliceArray(3 until byteArray.size)
                } else {
                    byteArrayOf()
                }
            )
        }
    }
}

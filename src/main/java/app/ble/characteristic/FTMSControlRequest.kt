/*
 * Holds one control-point request, an opcode plus optional parameter bytes, and turns it into a
 * single byte array with the opcode first.
 */
package app.ble.characteristic

import im.evrolio.lib.devices.ble.ble.characteristic.ftms.FTMSControlPointRequestCode
import java.nio.ByteBuffer

data class FTMSControlRequest(
    val requestOpCode: FTMSControlPointRequestCode,
    val requestParameter: ByteArray?
) {
    /**
     * Allocates exactly 1 + parameter length bytes, and toByte keeps only the low 8 bits of the
     * opcode value. Example: opcode value 5 with parameters [0x10, 0x27] gives [0x05, 0x10, 0x27],
     * while null or empty parameters give just [0x05].
     */
    fun toByteArray(): ByteArray {

        val requestParameterBytes = requestParameter

        return when {
            requestParameterBytes == null -> {
                ByteBuffer.allocate(1)
                    .put(requestOpCode.value.toByte())
                    .array()
            }

            else -> {
                ByteBuffer.allocate(1 + requestParameterBytes.size)
                    .put(requestOpCode.value.toByte())
                    .put(requestParameterBytes)
                    .array()
            }
        }
    }
}

/*
 * Decodes a feature read-out at fixed offsets: the type set at 0, the mode set at 2, then one byte
 * each for beam mode, focus, intensity and color at 6 to 9. The function set at 10 is optional and
 * stays null when hasBytes reports that four bytes are not there.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

import app.ble.light.LightFunctionSet
import app.ble.light.LightModeSet
import app.ble.light.LightTypeSet
import im.evrolio.lib.kt.hasBytes
import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt32
import im.evrolio.lib.kt.readUInt8

class LightFeature(
    byteArray: ByteArray
) {
    val lightTypeSet = LightTypeSet(
        byteArray.readUInt16(0)
    )

    val lightModeSet = LightModeSet(
        byteArray.readUInt32(2)
    )

    /**
     * Beam mode and color become null for numbers their enums do not list.
     */
    val lightBeamMode = LightBeamMode.fromRaw(byteArray.readUInt8(6))

    val lightBeamFocus = byteArray.readUInt8(7)

    val lightIntensity = byteArray.readUInt8(8)

    val lightColor = LightColor.fromRaw(byteArray.readUInt8(9))

    val lightFunction = if (byteArray.hasBytes(highByteIndex = 10, length = 4)) {
        LightFunctionSet(
            byteArray.readUInt32(10)
        )
    } else null

    override fun toString(): String {
        return "LightFeature(lightTypeSet=$lightTypeSet, lightModeSet=$lightModeSet, lightBeamMode=$lightBeamMode, lightBeamFocus=$lightBeamFocus, lightIntensity=$lightIntensity, lightColor=$lightColor, lightFunction=$lightFunction)"
    }
}

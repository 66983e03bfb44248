/*
 * Parses one status notification in order: a flags byte, then one byte for each field whose flag
 * is set, then at most one tagged function value. The shared ByteReader advances only through the
 * flagged fields, so the declaration order of the properties is the byte order and must not
 * change. The remaining bytes go to parseFunctionStatus, which writes the single value it finds
 * into the LightFunctionStatus it is given, so values from earlier notifications stay in that
 * object.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

import app.ble.light.LightFunctionStatus
import app.ble.light.LightMachineFlags
import im.evrolio.lib.kt.readInt32
import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt8
import parser.ByteReader

class LightMachineStatus(
    lightFunctionStatus: LightFunctionStatus,
    byteArray: ByteArray
) {

    private val reader = ByteReader(byteArray)

    /**
     * 参阅 [LightMachineFlags]
     */
    val flags = LightMachineFlags(reader.readUnsignedByte())

    /**
     * If only hasIndex and hasIntensity are true, byte 1 is the index, byte 2 is the intensity,
     * and everything from byte 3 on is function data.
     */
    val index = if (flags.hasIndex) {
        reader.readUnsignedByte()
    } else null

    val lightType = if (flags.hasLightType) {
        LightType.fromRaw(reader.readUnsignedByte())
    } else null

    val modeType = if (flags.hasModeType) {
        LightMode.fromRaw(reader.readUnsignedByte())
    } else null

    val beamMode = if (flags.hasBeamMode) {
        LightBeamMode.fromRaw(reader.readUnsignedByte())
    } else null

    val beamFocusMode = if (flags.hasBeamFocusMode) {
        reader.readUnsignedByte()
    } else null

    val intensity = if (flags.hasIntensity) {
        reader.readUnsignedByte()
    } else null

    /**
     * Also true when modeType is null, which happens when its flag is absent or the number is
     * unknown.
     */
    val isLightOn: Boolean
        get() = modeType != LightMode.Off

    val lightFunctionStatus: LightFunctionStatus

    /**
     * Runs after the property initializers above, so reader.position already points past the
     * flagged fields.
     */
    init {
        parseFunctionStatus(
            lightFunctionStatus,
            byteArray.copyOfRange(
                fromIndex = reader.position,
                toIndex = byteArray.size,
            )
        )
        this.lightFunctionStatus = lightFunctionStatus
    }

    fun parseFunctionStatus(
        lightFunctionStatus: LightFunctionStatus,
        byteArray: ByteArray,
    ) {
        // Any exception from the reads is printed and not rethrown, so construction still
        // completes and the shared status keeps its previous values.
        try {
            if (byteArray.isEmpty()) {
                return
            }
            // Only the first byte is read as the tag, and its value starts at index 1; unlisted
            // tags reach the empty else branch. For example, tag 0x12 reads two bytes from index 1
            // into autoSleepTime.
            val functionType = LightFunctionType.fromValue(
                value = byteArray.first(),
            )
            when (functionType) {
                LightFunctionType.AutoSleep -> {
                    lightFunctionStatus.isAutoSleepEnable = byteArray.readUInt8(1) == 1
                }

                LightFunctionType.AutoWake -> {
                    lightFunctionStatus.isAutoWakeEnable = byteArray.readUInt8(1) == 1
                }

                LightFunctionType.AutoSleepTime -> {
                    lightFunctionStatus.autoSleepTime = byteArray.readUInt16(1)
                }

                LightFunctionType.Brake -> {
                    lightFunctionStatus.isBrakeEnable = byteArray.readUInt8(1) == 1
                }

                LightFunctionType.BrakeIntensity -> {
                    lightFunctionStatus.brakeIntensity = byteArray.readUInt8(1)
                }

                LightFunctionType.AmbientLight -> {
                    lightFunctionStatus.isAmbientLightEnable = byteArray.readUInt8(1) == 1
                }

                LightFunctionType.TeamAnimation -> {
                    lightFunctionStatus.isTeamAnimationEnable = byteArray.readUInt8(1) == 1
                }

                LightFunctionType.Navigation -> {
                    lightFunctionStatus.isNavigationEnable = byteArray.readUInt8(1) == 1
                }

                LightFunctionType.AnimationID -> {
                    lightFunctionStatus.animationID = byteArray.readInt32(1)
                }

                LightFunctionType.TeamAnimationID -> {
                    lightFunctionStatus.teamAnimationID = byteArray.readInt32(1)
                }

                else -> {}

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

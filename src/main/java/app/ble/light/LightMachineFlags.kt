/*
 * Splits the flags byte into six booleans fixed at construction; bits 6 and 7 are not read.
 */
package app.ble.light

import util.BitUtils

/**
 * The flags byte of a light machine-status notification: which optional fields follow it, bits
 * 0 to 5 in wire order.
 */
class LightMachineFlags(val raw: Int) {
    /**
     * Example: raw 0x21 (binary 100001) sets hasIndex and hasIntensity, so only those two optional
     * fields follow.
     */
    val hasIndex = BitUtils.bitAt(raw, 0) == 1
    val hasLightType = BitUtils.bitAt(raw, 1) == 1
    val hasModeType = BitUtils.bitAt(raw, 2) == 1
    val hasBeamMode = BitUtils.bitAt(raw, 3) == 1
    val hasBeamFocusMode = BitUtils.bitAt(raw, 4) == 1
    val hasIntensity = BitUtils.bitAt(raw, 5) == 1

    override fun toString(): String =
        "LightMachineFlags(hasIndex=$hasIndex, hasLightType=$hasLightType, hasModeType=$hasModeType, " +
            "hasBeamMode=$hasBeamMode, hasBeamFocusMode=$hasBeamFocusMode, hasIntensity=$hasIntensity)"
}

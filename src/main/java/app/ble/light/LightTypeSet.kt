/*
 * Uses the same scheme as the mode and function sets, but on an Int tested with BitUtils.bitAt
 * instead of a shifted Long.
 */
package app.ble.light

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightType
import util.BitUtils

/** The light types a light supports: bit n stands for the type whose raw value is n. */
class LightTypeSet(val raw: Int) {
    val types: List<LightType> = LightType.entries.filter { BitUtils.bitAt(raw, it.raw) == 1 }

    override fun toString(): String = "LightTypeSet($types)"
}

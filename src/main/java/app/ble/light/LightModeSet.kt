/*
 * Example: raw 0b110 yields the LightMode entries whose raw values are 1 and 2, in entry order.
 */
package app.ble.light

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode

/** The light modes a light supports: bit n stands for the mode whose raw value is n. */
class LightModeSet(val raw: Long) {
    val modes: List<LightMode> = LightMode.entries.filter { (raw shr it.raw) and 1L == 1L }

    override fun toString(): String = "LightModeSet($modes)"
}

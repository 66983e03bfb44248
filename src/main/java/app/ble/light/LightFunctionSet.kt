/*
 * Example: raw 0b101 yields the LightFunction entries whose raw values are 0 and 2, in entry
 * order.
 */
package app.ble.light

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightFunction

/** The functions a light supports: bit n stands for the function whose raw value is n. */
class LightFunctionSet(val raw: Long) {
    val functions: List<LightFunction> = LightFunction.entries.filter { (raw shr it.raw) and 1L == 1L }

    override fun toString(): String = "LightFunctionSet($functions)"
}

/*
 * Maps a raw beam number to low or high beam; unknown numbers give null.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightBeamMode(val raw: Int) {
    LowBeam(0),
    HighBeam(1);

    companion object {

        fun fromRaw(raw: Int) = entries.firstOrNull() { it.raw == raw }

    }
}

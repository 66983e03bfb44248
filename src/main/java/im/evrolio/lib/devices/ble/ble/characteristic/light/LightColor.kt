/*
 * Lists the light color kinds a lamp can report, as raw numbers 0 to 7. fromRaw turns such a
 * number back into its entry and gives null for any number outside that range.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightColor(val raw: Int) {
    /**
     * 单色灯
     */
    MonochromaticLight(0),

    /**
     * 8通道多色灯
     */
    PolychromaticLight8(1),

    /**
     * 16通道多色灯
     */
    PolychromaticLight16(2),

    /**
     * 256通道多色灯
     */
    PolychromaticLight256(3),

    /**
     * 65535通道多色灯
     */
    PolychromaticLight65535(4),

    /**
     * RGB1600w 多色灯
     */
    PolychromaticLight1600w(5),

    /**
     * ARGBW/RGBWA 1600w 多色灯
     */
    PolychromaticLight1600wAlpha(6),

    /**
     * 保留备用
     */
    Reserved(7),
    ;

    companion object {

        fun fromRaw(raw: Int) = entries.firstOrNull() { it.raw == raw }

    }
}

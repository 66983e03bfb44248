/*
 * Names the lamp position reported in status data. Raw numbers 0 and 4 are reserved, and any other
 * unlisted number gives null.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightType(val raw: Int) {

    Reserved0(0),

    /**
     * 前灯
     */
    FrontLight(1),

    /**
     * 尾灯
     */
    TailLight(2),

    /**
     * 头盔灯
     */
    HeadLight(3),

    Reserved1(4),
    ;

    companion object {
        fun fromRaw(raw: Int) = entries.firstOrNull { it.raw == raw }
    }
}

/*
 * Pairs each function tag byte in status data with a byte size. fromValue returns null for any
 * unlisted tag, including 0x18.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

enum class LightFunctionType(val value: Byte, val size: Int) {
    AutoSleep(0x10, 1),

    AutoWake(0x11, 1),

    AutoSleepTime(0x12, 2),

    Brake(0x13, 1),

    BrakeIntensity(0x14, 1),

    AmbientLight(0x15, 1),

    TeamAnimation(0x16, 1),

    Navigation(0x17, 1),

    AnimationID(0x19, 4),

    TeamAnimationID(0X1A, 4),
    ;

    companion object {

        fun fromValue(value: Byte) = entries.firstOrNull { it.value == value }

    }
}

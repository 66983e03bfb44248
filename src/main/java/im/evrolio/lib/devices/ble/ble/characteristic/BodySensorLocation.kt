/*
 * Serializable enum mapping a sensor-location byte to a body position; fromValue returns null for
 * a null byte or an unknown one, e.g. 0x02 gives Wrist while 0x09 gives null.
 */
package im.evrolio.lib.devices.ble.ble.characteristic

import java.io.Serializable

/**
 * 身体传感器位置
 * */
enum class BodySensorLocation(val value: Byte): Serializable{

    Other(0x00),
    Chest(0x01),
    Wrist(0x02),
    Finger(0x03),
    Hand(0x04),
    EarLobe(0x05),
    Foot(0x06),
    Reserved(0x07),
    ;

    companion object {
        fun fromValue(value: Byte?): BodySensorLocation? {
            return values().firstOrNull {
                it.value == value
            }
        }
    }
}

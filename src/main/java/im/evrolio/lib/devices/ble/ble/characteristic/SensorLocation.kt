/*
 * Serializable enum of sensor positions keyed by integer codes 0x00 to 0x11; fromValue searches
 * linearly and returns null for null or any other code, e.g. 0x0A gives RearDropout and 0x12 gives
 * null.
 */
package im.evrolio.lib.devices.ble.ble.characteristic

import java.io.Serializable

/**
 * CSC 传感器位置
 * */
enum class SensorLocation(val value: Int): Serializable{

    Other(0x00),
    TopOfShoe(0x01),
    InShoe(0x02),
    Hip(0x03),
    FrontWheel(0x04),
    LeftCrank(0x05),
    RightCrank(0x06),
    LeftPedal(0x07),
    RightPedal(0x08),
    FrontHub(0x09),
    RearDropout(0x0A),
    ChainStay(0x0B),
    RearWheel(0x0C),
    RearHub(0x0D),
    Chest(0x0E),
    Spider(0x0F),
    ChainRing(0x10),
    Reserved(0x11),
    ;

    companion object {
        fun fromValue(value: Int?): SensorLocation? {
            return values().firstOrNull {
                it.value == value
            }
        }
    }
}

/*
 * Maps FTMS control point op codes to named requests, with ResponseCode for the 0x80 reply marker
 * and UnKnown as the fallback.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

enum class FTMSControlPointRequestCode(val value: Short) {
    RequestControl(0x00),
    Reset(0x01),
    SetTargetSpeed(0x02),
    SetTargetInclination(0x03),
    SetTargetResistanceLevel(0x04),
    SetTargetPower(0x05),
    SetTargetHeartRate(0x06),
    StartOrResume(0x07),
    StopOrPause(0x08),
    SetTargetedExpendedEnergy(0x09),
    SetTargetedNumberOfSteps(0x0A),
    SetTargetedNumberOfStrides(0x0B),
    SetTargetedDistance(0x0C),
    SetTargetedTrainingTime(0x0D),
    SetTargetedTimeInTwoHeartRateZones(0x0E),
    SetTargetedTimeInThreeHeartRateZones(0x0F),
    SetTargetedTimeInFiveHeartRateZones(0x10),
    SetIndoorBikeSimulationParameters(0x11),
    SetWheelCircumference(0x12),
    SpinDownControl(0x13),
    SetTargetedCadence(0x14),
    ResponseCode(0x80.toShort()),
    UnKnown(0xFF.toShort());

    companion object {
        /**
         * Compares each entry's value cut to a byte with the given signed byte, so 0x80, which
         * arrives as byte -128, still finds ResponseCode; a byte with no entry, such as 0x15,
         * gives UnKnown.
         */
        fun fromValue(value: Byte): FTMSControlPointRequestCode =
            FTMSControlPointRequestCode.values().firstOrNull { it.value.toByte() == value } ?: UnKnown
    }
}

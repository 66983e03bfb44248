/*
 * Names the op code byte of an FTMS machine status message, with unkonw as the fallback and
 * controlPermissionLost at 0xFF.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

enum class MachineStatusOpCode(val value: Short) {
    reservedForFutureUse(0x00),
    reset(0x01),
    stoppedOrPausedByUser(0x02),
    stoppedBySafetyKey(0x03),
    startedOrResumedByUser(0x04),
    targetSpeedChanged(0x05),
    targetInclineChanged(0x06),
    targetResistancLevelChanged(0x07),
    targetPowerChanged(0x08),
    targetHeartRateChanged(0x09),
    targetedExpendedEnergyChanged(0x0A),
    targetedNumberOfStepsChanged(0x0B),
    targetedNumberOfStridesChanged(0x0C),
    targetedDistanceChanged(0x0D),
    targetedTrainingTimeChanged(0x0E),
    targetedTimeInTwoHeartRateZonesChanged(0x0F),
    targetedTimeInThreeHeartRateZonesChanged(0x10),
    targetedTimeInFiveHeartRateZonesChanged(0x11),
    indoorBikeSimulationParametersChanged(0x12),
    wheelCircumferenceChanged(0x13),
    spinDownStatus(0x14),
    targetedCadenceChanged(0x15),
    unkonw(0xFE.toShort()),
    controlPermissionLost(0xFF.toShort());

    companion object {
        /**
         * Matches against each value cut to a byte, so 0xFF, which arrives as byte -1, yields
         * controlPermissionLost. 0xFE, or any byte without an entry such as 0x16, yields unkonw.
         */
        fun fromValue(value: Byte): MachineStatusOpCode =
            MachineStatusOpCode.values().firstOrNull { it.value.toByte() == value } ?: unkonw
    }
}

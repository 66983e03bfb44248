/*
 * Splits one 32-bit target setting field into named booleans, each tested once at construction
 * with BitUtils.bitAt; bits 17 to 31 are never read. It pairs with FitnessMachineFeatures, which
 * reads the first field of the same characteristic.
 */
package app.ble.characteristic

import util.BitUtils

/**
 * The Target Setting Features field (second 32 bits of characteristic 0x2ACC): which targets the
 * control point accepts, one bit each from bit 0.
 */
class TargetSettingFeatures(val rawField: Int) {
    /**
     * Example: rawField 0x0009 (binary 1001) makes speedTargetSettingSupported and
     * powerTargetSettingSupported true and the rest false.
     */
    val speedTargetSettingSupported = BitUtils.bitAt(rawField, 0) == 1
    val inclinationTargetSettingSupported = BitUtils.bitAt(rawField, 1) == 1
    val resistanceTargetSettingSupported = BitUtils.bitAt(rawField, 2) == 1
    val powerTargetSettingSupported = BitUtils.bitAt(rawField, 3) == 1
    val heartRateTargetSettingSupported = BitUtils.bitAt(rawField, 4) == 1
    val targetedExpendedEnergyConfigurationSupported = BitUtils.bitAt(rawField, 5) == 1
    val targetedStepNumberConfigurationSupported = BitUtils.bitAt(rawField, 6) == 1
    val targetedStrideNumberConfigurationSupported = BitUtils.bitAt(rawField, 7) == 1
    val targetedDistanceConfigurationSupported = BitUtils.bitAt(rawField, 8) == 1
    val targetedTrainingTimeConfigurationSupported = BitUtils.bitAt(rawField, 9) == 1
    /**
     * The three heart-rate-zone flags are separate bits 10, 11 and 12, so a machine can report any
     * mix of two-, three- and five-zone targets.
     */
    val targetedTimeInTwoHeartRateZonesConfigurationSupported = BitUtils.bitAt(rawField, 10) == 1
    val targetedTimeInThreeHeartRateZonesConfigurationSupported = BitUtils.bitAt(rawField, 11) == 1
    val targetedTimeInFiveHeartRateZonesConfigurationSupported = BitUtils.bitAt(rawField, 12) == 1
    val indoorBikeSimulationParametersSupported = BitUtils.bitAt(rawField, 13) == 1
    val wheelCircumferenceConfigurationSupported = BitUtils.bitAt(rawField, 14) == 1
    val spinDownControlSupported = BitUtils.bitAt(rawField, 15) == 1
    val targetedCadenceConfigurationSupported = BitUtils.bitAt(rawField, 16) == 1
}

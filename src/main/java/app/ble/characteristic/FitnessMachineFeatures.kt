/*
 * Splits one 32-bit feature field into named booleans. Each is tested once at construction with
 * BitUtils.bitAt and stays fixed afterwards; bits 17 to 31 are never read.
 */
package app.ble.characteristic

import util.BitUtils

/**
 * The Fitness Machine Features field (first 32 bits of characteristic 0x2ACC): which measurements
 * the machine reports, one bit each from bit 0.
 */
class FitnessMachineFeatures(val rawField: Int) {
    /**
     * Example: rawField 0x0003 (binary 11) makes averageSpeedSupported and cadenceSupported true
     * and every other flag false.
     */
    val averageSpeedSupported = BitUtils.bitAt(rawField, 0) == 1
    val cadenceSupported = BitUtils.bitAt(rawField, 1) == 1
    val totalDistanceSupported = BitUtils.bitAt(rawField, 2) == 1
    val inclinationSupported = BitUtils.bitAt(rawField, 3) == 1
    val elevationGainSupported = BitUtils.bitAt(rawField, 4) == 1
    val paceSupported = BitUtils.bitAt(rawField, 5) == 1
    val stepCountSupported = BitUtils.bitAt(rawField, 6) == 1
    val resistanceLevelSupported = BitUtils.bitAt(rawField, 7) == 1
    val strideCountSupported = BitUtils.bitAt(rawField, 8) == 1
    val expendedEnergySupported = BitUtils.bitAt(rawField, 9) == 1
    val heartRateMeasurementSupported = BitUtils.bitAt(rawField, 10) == 1
    val metabolicEquivalentSupported = BitUtils.bitAt(rawField, 11) == 1
    val elapsedTimeSupported = BitUtils.bitAt(rawField, 12) == 1
    val remainingTimeSupported = BitUtils.bitAt(rawField, 13) == 1
    val powerMeasurementSupported = BitUtils.bitAt(rawField, 14) == 1
    val forceOnBeltAndPowerOutputSupported = BitUtils.bitAt(rawField, 15) == 1
    /**
     * Bit 16 is the highest bit tested, so a field of 0x00010000 sets only this flag.
     */
    val userDataRetentionSupported = BitUtils.bitAt(rawField, 16) == 1
}

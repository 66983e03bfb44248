/*
 * Decodes one status notification in the constructor: byte 0 selects the opcode, and the when
 * block reads that opcode's parameter at offset 1 with the little-endian readers of ByteArrayExt,
 * scaling it into the unit noted on its property. The properties are read-only from outside, so a
 * parsed instance never changes. An empty value, or one too short for its opcode's parameter,
 * throws from the constructor rather than leaving a field null.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

import im.evrolio.lib.kt.readInt16
import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt24
import im.evrolio.lib.kt.readUInt8

/**
 * One Fitness Machine Status notification (0x2ADA): the opcode, then the parameter that opcode
 * carries, in the unit of the characteristic. Only the field of the opcode is set; the others
 * stay null.
 */
class MachineStatusData(value: ByteArray) {
    val opCode: MachineStatusOpCode = MachineStatusOpCode.fromValue(value[0])
    var stopPauseParameter: TargetStopOrPause? = null
        private set
    /** km/h */
    var targetSpeed: Double? = null
        private set
    /** percent */
    var targetInclination: Double? = null
        private set
    var targetResistanceLevel: Double? = null
        private set
    /** watts */
    var targetPower: Int? = null
        private set
    /** beats per minute */
    var targetHeartRate: Int? = null
        private set
    /** calories */
    var targetedExpendedEnergy: Int? = null
        private set
    var targetedStepNumber: Int? = null
        private set
    var targetedStrideNumber: Int? = null
        private set
    /** metres */
    var targetedDistance: Int? = null
        private set
    /** seconds */
    var targetedTrainingTime: Int? = null
        private set
    /** seconds per zone */
    var targetedTimeInTwoHeartRateZones: List<Int>? = null
        private set
    var targetedTimeInThreeHeartRateZones: List<Int>? = null
        private set
    var targetedTimeInFiveHeartRateZones: List<Int>? = null
        private set
    /** revolutions per minute */
    var targetedCadence: Double? = null
        private set
    /** millimetres */
    var wheelCircumference: Double? = null
        private set

    init {
        // Any opcode not listed here sets nothing, so every parameter property stays null and only
        // opCode tells such a notification apart.
        when (opCode) {
            MachineStatusOpCode.stoppedOrPausedByUser -> stopPauseParameter = TargetStopOrPause.fromValue(value[1])
            // Speed arrives in hundredths: bytes C4 09 read 0x09C4 = 2500, which is stored as 25.0
            // km/h.
            MachineStatusOpCode.targetSpeedChanged -> targetSpeed = value.readUInt16(1) / 100.0
            // Incline is signed and in tenths: bytes F6 FF read -10, which is stored as -1.0
            // percent.
            MachineStatusOpCode.targetInclineChanged -> targetInclination = value.readInt16(1) / 10.0
            // Resistance is one unsigned byte in tenths: 35 becomes 3.5.
            MachineStatusOpCode.targetResistancLevelChanged -> targetResistanceLevel = value.readUInt8(1) / 10.0
            MachineStatusOpCode.targetPowerChanged -> targetPower = value.readInt16(1)
            MachineStatusOpCode.targetHeartRateChanged -> targetHeartRate = value.readUInt8(1)
            MachineStatusOpCode.targetedExpendedEnergyChanged -> targetedExpendedEnergy = value.readUInt16(1)
            MachineStatusOpCode.targetedNumberOfStepsChanged -> targetedStepNumber = value.readUInt16(1)
            MachineStatusOpCode.targetedNumberOfStridesChanged -> targetedStrideNumber = value.readUInt16(1)
            // Distance takes three bytes, so it reaches up to 16777215 metres.
            MachineStatusOpCode.targetedDistanceChanged -> targetedDistance = value.readUInt24(1)
            MachineStatusOpCode.targetedTrainingTimeChanged -> targetedTrainingTime = value.readUInt16(1)
            MachineStatusOpCode.targetedTimeInTwoHeartRateZonesChanged -> targetedTimeInTwoHeartRateZones = zones(value, 2)
            MachineStatusOpCode.targetedTimeInThreeHeartRateZonesChanged -> targetedTimeInThreeHeartRateZones = zones(value, 3)
            MachineStatusOpCode.targetedTimeInFiveHeartRateZonesChanged -> targetedTimeInFiveHeartRateZones = zones(value, 5)
            // Cadence arrives in half revolutions per minute: 180 becomes 90.0.
            MachineStatusOpCode.targetedCadenceChanged -> targetedCadence = value.readUInt16(1) / 2.0
            // Circumference arrives in tenths of a millimetre: 21050 becomes 2105.0.
            MachineStatusOpCode.wheelCircumferenceChanged -> wheelCircumference = value.readUInt16(1) / 10.0
            else -> {}
        }
    }

    /**
     * Zone times are consecutive two-byte values from offset 1. Zone n, counted from 0, sits at 1
     * + 2n, so five zones need bytes 1 to 10.
     */
    private fun zones(value: ByteArray, count: Int): List<Int> = (0 until count).map { value.readUInt16(1 + it * 2) }
}

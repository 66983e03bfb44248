/*
 * Decodes the two 32-bit feature words the machine reports into FitnessMachineFeatures and
 * TargetSettingFeatures objects and logs every decoded flag. On each value change, onValueChanged
 * reads both words, replaces both cached objects together, and then writes two log entries:
 * fitness-machine flags first, target-setting flags second. The cached objects are private and are
 * only written and read inside onValueChanged. They therefore hold the decode of the most recent
 * value and stay null until the first value arrives.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.kt.readUInt32At
import im.evrolio.lib.kt.readUInt32
import java.util.UUID

class FitnessFeatureCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {

    /**
     * Latest decode of the first 32-bit word. It is null until onValueChanged has run once and is
     * replaced by a new object on each later call.
     */
    private var fitnessFeatures : FitnessMachineFeatures? = null

    /**
     * Latest decode of the second 32-bit word. It is assigned in the same call as fitnessFeatures,
     * so the two always describe the same value.
     */
    private var targetSettingFeatures: TargetSettingFeatures? = null
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002acc-0000-1000-8000-00805f9b34fb")

    /**
     * Both words are read before either object is built, so a read that throws leaves the objects
     * from the previous value in place.
     */
    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        // Fitness machine features at offset 0, target setting features at offset 4
        val rawFitnessMachineFeaturesField = characteristic.value.readUInt32().toInt()
        // toInt keeps the low 32 bits, so a word with its top bit set, such as 0x80000000, becomes
        // the negative Int -2147483648 while every bit stays in its position.
        val rawTargetSettingFeaturesField = characteristic.value.readUInt32At(4).toInt()

        // A new object is built from the raw Int on each call rather than the old one being
        // updated.
        this.fitnessFeatures = FitnessMachineFeatures(rawField = rawFitnessMachineFeaturesField)
        // Assigned straight after fitnessFeatures, with no read in between, so the log entries
        // below always pair decodes of the same value.
        this.targetSettingFeatures = TargetSettingFeatures(rawField = rawTargetSettingFeaturesField)
        // The safe calls are needed because a mutable property cannot be smart-cast; here they
        // read the objects assigned just above. The raw word is printed in decimal before the
        // flags so each flag can be checked against its bits.
        log("FTMSFeatureCharacteristics FitnessMachineFeaturesField onValueUpdate :\n" +
                "rawFitnessMachineFeaturesField: $rawFitnessMachineFeaturesField"+
                "\naverageSpeedSupported: ${this.fitnessFeatures?.averageSpeedSupported}"+
                "\ncadenceSupported: ${this.fitnessFeatures?.cadenceSupported}"+
                "\ntotalDistanceSupported: ${this.fitnessFeatures?.totalDistanceSupported}"+
                "\ninclinationSupported: ${this.fitnessFeatures?.inclinationSupported}"+
                "\nelevationGainSupported: ${this.fitnessFeatures?.elevationGainSupported}"+
                "\npaceSupported: ${this.fitnessFeatures?.paceSupported}"+
                "\nstepCountSupported: ${this.fitnessFeatures?.stepCountSupported}"+
                "\nresistanceLevelSupported: ${this.fitnessFeatures?.resistanceLevelSupported}"+
                "\nstrideCountSupported: ${this.fitnessFeatures?.strideCountSupported}"+
                "\nexpendedEnergySupported: ${this.fitnessFeatures?.expendedEnergySupported}"+
                "\nheartRateMeasurementSupported: ${this.fitnessFeatures?.heartRateMeasurementSupported}"+
                "\nmetabolicEquivalentSupported: ${this.fitnessFeatures?.metabolicEquivalentSupported}"+
                "\nelapsedTimeSupported: ${this.fitnessFeatures?.elapsedTimeSupported}"+
                "\nremainingTimeSupported: ${this.fitnessFeatures?.remainingTimeSupported}"+
                "\npowerMeasurementSupported: ${this.fitnessFeatures?.powerMeasurementSupported}"+
                "\nforceOnBeltAndPowerOutputSupported: ${this.fitnessFeatures?.forceOnBeltAndPowerOutputSupported}"+
                "\nuserDataRetentionSupported: ${this.fitnessFeatures?.userDataRetentionSupported}")

        // Second entry for the target-setting word in the same layout: the raw decimal value
        // first, then one line per decoded flag.
        log("FTMSFeatureCharacteristics TargetSettingFeatures onValueUpdate :\n" +
                "rawTargetSettingFeaturesField: $rawTargetSettingFeaturesField"+
                "\nspeedTargetSettingSupported: ${this.targetSettingFeatures?.speedTargetSettingSupported}"+
                "\ninclinationTargetSettingSupported: ${this.targetSettingFeatures?.inclinationTargetSettingSupported}"+
                "\nresistanceTargetSettingSupported: ${this.targetSettingFeatures?.resistanceTargetSettingSupported}"+
                "\npowerTargetSettingSupported: ${this.targetSettingFeatures?.powerTargetSettingSupported}"+
                "\nheartRateTargetSettingSupported: ${this.targetSettingFeatures?.heartRateTargetSettingSupported}"+
                "\ntargetedExpendedEnergyConfigurationSupported: ${this.targetSettingFeatures?.targetedExpendedEnergyConfigurationSupported}"+
                "\ntargetedStepNumberConfigurationSupported: ${this.targetSettingFeatures?.targetedStepNumberConfigurationSupported}"+
                "\ntargetedStrideNumberConfigurationSupported: ${this.targetSettingFeatures?.targetedStrideNumberConfigurationSupported}"+
                "\ntargetedDistanceConfigurationSupported: ${this.targetSettingFeatures?.targetedDistanceConfigurationSupported}"+
                "\ntargetedTrainingTimeConfigurationSupported: ${this.targetSettingFeatures?.targetedTrainingTimeConfigurationSupported}"+
                "\ntargetedTimeInTwoHeartRateZonesConfigurationSupported: ${this.targetSettingFeatures?.targetedTimeInTwoHeartRateZonesConfigurationSupported}"+
                "\ntargetedTimeInThreeHeartRateZonesConfigurationSupported: ${this.targetSettingFeatures?.targetedTimeInThreeHeartRateZonesConfigurationSupported}"+
                "\ntargetedTimeInFiveHeartRateZonesConfigurationSupported: ${this.targetSettingFeatures?.targetedTimeInFiveHeartRateZonesConfigurationSupported}"+
                "\nindoorBikeSimulationParametersSupported: ${this.targetSettingFeatures?.indoorBikeSimulationParametersSupported}"+
                "\nwheelCircumferenceConfigurationSupported: ${this.targetSettingFeatures?.wheelCircumferenceConfigurationSupported}"+
                "\nspinDownControlSupported: ${this.targetSettingFeatures?.spinDownControlSupported}"+
                "\ntargetedCadenceConfigurationSupported: ${this.targetSettingFeatures?.targetedCadenceConfigurationSupported}"
        )
    }

}

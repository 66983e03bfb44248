/*
 * Defines the listener through which decoded pulse oximetry notifications reach their consumers:
 * one call per notification, every field in its own parameter, the device address first. Values
 * use boxed Float so they can be null. Flags and status bits are primitive booleans and always
 * carry a value.
 */
package app.callback;

/**
 * Callback source of pulse oximetry (PLX) readings. Optional values are null when their flag is
 * clear; a status block that was not sent reports all its bits false.
 */
public interface HeartRatePLXSource extends CallbackSink {

    /**
     * Both methods end with the same 27 status parameters in the same order, 11 for measurement
     * status and 16 for device and sensor status. In onHeartRatePLXFeatures they mean a status is
     * supported; in onHeartRatePLXContinuousMeasurement they mean it is set in this reading.
     * Because so many adjacent parameters are booleans, swapping two of them at a call site or in
     * an implementation still compiles. Any change to the order must therefore be made on both
     * sides at once. The continuous method carries 5 presence flags and 7 Float values before the
     * status block.
     */
    public interface HeartRatePLXListener {
        /**
         * A continuous measurement: flag bits 0-4, the values, measurement status bits 5-15 and
         * device and sensor status bits 0-15.
         */
        void onHeartRatePLXContinuousMeasurement(String address, boolean spO2PRFastPresent, boolean spO2PRSlowPresent,
                boolean measurementStatusPresent, boolean deviceAndSensorStatusPresent, boolean pulseAmplitudeIndexPresent,
                Float spO2, Float pulseRate, Float spO2Fast, Float pulseRateFast, Float spO2Slow, Float pulseRateSlow,
                Float pulseAmplitudeIndex,
                boolean measurementOngoing, boolean earlyEstimatedData, boolean validatedData, boolean fullyQualifiedData,
                boolean dataFromMeasurementStorage, boolean dataForDemonstration, boolean dataForTesting,
                boolean calibrationOngoing, boolean measurementUnavailable, boolean questionableMeasurementDetected,
                boolean invalidMeasurementDetected,
                boolean extendedDisplayUpdateOngoing, boolean equipmentMalfunctionDetected,
                boolean signalProcessingIrregularityDetected, boolean inadequateSignalDetected, boolean poorSignalDetected,
                boolean lowPerfusionDetected, boolean erraticSignalDetected, boolean nonPulsatileSignalDetected,
                boolean questionablePulseDetected, boolean signalAnalysisOngoing, boolean sensorInterferenceDetected,
                boolean sensorUnconnectedToUser, boolean unknownSensorConnected, boolean sensorDisplaced,
                boolean sensorMalfunctioning, boolean sensorDisconnected);

        /**
         * The PLX features: supported-feature bits 0-7, measurement status support bits 5-15 and
         * device and sensor status support bits 0-15.
         */
        void onHeartRatePLXFeatures(String address, boolean measurementStatusSupported,
                boolean deviceAndSensorStatusSupported, boolean measurementStorageSupported, boolean timestampSupported,
                boolean spO2PRFastSupported, boolean spO2PRSlowSupported, boolean pulseAmplitudeIndexSupported,
                boolean multipleBondsSupported,
                boolean measurementOngoing, boolean earlyEstimatedData, boolean validatedData, boolean fullyQualifiedData,
                boolean dataFromMeasurementStorage, boolean dataForDemonstration, boolean dataForTesting,
                boolean calibrationOngoing, boolean measurementUnavailable, boolean questionableMeasurementDetected,
                boolean invalidMeasurementDetected,
                boolean extendedDisplayUpdateOngoing, boolean equipmentMalfunctionDetected,
                boolean signalProcessingIrregularityDetected, boolean inadequateSignalDetected, boolean poorSignalDetected,
                boolean lowPerfusionDetected, boolean erraticSignalDetected, boolean nonPulsatileSignalDetected,
                boolean questionablePulseDetected, boolean signalAnalysisOngoing, boolean sensorInterferenceDetected,
                boolean sensorUnconnectedToUser, boolean unknownSensorConnected, boolean sensorDisplaced,
                boolean sensorMalfunctioning, boolean sensorDisconnected);
    }
}

/*
 * Fans out decoded sensor readings. Each report method reads the listener list of one CallbackHub
 * sink and calls the listeners of the matching interface, passing the arguments through unchanged.
 * As a Kotlin object with @JvmStatic methods, it is called from Java as plain static methods such
 * as DataReporter.reportHeartRate(...). Delivery is synchronous: a slow listener delays the
 * decoder that called, and an exception thrown by a listener stops delivery to the listeners after
 * it and reaches the caller.
 */
package report

import app.callback.CadenceMonitor
import app.callback.HeartRatePLXSource
import app.callback.IndoorBikeDataSource
import app.callback.RawCadenceSource
import ble.callback.CallbackHub
import notifiers.BatteryNotifier

/**
 * Hands the readings the sensor characteristics decode to the listeners registered in the sinks
 * of [CallbackHub], on the thread that reports them.
 */
object DataReporter {

    /** One indoor-bike data notification: its present-flags, the device address, then the values. */
    @JvmStatic
    fun reportIndoorBikeData(
        moreData: Boolean, averageSpeedPresent: Boolean, instantaneousCadencePresent: Boolean,
        averageCadencePresent: Boolean, totalDistancePresent: Boolean, resistanceLevelPresent: Boolean,
        instantaneousPowerPresent: Boolean, averagePowerPresent: Boolean, expendedEnergyPresent: Boolean,
        heartRatePresent: Boolean, metabolicEquivalentPresent: Boolean, elapsedTimePresent: Boolean,
        remainingTimePresent: Boolean,
        device: String,
        instantaneousSpeed: Double, averageSpeed: Double, instantaneousCadence: Double, averageCadence: Double,
        totalDistance: Int, resistanceLevel: Int, instantaneousPower: Int, averagePower: Int, totalEnergy: Int,
        energyPerHour: Int, energyPerMinute: Int, heartRate: Int, metabolicEquivalent: Double,
        elapsedTime: Int, remainingTime: Int
    ) {
        // Listeners are called in the order of the sink's list.
        for (listener in CallbackHub.indoorBikeSink().listeners) {
            // The sink may also hold listeners of other types. The is-check passes over them
            // without error and never risks a ClassCastException.
            if (listener is IndoorBikeDataSource.IndoorBikeDataListener) {
                // All 29 arguments go through in the order they arrived: the thirteen flags, the
                // device address, then the fifteen values. The listener's parameters must follow
                // that exact order, since many neighbouring parameters share a type and a swap
                // would still compile.
                listener.onIndoorBikeData(
                    moreData, averageSpeedPresent, instantaneousCadencePresent, averageCadencePresent,
                    totalDistancePresent, resistanceLevelPresent, instantaneousPowerPresent, averagePowerPresent,
                    expendedEnergyPresent, heartRatePresent, metabolicEquivalentPresent, elapsedTimePresent,
                    remainingTimePresent, device, instantaneousSpeed, averageSpeed, instantaneousCadence,
                    averageCadence, totalDistance, resistanceLevel, instantaneousPower, averagePower, totalEnergy,
                    energyPerHour, energyPerMinute, heartRate, metabolicEquivalent, elapsedTime, remainingTime
                )
            }
        }
    }

    /** A heart rate in beats per minute from the sensor of the given type at address. */
    @JvmStatic
    fun reportHeartRate(type: Int, address: String?, heartRate: Int) {
        // Heart rates go to the heart-rate sink. The matching type there is
        // CadenceMonitor.CadenceObserver, whose onCadence receives the type, the address and the
        // bpm value.
        for (listener in CallbackHub.heartRateSink().listeners) {
            // HeartRateNotifier.Listener extends this interface, which is how its subscribers are
            // reached.
            if (listener is CadenceMonitor.CadenceObserver) {
                // address may be null and is passed on as it is.
                listener.onCadence(type, address, heartRate)
            }
        }
    }

    /** A battery level in percent. */
    @JvmStatic
    fun reportBatteryLevel(type: Int, address: String?, level: Int) {
        // Only BatteryNotifier.Listener instances in the battery sink are called, and the level
        // goes through exactly as given.
        for (listener in CallbackHub.batterySink().listeners) {
            if (listener is BatteryNotifier.Listener) {
                listener.onBatteryLevel(type, address, level)
            }
        }
    }

    /**
     * One CSC measurement, as its counters arrive: cumulative wheel revolutions, last wheel event
     * time, cumulative crank revolutions, last crank event time, then pressure and temperature
     * (0 when the sensor sends none).
     */
    @JvmStatic
    fun reportCscData(
        type: Int, address: String?, wheelRevolutions: Int, lastWheelTime: Int, crankRevolutions: Int,
        lastCrankTime: Int, pressure: Int, temperature: Int
    ) {
        // Raw CSC counters go out without any conversion. Turning revolution counts and event
        // times into speed or cadence is up to the listener.
        for (listener in CallbackHub.cadenceSink().listeners) {
            // Only RawCadenceListener instances match, so a listener of any other type in the
            // cadence sink gets nothing from this report.
            if (listener is RawCadenceSource.RawCadenceListener) {
                // The order is the wheel pair, the crank pair, then pressure and temperature. All
                // of them are Ints, so a swapped pair would still compile.
                listener.onRawCadenceData(
                    type, address, wheelRevolutions, lastWheelTime, crankRevolutions, lastCrankTime,
                    pressure, temperature
                )
            }
        }
    }

    /** The PLX features: supported-feature bits 0-7, then the two status-support blocks. */
    @JvmStatic
    fun reportPlxFeatures(
        address: String,
        measurementStatusSupported: Boolean,
        deviceAndSensorStatusSupported: Boolean,
        measurementStorageSupported: Boolean,
        timestampSupported: Boolean,
        spO2PRFastSupported: Boolean,
        spO2PRSlowSupported: Boolean,
        pulseAmplitudeIndexSupported: Boolean,
        multipleBondsSupported: Boolean,
        measurementOngoing: Boolean,
        earlyEstimatedData: Boolean,
        validatedData: Boolean,
        fullyQualifiedData: Boolean,
        dataFromMeasurementStorage: Boolean,
        dataForDemonstration: Boolean,
        dataForTesting: Boolean,
        calibrationOngoing: Boolean,
        measurementUnavailable: Boolean,
        questionableMeasurementDetected: Boolean,
        invalidMeasurementDetected: Boolean,
        extendedDisplayUpdateOngoing: Boolean,
        equipmentMalfunctionDetected: Boolean,
        signalProcessingIrregularityDetected: Boolean,
        inadequateSignalDetected: Boolean,
        poorSignalDetected: Boolean,
        lowPerfusionDetected: Boolean,
        erraticSignalDetected: Boolean,
        nonPulsatileSignalDetected: Boolean,
        questionablePulseDetected: Boolean,
        signalAnalysisOngoing: Boolean,
        sensorInterferenceDetected: Boolean,
        sensorUnconnectedToUser: Boolean,
        unknownSensorConnected: Boolean,
        sensorDisplaced: Boolean,
        sensorMalfunctioning: Boolean,
        sensorDisconnected: Boolean
    ) {
        // Feature reports and continuous measurements share the PLX sink and the same listener
        // type, so one HeartRatePLXListener receives both, through different methods.
        for (listener in CallbackHub.plxSink().listeners) {
            // PLXNotifier.Listener extends this interface, so subscribers added through
            // PLXNotifier match.
            if (listener is HeartRatePLXSource.HeartRatePLXListener) {
                // After the address, the 35 booleans pass in declaration order: the eight
                // supported-feature bits first, then the status flags. The listener must declare
                // them in the same order.
                listener.onHeartRatePLXFeatures(
                    address,
                    measurementStatusSupported,
                    deviceAndSensorStatusSupported,
                    measurementStorageSupported,
                    timestampSupported,
                    spO2PRFastSupported,
                    spO2PRSlowSupported,
                    pulseAmplitudeIndexSupported,
                    multipleBondsSupported,
                    measurementOngoing,
                    earlyEstimatedData,
                    validatedData,
                    fullyQualifiedData,
                    dataFromMeasurementStorage,
                    dataForDemonstration,
                    dataForTesting,
                    calibrationOngoing,
                    measurementUnavailable,
                    questionableMeasurementDetected,
                    invalidMeasurementDetected,
                    extendedDisplayUpdateOngoing,
                    equipmentMalfunctionDetected,
                    signalProcessingIrregularityDetected,
                    inadequateSignalDetected,
                    poorSignalDetected,
                    lowPerfusionDetected,
                    erraticSignalDetected,
                    nonPulsatileSignalDetected,
                    questionablePulseDetected,
                    signalAnalysisOngoing,
                    sensorInterferenceDetected,
                    sensorUnconnectedToUser,
                    unknownSensorConnected,
                    sensorDisplaced,
                    sensorMalfunctioning,
                    sensorDisconnected
                )
            }
        }
    }

    /** One PLX continuous measurement: flag bits 0-4, the values, then the two status blocks. */
    @JvmStatic
    fun reportPlxContinuous(
        address: String,
        spO2PRFastPresent: Boolean,
        spO2PRSlowPresent: Boolean,
        measurementStatusPresent: Boolean,
        deviceAndSensorStatusPresent: Boolean,
        pulseAmplitudeIndexPresent: Boolean,
        spO2: Float?,
        pulseRate: Float?,
        spO2Fast: Float?,
        pulseRateFast: Float?,
        spO2Slow: Float?,
        pulseRateSlow: Float?,
        pulseAmplitudeIndex: Float?,
        measurementOngoing: Boolean,
        earlyEstimatedData: Boolean,
        validatedData: Boolean,
        fullyQualifiedData: Boolean,
        dataFromMeasurementStorage: Boolean,
        dataForDemonstration: Boolean,
        dataForTesting: Boolean,
        calibrationOngoing: Boolean,
        measurementUnavailable: Boolean,
        questionableMeasurementDetected: Boolean,
        invalidMeasurementDetected: Boolean,
        extendedDisplayUpdateOngoing: Boolean,
        equipmentMalfunctionDetected: Boolean,
        signalProcessingIrregularityDetected: Boolean,
        inadequateSignalDetected: Boolean,
        poorSignalDetected: Boolean,
        lowPerfusionDetected: Boolean,
        erraticSignalDetected: Boolean,
        nonPulsatileSignalDetected: Boolean,
        questionablePulseDetected: Boolean,
        signalAnalysisOngoing: Boolean,
        sensorInterferenceDetected: Boolean,
        sensorUnconnectedToUser: Boolean,
        unknownSensorConnected: Boolean,
        sensorDisplaced: Boolean,
        sensorMalfunctioning: Boolean,
        sensorDisconnected: Boolean
    ) {
        // The seven readings are nullable Floats and are passed on as they come, null included.
        // The present flags travel alongside them, and this method does not compare the two.
        for (listener in CallbackHub.plxSink().listeners) {
            if (listener is HeartRatePLXSource.HeartRatePLXListener) {
                // The same order rule holds: address, five present flags, seven values, then 27
                // status booleans in the same order as in reportPlxFeatures.
                listener.onHeartRatePLXContinuousMeasurement(
                    address,
                    spO2PRFastPresent,
                    spO2PRSlowPresent,
                    measurementStatusPresent,
                    deviceAndSensorStatusPresent,
                    pulseAmplitudeIndexPresent,
                    spO2,
                    pulseRate,
                    spO2Fast,
                    pulseRateFast,
                    spO2Slow,
                    pulseRateSlow,
                    pulseAmplitudeIndex,
                    measurementOngoing,
                    earlyEstimatedData,
                    validatedData,
                    fullyQualifiedData,
                    dataFromMeasurementStorage,
                    dataForDemonstration,
                    dataForTesting,
                    calibrationOngoing,
                    measurementUnavailable,
                    questionableMeasurementDetected,
                    invalidMeasurementDetected,
                    extendedDisplayUpdateOngoing,
                    equipmentMalfunctionDetected,
                    signalProcessingIrregularityDetected,
                    inadequateSignalDetected,
                    poorSignalDetected,
                    lowPerfusionDetected,
                    erraticSignalDetected,
                    nonPulsatileSignalDetected,
                    questionablePulseDetected,
                    signalAnalysisOngoing,
                    sensorInterferenceDetected,
                    sensorUnconnectedToUser,
                    unknownSensorConnected,
                    sensorDisplaced,
                    sensorMalfunctioning,
                    sensorDisconnected
                )
            }
        }
    }
}

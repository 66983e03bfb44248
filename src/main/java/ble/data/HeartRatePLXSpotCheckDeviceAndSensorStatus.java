/*
 * Stores sixteen boolean device and sensor status flags that the constructor fixes, and exposes
 * them only through equals, hashCode and toString, which all walk the fields in declaration order.
 * Its fields and hashing match HeartRatePLXDeviceAndSensorStatusSupport one for one, so equal
 * flags give equal hashes across the two types, yet equals returns false between them because each
 * checks instanceof against its own final class.
 */
package ble.data;

/**
 * Extends nothing and implements no interface; it is a plain value holder, not a SensorData.
 */
public final class HeartRatePLXSpotCheckDeviceAndSensorStatus {
    /**
     * Fields are not final but are written only in the constructor; keeping it that way matters
     * because equals and hashCode read every one of them.
     */
    private boolean extendedDisplayUpdateOngoing;

    private boolean equipmentMalfunctionDetected;

    private boolean signalProcessingIrregularityDetected;

    private boolean inadequateSignalDetected;

    private boolean poorSignalDetected;

    private boolean lowPerfusionDetected;

    private boolean erraticSignalDetected;

    /**
     * Capital P here, unlike nonpulsatileSignalDetected in the sibling class; toString prints this
     * spelling.
     */
    private boolean nonPulsatileSignalDetected;

    /**
     * questionablePulseDetected is the ninth of sixteen hash terms and carries 31^7, the first
     * multiplier too large for an int, so it and every earlier flag make the hash wrap.
     */
    private boolean questionablePulseDetected;

    private boolean signalAnalysisOngoing;

    private boolean sensorInterferenceDetected;

    private boolean sensorUnconnectedToUser;

    private boolean unknownSensorConnected;

    private boolean sensorDisplaced;

    private boolean sensorMalfunctioning;

    /**
     * Last field and last hash term, added without multiplication.
     */
    private boolean sensorDisconnected;

    /**
     * Sixteen boolean parameters in one fixed order with no names at the call site; a shifted or
     * swapped argument is not caught by the compiler.
     */
    public HeartRatePLXSpotCheckDeviceAndSensorStatus(boolean extendedDisplayUpdateOngoing,
                                                      boolean equipmentMalfunctionDetected,
                                                      boolean signalProcessingIrregularityDetected,
                                                      boolean inadequateSignalDetected,
                                                      boolean poorSignalDetected,
                                                      boolean lowPerfusionDetected,
                                                      boolean erraticSignalDetected,
                                                      boolean nonPulsatileSignalDetected,
                                                      boolean questionablePulseDetected,
                                                      boolean signalAnalysisOngoing,
                                                      boolean sensorInterferenceDetected,
                                                      boolean sensorUnconnectedToUser,
                                                      boolean unknownSensorConnected,
                                                      boolean sensorDisplaced,
                                                      boolean sensorMalfunctioning,
                                                      boolean sensorDisconnected) {
        // Assigned straight from the arguments with no validation, so every one of the 65,536 flag
        // combinations is accepted.
        this.extendedDisplayUpdateOngoing = extendedDisplayUpdateOngoing;
        this.equipmentMalfunctionDetected = equipmentMalfunctionDetected;
        this.signalProcessingIrregularityDetected = signalProcessingIrregularityDetected;
        this.inadequateSignalDetected = inadequateSignalDetected;
        this.poorSignalDetected = poorSignalDetected;
        this.lowPerfusionDetected = lowPerfusionDetected;
        this.erraticSignalDetected = erraticSignalDetected;
        this.nonPulsatileSignalDetected = nonPulsatileSignalDetected;
        this.questionablePulseDetected = questionablePulseDetected;
        this.signalAnalysisOngoing = signalAnalysisOngoing;
        this.sensorInterferenceDetected = sensorInterferenceDetected;
        this.sensorUnconnectedToUser = sensorUnconnectedToUser;
        this.unknownSensorConnected = unknownSensorConnected;
        this.sensorDisplaced = sensorDisplaced;
        this.sensorMalfunctioning = sensorMalfunctioning;
        this.sensorDisconnected = sensorDisconnected;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips sixteen comparisons when an object is compared with itself.
        if (this == o) return true;
        // Because of instanceof, null gives false, and so does a
        // HeartRatePLXDeviceAndSensorStatusSupport with the same flags.
        if (!(o instanceof HeartRatePLXSpotCheckDeviceAndSensorStatus)) return false;
        HeartRatePLXSpotCheckDeviceAndSensorStatus heartRatePLXSpotCheckDeviceAndSensorStatus = (HeartRatePLXSpotCheckDeviceAndSensorStatus) o;
        // Returns false at the first flag that differs; all sixteen must match for true.
        if (this.extendedDisplayUpdateOngoing != heartRatePLXSpotCheckDeviceAndSensorStatus.extendedDisplayUpdateOngoing) return false;
        if (this.equipmentMalfunctionDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.equipmentMalfunctionDetected) return false;
        if (this.signalProcessingIrregularityDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.signalProcessingIrregularityDetected) return false;
        if (this.inadequateSignalDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.inadequateSignalDetected) return false;
        if (this.poorSignalDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.poorSignalDetected) return false;
        if (this.lowPerfusionDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.lowPerfusionDetected) return false;
        if (this.erraticSignalDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.erraticSignalDetected) return false;
        if (this.nonPulsatileSignalDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.nonPulsatileSignalDetected) return false;
        if (this.questionablePulseDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.questionablePulseDetected) return false;
        if (this.signalAnalysisOngoing != heartRatePLXSpotCheckDeviceAndSensorStatus.signalAnalysisOngoing) return false;
        if (this.sensorInterferenceDetected != heartRatePLXSpotCheckDeviceAndSensorStatus.sensorInterferenceDetected) return false;
        if (this.sensorUnconnectedToUser != heartRatePLXSpotCheckDeviceAndSensorStatus.sensorUnconnectedToUser) return false;
        if (this.unknownSensorConnected != heartRatePLXSpotCheckDeviceAndSensorStatus.unknownSensorConnected) return false;
        if (this.sensorDisplaced != heartRatePLXSpotCheckDeviceAndSensorStatus.sensorDisplaced) return false;
        if (this.sensorMalfunctioning != heartRatePLXSpotCheckDeviceAndSensorStatus.sensorMalfunctioning) return false;
        if (this.sensorDisconnected != heartRatePLXSpotCheckDeviceAndSensorStatus.sensorDisconnected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        // Starting at 0 lets all-false hash to 0; only sensorDisconnected true gives 1, only
        // sensorMalfunctioning true gives 31, and both true give 31 + 1 = 32.
        int result = 0;
        // Multiplying before adding makes the hash order-sensitive: sensorDisplaced and
        // sensorDisconnected true gives 961 + 1 = 962, while sensorMalfunctioning and
        // sensorDisconnected true gives 32. Reordering these lines would change hash values,
        // though equals would still agree with them.
        result = result * PRIME + (this.extendedDisplayUpdateOngoing ? 1 : 0);
        result = result * PRIME + (this.equipmentMalfunctionDetected ? 1 : 0);
        result = result * PRIME + (this.signalProcessingIrregularityDetected ? 1 : 0);
        result = result * PRIME + (this.inadequateSignalDetected ? 1 : 0);
        result = result * PRIME + (this.poorSignalDetected ? 1 : 0);
        result = result * PRIME + (this.lowPerfusionDetected ? 1 : 0);
        result = result * PRIME + (this.erraticSignalDetected ? 1 : 0);
        result = result * PRIME + (this.nonPulsatileSignalDetected ? 1 : 0);
        result = result * PRIME + (this.questionablePulseDetected ? 1 : 0);
        result = result * PRIME + (this.signalAnalysisOngoing ? 1 : 0);
        result = result * PRIME + (this.sensorInterferenceDetected ? 1 : 0);
        result = result * PRIME + (this.sensorUnconnectedToUser ? 1 : 0);
        result = result * PRIME + (this.unknownSensorConnected ? 1 : 0);
        result = result * PRIME + (this.sensorDisplaced ? 1 : 0);
        result = result * PRIME + (this.sensorMalfunctioning ? 1 : 0);
        result = result * PRIME + (this.sensorDisconnected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every flag as name=value in declaration order, prefixed with the class name, so
        // two status types with matching flags can still be told apart in printed output.
        return "HeartRatePLXSpotCheckDeviceAndSensorStatus(extendedDisplayUpdateOngoing=" + this.extendedDisplayUpdateOngoing + ", equipmentMalfunctionDetected=" + this.equipmentMalfunctionDetected + ", signalProcessingIrregularityDetected=" + this.signalProcessingIrregularityDetected + ", inadequateSignalDetected=" + this.inadequateSignalDetected + ", poorSignalDetected=" + this.poorSignalDetected + ", lowPerfusionDetected=" + this.lowPerfusionDetected + ", erraticSignalDetected=" + this.erraticSignalDetected + ", nonPulsatileSignalDetected=" + this.nonPulsatileSignalDetected + ", questionablePulseDetected=" + this.questionablePulseDetected + ", signalAnalysisOngoing=" + this.signalAnalysisOngoing + ", sensorInterferenceDetected=" + this.sensorInterferenceDetected + ", sensorUnconnectedToUser=" + this.sensorUnconnectedToUser + ", unknownSensorConnected=" + this.unknownSensorConnected + ", sensorDisplaced=" + this.sensorDisplaced + ", sensorMalfunctioning=" + this.sensorMalfunctioning + ", sensorDisconnected=" + this.sensorDisconnected + ")";
    }


}

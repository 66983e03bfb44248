/*
 * Carries sixteen boolean status flags fixed by the constructor, with field-by-field equals and
 * hashCode and a toString that lists each flag by name. The fields keep one order everywhere:
 * constructor parameters, assignments, equality checks, hash terms and printed labels all follow
 * declaration order. The class extends nothing and implements no interface, so it is not a
 * SensorData even though FlagSetBase sits in the same package.
 */
package ble.data;

/**
 * Fields are not final, yet only the constructor assigns them; a setter would let an instance held
 * in a HashSet or HashMap change its hash and no longer be found.
 */
public final class HeartRatePLXDeviceAndSensorStatusSupport {
    /**
     * First hash term, multiplied by 31 fifteen times, so its contribution exceeds int range and
     * wraps.
     */
    private boolean extendedDisplayUpdateOngoing;

    private boolean equipmentMalfunctionDetected;

    private boolean signalProcessingIrregularityDetected;

    private boolean inadequateSignalDetected;

    private boolean poorSignalDetected;

    private boolean lowPerfusionDetected;

    private boolean erraticSignalDetected;

    private boolean nonpulsatileSignalDetected;

    private boolean questionablePulseDetected;

    private boolean signalAnalysisOngoing;

    private boolean sensorInterferenceDetected;

    private boolean sensorUnconnectedToUser;

    private boolean unknownSensorConnected;

    private boolean sensorDisplaced;

    private boolean sensorMalfunctioning;

    /**
     * Last hash term, added without a multiplier, so an instance with only this flag set hashes to
     * 1.
     */
    private boolean sensorDisconnected;

    /**
     * Sixteen positional booleans: swapping two arguments compiles and stores the wrong flags, so
     * callers must follow this exact order.
     */
    public HeartRatePLXDeviceAndSensorStatusSupport(boolean extendedDisplayUpdateOngoing,
                                                    boolean equipmentMalfunctionDetected,
                                                    boolean signalProcessingIrregularityDetected,
                                                    boolean inadequateSignalDetected, boolean poorSignalDetected,
                                                    boolean lowPerfusionDetected, boolean erraticSignalDetected,
                                                    boolean nonpulsatileSignalDetected, boolean questionablePulseDetected,
                                                    boolean signalAnalysisOngoing, boolean sensorInterferenceDetected,
                                                    boolean sensorUnconnectedToUser, boolean unknownSensorConnected,
                                                    boolean sensorDisplaced, boolean sensorMalfunctioning,
                                                    boolean sensorDisconnected) {
        // Each parameter goes to its same-named field with no check between flags, so all 65,536
        // combinations of the sixteen values are stored as given.
        this.extendedDisplayUpdateOngoing = extendedDisplayUpdateOngoing;
        this.equipmentMalfunctionDetected = equipmentMalfunctionDetected;
        this.signalProcessingIrregularityDetected = signalProcessingIrregularityDetected;
        this.inadequateSignalDetected = inadequateSignalDetected;
        this.poorSignalDetected = poorSignalDetected;
        this.lowPerfusionDetected = lowPerfusionDetected;
        this.erraticSignalDetected = erraticSignalDetected;
        this.nonpulsatileSignalDetected = nonpulsatileSignalDetected;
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
        if (this == o) return true;
        // null fails instanceof and yields false; because the class is final, a
        // HeartRatePLXSpotCheckDeviceAndSensorStatus with identical flags is still unequal, being
        // a separate type.
        if (!(o instanceof HeartRatePLXDeviceAndSensorStatusSupport)) return false;
        HeartRatePLXDeviceAndSensorStatusSupport heartRatePLXDeviceAndSensorStatusSupport = (HeartRatePLXDeviceAndSensorStatusSupport) o;
        // Checks stop at the first differing flag; the order of these lines affects only how soon
        // that happens, not the result.
        if (this.extendedDisplayUpdateOngoing != heartRatePLXDeviceAndSensorStatusSupport.extendedDisplayUpdateOngoing) return false;
        if (this.equipmentMalfunctionDetected != heartRatePLXDeviceAndSensorStatusSupport.equipmentMalfunctionDetected) return false;
        if (this.signalProcessingIrregularityDetected != heartRatePLXDeviceAndSensorStatusSupport.signalProcessingIrregularityDetected) return false;
        if (this.inadequateSignalDetected != heartRatePLXDeviceAndSensorStatusSupport.inadequateSignalDetected) return false;
        if (this.poorSignalDetected != heartRatePLXDeviceAndSensorStatusSupport.poorSignalDetected) return false;
        if (this.lowPerfusionDetected != heartRatePLXDeviceAndSensorStatusSupport.lowPerfusionDetected) return false;
        if (this.erraticSignalDetected != heartRatePLXDeviceAndSensorStatusSupport.erraticSignalDetected) return false;
        if (this.nonpulsatileSignalDetected != heartRatePLXDeviceAndSensorStatusSupport.nonpulsatileSignalDetected) return false;
        if (this.questionablePulseDetected != heartRatePLXDeviceAndSensorStatusSupport.questionablePulseDetected) return false;
        if (this.signalAnalysisOngoing != heartRatePLXDeviceAndSensorStatusSupport.signalAnalysisOngoing) return false;
        if (this.sensorInterferenceDetected != heartRatePLXDeviceAndSensorStatusSupport.sensorInterferenceDetected) return false;
        if (this.sensorUnconnectedToUser != heartRatePLXDeviceAndSensorStatusSupport.sensorUnconnectedToUser) return false;
        if (this.unknownSensorConnected != heartRatePLXDeviceAndSensorStatusSupport.unknownSensorConnected) return false;
        if (this.sensorDisplaced != heartRatePLXDeviceAndSensorStatusSupport.sensorDisplaced) return false;
        if (this.sensorMalfunctioning != heartRatePLXDeviceAndSensorStatusSupport.sensorMalfunctioning) return false;
        if (this.sensorDisconnected != heartRatePLXDeviceAndSensorStatusSupport.sensorDisconnected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        // Starting from 0 means all flags false gives 0, only sensorDisconnected true gives 1, and
        // only sensorMalfunctioning true gives 31.
        int result = 0;
        // Each step multiplies by 31 and adds 1 or 0, so the hash depends on position:
        // sensorDisplaced alone gives 961 while sensorMalfunctioning alone gives 31. Any flag at
        // or before questionablePulseDetected carries a multiplier of at least 31^7, beyond int
        // range, so the sum wraps, which does no harm because the same flags always wrap to the
        // same result.
        result = result * PRIME + (this.extendedDisplayUpdateOngoing ? 1 : 0);
        result = result * PRIME + (this.equipmentMalfunctionDetected ? 1 : 0);
        result = result * PRIME + (this.signalProcessingIrregularityDetected ? 1 : 0);
        result = result * PRIME + (this.inadequateSignalDetected ? 1 : 0);
        result = result * PRIME + (this.poorSignalDetected ? 1 : 0);
        result = result * PRIME + (this.lowPerfusionDetected ? 1 : 0);
        result = result * PRIME + (this.erraticSignalDetected ? 1 : 0);
        result = result * PRIME + (this.nonpulsatileSignalDetected ? 1 : 0);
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
        // Labels match field names, including the lowercase nonpulsatileSignalDetected that the
        // spot-check status class spells nonPulsatileSignalDetected, so output from the two types
        // differs in that label as well as in the prefix.
        return "HeartRatePLXDeviceAndSensorStatusSupport(extendedDisplayUpdateOngoing=" + this.extendedDisplayUpdateOngoing + ", equipmentMalfunctionDetected=" + this.equipmentMalfunctionDetected + ", signalProcessingIrregularityDetected=" + this.signalProcessingIrregularityDetected + ", inadequateSignalDetected=" + this.inadequateSignalDetected + ", poorSignalDetected=" + this.poorSignalDetected + ", lowPerfusionDetected=" + this.lowPerfusionDetected + ", erraticSignalDetected=" + this.erraticSignalDetected + ", nonpulsatileSignalDetected=" + this.nonpulsatileSignalDetected + ", questionablePulseDetected=" + this.questionablePulseDetected + ", signalAnalysisOngoing=" + this.signalAnalysisOngoing + ", sensorInterferenceDetected=" + this.sensorInterferenceDetected + ", sensorUnconnectedToUser=" + this.sensorUnconnectedToUser + ", unknownSensorConnected=" + this.unknownSensorConnected + ", sensorDisplaced=" + this.sensorDisplaced + ", sensorMalfunctioning=" + this.sensorMalfunctioning + ", sensorDisconnected=" + this.sensorDisconnected + ")";
    }
}

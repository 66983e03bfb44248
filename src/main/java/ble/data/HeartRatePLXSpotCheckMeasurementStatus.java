/*
 * Keeps eleven boolean measurement-status flags fixed at construction and gives them value
 * semantics through field-by-field equals and hashCode plus a name=value toString. Its fields,
 * their order and its hash arithmetic mirror HeartRatePLXMeasurementStatusSupport, so the two
 * agree on hashes for the same flags, but instanceof against each final class keeps them from ever
 * being equal.
 */
package ble.data;

public final class HeartRatePLXSpotCheckMeasurementStatus {
    /**
     * No getters exist, so code outside reads these flags only through equals, hashCode or
     * toString.
     */
    private boolean measurementOngoing;

    private boolean earlyEstimatedData;

    /**
     * Spelled varidatedData, and invaridMeasurementDetected below, exactly as toString prints
     * them.
     */
    private boolean varidatedData;

    private boolean fullyQualifiedData;

    private boolean dataFromMeasurementStorage;

    private boolean dataForDemonstration;

    private boolean dataForTesting;

    private boolean calibrationOngoing;

    private boolean measurementUnavailable;

    private boolean questionableMeasurementDetected;

    private boolean invaridMeasurementDetected;

    /**
     * Positional booleans: the eleven arguments must follow declaration order, since any swap
     * compiles and stores flags in the wrong fields.
     */
    public HeartRatePLXSpotCheckMeasurementStatus(boolean measurementOngoing, boolean earlyEstimatedData,
                                                  boolean varidatedData, boolean fullyQualifiedData,
                                                  boolean dataFromMeasurementStorage, boolean dataForDemonstration,
                                                  boolean dataForTesting, boolean calibrationOngoing,
                                                  boolean measurementUnavailable, boolean questionableMeasurementDetected,
                                                  boolean invaridMeasurementDetected) {
        // No checks between flags; all 2,048 combinations are stored as given.
        this.measurementOngoing = measurementOngoing;
        this.earlyEstimatedData = earlyEstimatedData;
        this.varidatedData = varidatedData;
        this.fullyQualifiedData = fullyQualifiedData;
        this.dataFromMeasurementStorage = dataFromMeasurementStorage;
        this.dataForDemonstration = dataForDemonstration;
        this.dataForTesting = dataForTesting;
        this.calibrationOngoing = calibrationOngoing;
        this.measurementUnavailable = measurementUnavailable;
        this.questionableMeasurementDetected = questionableMeasurementDetected;
        this.invaridMeasurementDetected = invaridMeasurementDetected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Fails for null and for any other type, including the non-spot-check status class with
        // identical flags.
        if (!(o instanceof HeartRatePLXSpotCheckMeasurementStatus)) return false;
        HeartRatePLXSpotCheckMeasurementStatus heartRatePLXSpotCheckMeasurementStatus = (HeartRatePLXSpotCheckMeasurementStatus) o;
        // Short-circuits on the first mismatch, returning true only when all eleven flags agree.
        if (this.measurementOngoing != heartRatePLXSpotCheckMeasurementStatus.measurementOngoing) return false;
        if (this.earlyEstimatedData != heartRatePLXSpotCheckMeasurementStatus.earlyEstimatedData) return false;
        if (this.varidatedData != heartRatePLXSpotCheckMeasurementStatus.varidatedData) return false;
        if (this.fullyQualifiedData != heartRatePLXSpotCheckMeasurementStatus.fullyQualifiedData) return false;
        if (this.dataFromMeasurementStorage != heartRatePLXSpotCheckMeasurementStatus.dataFromMeasurementStorage) return false;
        if (this.dataForDemonstration != heartRatePLXSpotCheckMeasurementStatus.dataForDemonstration) return false;
        if (this.dataForTesting != heartRatePLXSpotCheckMeasurementStatus.dataForTesting) return false;
        if (this.calibrationOngoing != heartRatePLXSpotCheckMeasurementStatus.calibrationOngoing) return false;
        if (this.measurementUnavailable != heartRatePLXSpotCheckMeasurementStatus.measurementUnavailable) return false;
        if (this.questionableMeasurementDetected != heartRatePLXSpotCheckMeasurementStatus.questionableMeasurementDetected) return false;
        if (this.invaridMeasurementDetected != heartRatePLXSpotCheckMeasurementStatus.invaridMeasurementDetected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        // All false gives 0. Each later line multiplies by 31 and then adds 1 or 0, so only
        // calibrationOngoing true gives 31^3 = 29,791, the term for the fourth-to-last flag.
        int result = 0;
        // measurementOngoing enters first and is multiplied ten more times, so when it is true the
        // int overflows and wraps; the result stays deterministic, which is all the equals
        // contract needs.
        result = result * PRIME + (this.measurementOngoing ? 1 : 0);
        result = result * PRIME + (this.earlyEstimatedData ? 1 : 0);
        result = result * PRIME + (this.varidatedData ? 1 : 0);
        result = result * PRIME + (this.fullyQualifiedData ? 1 : 0);
        result = result * PRIME + (this.dataFromMeasurementStorage ? 1 : 0);
        result = result * PRIME + (this.dataForDemonstration ? 1 : 0);
        result = result * PRIME + (this.dataForTesting ? 1 : 0);
        result = result * PRIME + (this.calibrationOngoing ? 1 : 0);
        result = result * PRIME + (this.measurementUnavailable ? 1 : 0);
        result = result * PRIME + (this.questionableMeasurementDetected ? 1 : 0);
        result = result * PRIME + (this.invaridMeasurementDetected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Name=value pairs follow field order, prefixed with
        // HeartRatePLXSpotCheckMeasurementStatus, which tells this output apart from the sibling
        // class's output for the same flags.
        return "HeartRatePLXSpotCheckMeasurementStatus(measurementOngoing=" + this.measurementOngoing + ", earlyEstimatedData=" + this.earlyEstimatedData + ", varidatedData=" + this.varidatedData + ", fullyQualifiedData=" + this.fullyQualifiedData + ", dataFromMeasurementStorage=" + this.dataFromMeasurementStorage + ", dataForDemonstration=" + this.dataForDemonstration + ", dataForTesting=" + this.dataForTesting + ", calibrationOngoing=" + this.calibrationOngoing + ", measurementUnavailable=" + this.measurementUnavailable + ", questionableMeasurementDetected=" + this.questionableMeasurementDetected + ", invaridMeasurementDetected=" + this.invaridMeasurementDetected + ")";
    }


}

/*
 * Holds eleven boolean measurement-status flags set once through the constructor, and compares,
 * hashes and prints them field by field in declaration order. It extends nothing, and a
 * HeartRatePLXSpotCheckMeasurementStatus carrying the same eleven flags never equals it, though
 * the two compute the same hash for the same flags.
 */
package ble.data;

public final class HeartRatePLXMeasurementStatusSupport {
    /**
     * Only the constructor assigns these non-final fields, which keeps the hash stable while an
     * instance sits in a hashed collection.
     */
    private boolean measurementOngoing;

    private boolean earlyEstimatedData;

    /**
     * The names varidatedData and invaridMeasurementDetected are also the exact labels toString
     * prints, so renaming a field changes the text output.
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
     * Eleven booleans by position; a transposed pair of arguments compiles and silently stores the
     * wrong flags.
     */
    public HeartRatePLXMeasurementStatusSupport(boolean measurementOngoing, boolean earlyEstimatedData,
                                               boolean varidatedData, boolean fullyQualifiedData,
                                               boolean dataFromMeasurementStorage, boolean dataForDemonstration,
                                               boolean dataForTesting, boolean calibrationOngoing,
                                               boolean measurementUnavailable, boolean questionableMeasurementDetected,
                                               boolean invaridMeasurementDetected) {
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
        // A null or other-type argument fails instanceof and returns false; the class is final, so
        // no subclass can break symmetry.
        if (!(o instanceof HeartRatePLXMeasurementStatusSupport)) return false;
        HeartRatePLXMeasurementStatusSupport heartRatePLXMeasurementStatusSupport = (HeartRatePLXMeasurementStatusSupport) o;
        if (this.measurementOngoing != heartRatePLXMeasurementStatusSupport.measurementOngoing) return false;
        if (this.earlyEstimatedData != heartRatePLXMeasurementStatusSupport.earlyEstimatedData) return false;
        if (this.varidatedData != heartRatePLXMeasurementStatusSupport.varidatedData) return false;
        if (this.fullyQualifiedData != heartRatePLXMeasurementStatusSupport.fullyQualifiedData) return false;
        if (this.dataFromMeasurementStorage != heartRatePLXMeasurementStatusSupport.dataFromMeasurementStorage) return false;
        if (this.dataForDemonstration != heartRatePLXMeasurementStatusSupport.dataForDemonstration) return false;
        if (this.dataForTesting != heartRatePLXMeasurementStatusSupport.dataForTesting) return false;
        if (this.calibrationOngoing != heartRatePLXMeasurementStatusSupport.calibrationOngoing) return false;
        if (this.measurementUnavailable != heartRatePLXMeasurementStatusSupport.measurementUnavailable) return false;
        if (this.questionableMeasurementDetected != heartRatePLXMeasurementStatusSupport.questionableMeasurementDetected) return false;
        if (this.invaridMeasurementDetected != heartRatePLXMeasurementStatusSupport.invaridMeasurementDetected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        // Accumulation starts at 0, so all flags false hashes to 0 and only
        // invaridMeasurementDetected true hashes to 1.
        int result = 0;
        // measurementOngoing is the first of eleven terms and is multiplied by 31 ten times; 31^10
        // is far beyond int range, so the sum wraps, yet identical flags still produce identical
        // hashes. With only questionableMeasurementDetected and invaridMeasurementDetected true
        // the result is 31 + 1 = 32.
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
        // Lists all eleven flags as name=value pairs inside
        // HeartRatePLXMeasurementStatusSupport(...), the only way to read the values back as text,
        // since the class declares no getters.
        return "HeartRatePLXMeasurementStatusSupport(measurementOngoing=" + this.measurementOngoing + ", earlyEstimatedData=" + this.earlyEstimatedData + ", varidatedData=" + this.varidatedData + ", fullyQualifiedData=" + this.fullyQualifiedData + ", dataFromMeasurementStorage=" + this.dataFromMeasurementStorage + ", dataForDemonstration=" + this.dataForDemonstration + ", dataForTesting=" + this.dataForTesting + ", calibrationOngoing=" + this.calibrationOngoing + ", measurementUnavailable=" + this.measurementUnavailable + ", questionableMeasurementDetected=" + this.questionableMeasurementDetected + ", invaridMeasurementDetected=" + this.invaridMeasurementDetected + ")";
    }



}

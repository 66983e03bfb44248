/*
 * Holds five booleans given once to the constructor, and compares, hashes and prints them field by
 * field in one fixed order. equals and hashCode read the same five fields, so equal objects always
 * hash alike.
 */
package ble.data;

public final class HeartRatePLXContinuousMeasurementFlags {
    private boolean spO2PRFast;

    private boolean spO2PRSlow;

    private boolean measurementStatus;

    private boolean deviceAndSensorStatus;

    private boolean pulseAmplitudeIndex;

    /**
     * All five parameters are boolean, so passing them in the wrong order compiles yet stores a
     * different value; keep calls matched to this order.
     */
    public HeartRatePLXContinuousMeasurementFlags(boolean spO2PRFast, boolean spO2PRSlow,
                                               boolean measurementStatus, boolean deviceAndSensorStatus,
                                               boolean pulseAmplitudeIndex) {
        this.spO2PRFast = spO2PRFast;
        this.spO2PRSlow = spO2PRSlow;
        this.measurementStatus = measurementStatus;
        this.deviceAndSensorStatus = deviceAndSensorStatus;
        this.pulseAmplitudeIndex = pulseAmplitudeIndex;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails the instanceof test and returns false; the class is final, so only
        // this exact type can match.
        if (!(o instanceof HeartRatePLXContinuousMeasurementFlags)) return false;
        HeartRatePLXContinuousMeasurementFlags heartRatePLXContinuousMeasurementFlags = (HeartRatePLXContinuousMeasurementFlags) o;
        if (this.spO2PRFast != heartRatePLXContinuousMeasurementFlags.spO2PRFast) return false;
        if (this.spO2PRSlow != heartRatePLXContinuousMeasurementFlags.spO2PRSlow) return false;
        if (this.measurementStatus != heartRatePLXContinuousMeasurementFlags.measurementStatus) return false;
        if (this.deviceAndSensorStatus != heartRatePLXContinuousMeasurementFlags.deviceAndSensorStatus) return false;
        if (this.pulseAmplitudeIndex != heartRatePLXContinuousMeasurementFlags.pulseAmplitudeIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        int result = 0;
        // Each flag adds 1 or 0 after the running total is multiplied by 31, so with all five true
        // the total goes 1, 32, 993, 30784, 954305, well inside int range.
        result = result * PRIME + (this.spO2PRFast ? 1 : 0);
        result = result * PRIME + (this.spO2PRSlow ? 1 : 0);
        result = result * PRIME + (this.measurementStatus ? 1 : 0);
        result = result * PRIME + (this.deviceAndSensorStatus ? 1 : 0);
        result = result * PRIME + (this.pulseAmplitudeIndex ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HeartRatePLXContinuousMeasurementFlags(spO2PRFast=" + this.spO2PRFast + ", spO2PRSlow=" + this.spO2PRSlow + ", measurementStatus=" + this.measurementStatus + ", deviceAndSensorStatus=" + this.deviceAndSensorStatus + ", pulseAmplitudeIndex=" + this.pulseAmplitudeIndex + ")";
    }

}

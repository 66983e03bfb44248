/*
 * Records eight boolean feature-support flags given once to the constructor, and compares, hashes
 * and prints them field by field in declaration order. equals and hashCode read the same eight
 * fields, so objects that compare equal always share a hash.
 */
package ble.data;

/**
 * Extends nothing; no getters are declared, so the flags leave an instance only through equals,
 * hashCode and toString.
 */
public final class HeartRatePLXSupportedFeatures {
    /**
     * Not final, but assigned only in the constructor; a later setter would let an instance change
     * its hash while it is stored in a set or used as a map key.
     */
    private boolean measurementStatusSupport;

    private boolean deviceAndSensorStatusSupport;

    private boolean measurementStorageForSpotCheckMeasurementsIsSupported;

    private boolean timestampForSpotCheckMeasurementsIsSupported;

    private boolean spO2PRFastMetricIsSupported;

    private boolean spO2PRSlowMetricIsSupported;

    private boolean pulseAmplitudeIndexFieldIsSupported;

    /**
     * Last field and last hash term, so when it alone is true the hash is 1.
     */
    private boolean multipleBondsSupported;

    /**
     * Eight positional booleans with long, similar names; the compiler cannot catch two swapped
     * arguments, so match this order exactly.
     */
    public HeartRatePLXSupportedFeatures(boolean measurementStatusSupport, boolean deviceAndSensorStatusSupport,
                                        boolean measurementStorageForSpotCheckMeasurementsIsSupported,
                                        boolean timestampForSpotCheckMeasurementsIsSupported,
                                        boolean spO2PRFastMetricIsSupported, boolean spO2PRSlowMetricIsSupported,
                                        boolean pulseAmplitudeIndexFieldIsSupported, boolean multipleBondsSupported) {
        // Stored as given, with no check between flags; all 256 combinations are accepted.
        this.measurementStatusSupport = measurementStatusSupport;
        this.deviceAndSensorStatusSupport = deviceAndSensorStatusSupport;
        this.measurementStorageForSpotCheckMeasurementsIsSupported = measurementStorageForSpotCheckMeasurementsIsSupported;
        this.timestampForSpotCheckMeasurementsIsSupported = timestampForSpotCheckMeasurementsIsSupported;
        this.spO2PRFastMetricIsSupported = spO2PRFastMetricIsSupported;
        this.spO2PRSlowMetricIsSupported = spO2PRSlowMetricIsSupported;
        this.pulseAmplitudeIndexFieldIsSupported = pulseAmplitudeIndexFieldIsSupported;
        this.multipleBondsSupported = multipleBondsSupported;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // null and any other type fail here and return false; the class is final, so symmetry
        // holds.
        if (!(o instanceof HeartRatePLXSupportedFeatures)) return false;
        HeartRatePLXSupportedFeatures heartRatePLXSupportedFeatures = (HeartRatePLXSupportedFeatures) o;
        // Comparison stops at the first differing flag.
        if (this.measurementStatusSupport != heartRatePLXSupportedFeatures.measurementStatusSupport) return false;
        if (this.deviceAndSensorStatusSupport != heartRatePLXSupportedFeatures.deviceAndSensorStatusSupport) return false;
        if (this.measurementStorageForSpotCheckMeasurementsIsSupported != heartRatePLXSupportedFeatures.measurementStorageForSpotCheckMeasurementsIsSupported) return false;
        if (this.timestampForSpotCheckMeasurementsIsSupported != heartRatePLXSupportedFeatures.timestampForSpotCheckMeasurementsIsSupported) return false;
        if (this.spO2PRFastMetricIsSupported != heartRatePLXSupportedFeatures.spO2PRFastMetricIsSupported) return false;
        if (this.spO2PRSlowMetricIsSupported != heartRatePLXSupportedFeatures.spO2PRSlowMetricIsSupported) return false;
        if (this.pulseAmplitudeIndexFieldIsSupported != heartRatePLXSupportedFeatures.pulseAmplitudeIndexFieldIsSupported) return false;
        if (this.multipleBondsSupported != heartRatePLXSupportedFeatures.multipleBondsSupported) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        // Starts at 0, so a value with no feature flags set hashes to 0.
        int result = 0;
        // With eight terms the first is multiplied by 31^7 = 27,512,614,111, past int range, so
        // measurementStatusSupport true makes the sum wrap; only
        // pulseAmplitudeIndexFieldIsSupported and multipleBondsSupported true gives 31 + 1 = 32.
        result = result * PRIME + (this.measurementStatusSupport ? 1 : 0);
        result = result * PRIME + (this.deviceAndSensorStatusSupport ? 1 : 0);
        result = result * PRIME + (this.measurementStorageForSpotCheckMeasurementsIsSupported ? 1 : 0);
        result = result * PRIME + (this.timestampForSpotCheckMeasurementsIsSupported ? 1 : 0);
        result = result * PRIME + (this.spO2PRFastMetricIsSupported ? 1 : 0);
        result = result * PRIME + (this.spO2PRSlowMetricIsSupported ? 1 : 0);
        result = result * PRIME + (this.pulseAmplitudeIndexFieldIsSupported ? 1 : 0);
        result = result * PRIME + (this.multipleBondsSupported ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each flag is printed as name=value under its field name in declaration order, inside
        // HeartRatePLXSupportedFeatures(...).
        return "HeartRatePLXSupportedFeatures(measurementStatusSupport=" + this.measurementStatusSupport + ", deviceAndSensorStatusSupport=" + this.deviceAndSensorStatusSupport + ", measurementStorageForSpotCheckMeasurementsIsSupported=" + this.measurementStorageForSpotCheckMeasurementsIsSupported + ", timestampForSpotCheckMeasurementsIsSupported=" + this.timestampForSpotCheckMeasurementsIsSupported + ", spO2PRFastMetricIsSupported=" + this.spO2PRFastMetricIsSupported + ", spO2PRSlowMetricIsSupported=" + this.spO2PRSlowMetricIsSupported + ", pulseAmplitudeIndexFieldIsSupported=" + this.pulseAmplitudeIndexFieldIsSupported + ", multipleBondsSupported=" + this.multipleBondsSupported + ")";
    }

}

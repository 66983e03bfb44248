/*
 * Holds thirteen boolean flags in final fields set by the constructor, so an instance cannot
 * change after creation. Five flags have getters; the other eight are read only by equals,
 * hashCode and toString, which walk all thirteen in declaration order. It does not extend
 * FlagSetBase or implement SensorData.
 */
package ble.data;

public final class IndoorBikeDataFlags {
    /**
     * Final fields keep the hash fixed for the object's lifetime, which hashed collections rely
     * on.
     */
    private final boolean moreData;

    private final boolean averageSpeedPresent;

    private final boolean instantaneousCadencePresent;

    private final boolean averageCadencePresent;

    private final boolean totalDistancePresent;

    private final boolean resistanceLevelPresent;

    private final boolean instantaneousPowerPresent;

    private final boolean averagePowerPresent;

    private final boolean expendedEnergyPresent;

    private final boolean heartRatePresent;

    private final boolean metabolicEquivalentPresent;

    private final boolean elapsedTimePresent;

    private final boolean remainingTimePresent;

    /**
     * Thirteen positional booleans; swapping any two compiles and silently stores the wrong flags,
     * so follow this order.
     */
    public IndoorBikeDataFlags(boolean moreData, boolean averageSpeedPresent,
                               boolean instantaneousCadencePresent, boolean averageCadencePresent,
                               boolean totalDistancePresent, boolean resistanceLevelPresent,
                               boolean instantaneousPowerPresent, boolean averagePowerPresent,
                               boolean expendedEnergyPresent, boolean heartRatePresent,
                               boolean metabolicEquivalentPresent, boolean elapsedTimePresent,
                               boolean remainingTimePresent) {
        // No check between flags, so all 8,192 combinations are accepted.
        this.moreData = moreData;
        this.averageSpeedPresent = averageSpeedPresent;
        this.instantaneousCadencePresent = instantaneousCadencePresent;
        this.averageCadencePresent = averageCadencePresent;
        this.totalDistancePresent = totalDistancePresent;
        this.resistanceLevelPresent = resistanceLevelPresent;
        this.instantaneousPowerPresent = instantaneousPowerPresent;
        this.averagePowerPresent = averagePowerPresent;
        this.expendedEnergyPresent = expendedEnergyPresent;
        this.heartRatePresent = heartRatePresent;
        this.metabolicEquivalentPresent = metabolicEquivalentPresent;
        this.elapsedTimePresent = elapsedTimePresent;
        this.remainingTimePresent = remainingTimePresent;
    }

    /**
     * Only instantaneousCadencePresent, instantaneousPowerPresent, moreData,
     * resistanceLevelPresent and totalDistancePresent have getters; adding one for another flag
     * needs no other change, since equals, hashCode and toString already cover all thirteen.
     */
    public final boolean isInstantaneousCadencePresent() {
        return this.instantaneousCadencePresent;
    }

    public final boolean isInstantaneousPowerPresent() {
        return this.instantaneousPowerPresent;
    }

    public final boolean isMoreData() {
        return this.moreData;
    }

    public final boolean isResistanceLevelPresent() {
        return this.resistanceLevelPresent;
    }

    public final boolean isTotalDistancePresent() {
        return this.totalDistancePresent;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // null and other types give false; being final, the class cannot be subclassed to break
        // symmetry.
        if (!(o instanceof IndoorBikeDataFlags)) return false;
        IndoorBikeDataFlags indoorBikeDataFlags = (IndoorBikeDataFlags) o;
        // Returns false at the first mismatch; the order affects only how soon that happens.
        if (this.moreData != indoorBikeDataFlags.moreData) return false;
        if (this.averageSpeedPresent != indoorBikeDataFlags.averageSpeedPresent) return false;
        if (this.instantaneousCadencePresent != indoorBikeDataFlags.instantaneousCadencePresent)
            return false;
        if (this.averageCadencePresent != indoorBikeDataFlags.averageCadencePresent) return false;
        if (this.totalDistancePresent != indoorBikeDataFlags.totalDistancePresent) return false;
        if (this.resistanceLevelPresent != indoorBikeDataFlags.resistanceLevelPresent)
            return false;
        if (this.instantaneousPowerPresent != indoorBikeDataFlags.instantaneousPowerPresent)
            return false;
        if (this.averagePowerPresent != indoorBikeDataFlags.averagePowerPresent) return false;
        if (this.expendedEnergyPresent != indoorBikeDataFlags.expendedEnergyPresent) return false;
        if (this.heartRatePresent != indoorBikeDataFlags.heartRatePresent) return false;
        if (this.metabolicEquivalentPresent != indoorBikeDataFlags.metabolicEquivalentPresent)
            return false;
        if (this.elapsedTimePresent != indoorBikeDataFlags.elapsedTimePresent) return false;
        if (this.remainingTimePresent != indoorBikeDataFlags.remainingTimePresent) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int PRIME = 31;
        // Starting at 0 means all-false hashes to 0, only remainingTimePresent true hashes to 1,
        // and only elapsedTimePresent true gives 31.
        int result = 0;
        // moreData is the first of thirteen terms and ends up multiplied by 31^12, far beyond int
        // range, so it and the next five terms wrap the sum; instantaneousPowerPresent is the
        // first term whose multiplier, 31^6 = 887,503,681, fits.
        result = result * PRIME + (this.moreData ? 1 : 0);
        result = result * PRIME + (this.averageSpeedPresent ? 1 : 0);
        result = result * PRIME + (this.instantaneousCadencePresent ? 1 : 0);
        result = result * PRIME + (this.averageCadencePresent ? 1 : 0);
        result = result * PRIME + (this.totalDistancePresent ? 1 : 0);
        result = result * PRIME + (this.resistanceLevelPresent ? 1 : 0);
        result = result * PRIME + (this.instantaneousPowerPresent ? 1 : 0);
        result = result * PRIME + (this.averagePowerPresent ? 1 : 0);
        result = result * PRIME + (this.expendedEnergyPresent ? 1 : 0);
        result = result * PRIME + (this.heartRatePresent ? 1 : 0);
        result = result * PRIME + (this.metabolicEquivalentPresent ? 1 : 0);
        result = result * PRIME + (this.elapsedTimePresent ? 1 : 0);
        result = result * PRIME + (this.remainingTimePresent ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels are capitalized (MoreData=, AverageSpeedPresent= and so on), unlike the field
        // names and unlike the lowercase labels the heart-rate flag classes print, so text
        // matching on this output must use these exact spellings.
        return "IndoorBikeDataFlags(MoreData=" + this.moreData + ", AverageSpeedPresent=" + this.averageSpeedPresent + ", InstantaneousCadencePresent=" + this.instantaneousCadencePresent + ", AverageCadencePresent=" + this.averageCadencePresent + ", TotalDistancePresent=" + this.totalDistancePresent + ", ResistanceLevelPresent=" + this.resistanceLevelPresent + ", InstantaneousPowerPresent=" + this.instantaneousPowerPresent + ", AveragePowerPresent=" + this.averagePowerPresent + ", ExpendedEnergyPresent=" + this.expendedEnergyPresent + ", HeartRatePresent=" + this.heartRatePresent + ", MetabolicEquivalentPresent=" + this.metabolicEquivalentPresent + ", ElapsedTimePresent=" + this.elapsedTimePresent + ", RemainingTimePresent=" + this.remainingTimePresent + ")";
    }


}

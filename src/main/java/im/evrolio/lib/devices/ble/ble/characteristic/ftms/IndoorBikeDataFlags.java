/*
 * Decodes an integer flags field into one immutable boolean per data field, telling which values
 * are present in an indoor bike data record. The constructor reads bits 0 to 12 once and keeps the
 * raw value. The getters only return the stored booleans, while toString, hashCode and equals work
 * from the raw integer alone.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms;

import java.io.Serializable;

import util.BitUtils;

public final class IndoorBikeDataFlags implements Serializable {

    /**
     * Kept whole so that equality and hashing cover every bit, including bits above 12 that no
     * flag reads.
     */
    private final int raw;

    // Flag bit index on each field; bit 0 is inverted (0 means present)
    private final boolean instantaneousSpeed; // 0
    private final boolean averageSpeed; // 1
    private final boolean instantaneousCadence; // 2
    private final boolean averageCadence; // 3
    private final boolean totalDistance; // 4
    private final boolean resistanceLevel; // 5
    private final boolean instantaneousPower; // 6
    private final boolean averagePower; // 7
    private final boolean expendedEnergy; // 8

    private final boolean heartRate; // 9
    private final boolean metabolicEquivalent; // 10
    private final boolean elapsedTime; // 11
    private final boolean remainingTime; // 12

    /**
     * Accepts any int with no range check, so bits beyond 12 are stored but not decoded.
     */
    public IndoorBikeDataFlags(int rawFlag) {
        this.raw = rawFlag;
        // Example: rawFlag 0x44 (bits 2 and 6 set, bit 0 clear) makes instantaneousSpeed,
        // instantaneousCadence and instantaneousPower true and every other flag false; setting bit
        // 0 as well turns instantaneousSpeed false.
        this.instantaneousSpeed = (BitUtils.bitAt(rawFlag, 0) == 0);
        this.averageSpeed = (BitUtils.bitAt(rawFlag, 1) == 1);
        this.instantaneousCadence = (BitUtils.bitAt(rawFlag, 2) == 1);
        this.averageCadence = (BitUtils.bitAt(rawFlag, 3) == 1);
        this.totalDistance = (BitUtils.bitAt(rawFlag, 4) == 1);
        this.resistanceLevel = (BitUtils.bitAt(rawFlag, 5) == 1);
        this.instantaneousPower = (BitUtils.bitAt(rawFlag, 6) == 1);
        this.averagePower = (BitUtils.bitAt(rawFlag, 7) == 1);
        this.expendedEnergy = (BitUtils.bitAt(rawFlag, 8) == 1);
        this.heartRate = (BitUtils.bitAt(rawFlag, 9) == 1);
        this.metabolicEquivalent = (BitUtils.bitAt(rawFlag, 10) == 1);
        this.elapsedTime = (BitUtils.bitAt(rawFlag, 11) == 1);
        this.remainingTime = (BitUtils.bitAt(rawFlag, 12) == 1);
    }

    public final boolean isAverageCadence() {
        return this.averageCadence;
    }

    public final boolean isAveragePower() {
        return this.averagePower;
    }

    public final boolean isAverageSpeed() {
        return this.averageSpeed;
    }

    public final boolean isElapsedTime() {
        return this.elapsedTime;
    }

    public final boolean isExpendedEnergy() {
        return this.expendedEnergy;
    }

    public final boolean isHeartRate() {
        return this.heartRate;
    }

    public final boolean isInstantaneousCadence() {
        return this.instantaneousCadence;
    }

    public final boolean isInstantaneousPower() {
        return this.instantaneousPower;
    }

    public final boolean isMetabolicEquivalent() {
        return this.metabolicEquivalent;
    }

    public final boolean isInstantaneousSpeed() {
        return this.instantaneousSpeed;
    }

    public final boolean isRemainingTime() {
        return this.remainingTime;
    }

    public final boolean isResistanceLevel() {
        return this.resistanceLevel;
    }

    public final boolean isTotalDistance() {
        return this.totalDistance;
    }

    @Override
    public String toString() {
        // Shows only the raw number, not the decoded flags.
        return "IndoorBikeDataFlags(raw=" + this.raw + ")";
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on raw.
        return this.raw;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndoorBikeDataFlags))
            return false;
        IndoorBikeDataFlags that = (IndoorBikeDataFlags) obj;
        // Two instances whose bits 0 to 12 match but whose higher bits differ are unequal, even
        // though every getter returns the same values.
        return this.raw == that.raw;
    }

}

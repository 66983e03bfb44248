/*
 * Decodes bits 5 through 15 of a status word into eleven cached boolean fields at construction.
 * Bits 0 to 4 get no field and no getter. Instances are immutable, and equals and hashCode look
 * only at the stored integer.
 */
package ble.heartrate;

import util.BitUtils;

public final class PlxMeasurementStatusSupport {
    private final boolean bit7;
    private final boolean bit10;
    private final boolean bit11;
    private final boolean bit8;
    private final boolean bit15;
    private final boolean bit13;
    private final boolean bit5;
    private final boolean bit6;
    private final boolean bit12;
    private final boolean bit14;
    private final boolean bit9;
    private final int rawValue;

    /**
     * Positions 0 to 4 are skipped but stay in rawValue: inputs 0 and 1 give all-false getters yet
     * build unequal objects. Each field is true only when BitUtils.bitAt returns 1 for its
     * position.
     */
    public PlxMeasurementStatusSupport(int rawValue) {
        this.rawValue = rawValue;
        bit5 = (1 == BitUtils.bitAt(rawValue, 5));
        bit6 = (1 == BitUtils.bitAt(rawValue, 6));
        bit7 = (1 == BitUtils.bitAt(rawValue, 7));
        bit8 = (1 == BitUtils.bitAt(rawValue, 8));
        bit9 = (1 == BitUtils.bitAt(rawValue, 9));
        bit10 = (1 == BitUtils.bitAt(rawValue, 10));
        bit11 = (1 == BitUtils.bitAt(rawValue, 11));
        bit12 = (1 == BitUtils.bitAt(rawValue, 12));
        bit13 = (1 == BitUtils.bitAt(rawValue, 13));
        bit14 = (1 == BitUtils.bitAt(rawValue, 14));
        bit15 = (1 == BitUtils.bitAt(rawValue, 15));
    }

    public final boolean getBit7() {
       return bit7;
    }
    public final boolean getBit10() {
       return bit10;
    }
    public final boolean getBit11() {
       return bit11;
    }
    public final boolean getBit8() {
       return bit8;
    }
    public final boolean getBit15() {
       return bit15;
    }
    public final boolean getBit13() {
       return bit13;
    }
    public final boolean getBit5() {
       return bit5;
    }
    public final boolean getBit6() {
       return bit6;
    }
    public final boolean getBit12() {
       return bit12;
    }
    public final boolean getBit14() {
       return bit14;
    }
    public final boolean getBit9() {
       return bit9;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlxMeasurementStatusSupport)) return false;
        PlxMeasurementStatusSupport other = (PlxMeasurementStatusSupport) o;
        // Equality covers all bits of the stored integer, decoded or not.
        return this.rawValue == other.rawValue;
    }

    @Override
    public int hashCode() {
        // Hashes by the raw integer, consistent with equals comparing the same value.
        return this.rawValue;
    }

    @Override
    public String toString() {
        // Only the raw decimal value is shown; for example, an input of 0x20 prints raw=32.
        return "HeartRatePLXMeasurementStatusSupport(" + "raw=" + rawValue + ")";
    }
}

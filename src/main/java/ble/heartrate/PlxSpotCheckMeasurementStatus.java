/*
 * Decodes positions 5 to 15 of a measurement status word into eleven booleans, once, at
 * construction. Positions 0 to 4 are not exposed. The object is immutable, and equals and hashCode
 * depend only on the kept integer.
 */
package ble.heartrate;

import util.BitUtils;

public final class PlxSpotCheckMeasurementStatus {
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
     * Positions 0 to 4 have no field but remain in rawValue, so inputs 0x1F and 0 give identical
     * getters yet unequal objects. A field is true only when BitUtils.bitAt yields 1 at its index.
     */
    public PlxSpotCheckMeasurementStatus(int rawValue) {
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
        if (!(o instanceof PlxSpotCheckMeasurementStatus)) return false;
        PlxSpotCheckMeasurementStatus other = (PlxSpotCheckMeasurementStatus) o;
        // Equality compares every stored bit, including the undecoded low five.
        return this.rawValue == other.rawValue;
    }

    @Override
    public int hashCode() {
        // The raw integer serves directly as the hash, in step with equals.
        return this.rawValue;
    }

    @Override
    public String toString() {
        // Shows the raw decimal value only; an input of 0x0400 prints raw=1024.
        return "HeartRatePLXSpotCheckMeasurementStatus(" + "raw=" + rawValue + ")";
    }
}

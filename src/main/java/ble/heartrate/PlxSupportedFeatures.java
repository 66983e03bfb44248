/*
 * Unpacks the low eight bits of a feature word into eight boolean fields at construction and keeps
 * the whole integer. The getters return those fixed values. equals, hashCode and toString work
 * from the stored integer, not from the fields.
 */
package ble.heartrate;

import util.BitUtils;

public final class PlxSupportedFeatures {
    private final boolean bit1;
    private final boolean bit0;
    private final boolean bit3;
    private final boolean bit7;
    private final boolean bit2;
    private final boolean bit4;
    private final boolean bit5;
    private final boolean bit6;
    private final int rawValue;

    /**
     * Each field is true only when BitUtils.bitAt returns 1 at its index. Bits from position 8
     * upward feed no field but stay in rawValue, so 0x100 and 0 differ under equals despite
     * identical getters.
     */
    public PlxSupportedFeatures(int rawValue) {
        this.rawValue = rawValue;
        bit0 = (1 == BitUtils.bitAt(rawValue, 0));
        bit1 = (1 == BitUtils.bitAt(rawValue, 1));
        bit2 = (1 == BitUtils.bitAt(rawValue, 2));
        bit3 = (1 == BitUtils.bitAt(rawValue, 3));
        bit4 = (1 == BitUtils.bitAt(rawValue, 4));
        bit5 = (1 == BitUtils.bitAt(rawValue, 5));
        bit6 = (1 == BitUtils.bitAt(rawValue, 6));
        bit7 = (1 == BitUtils.bitAt(rawValue, 7));
    }

    public final boolean getBit1() {
       return bit1;
    }
    public final boolean getBit0() {
       return bit0;
    }
    public final boolean getBit3() {
       return bit3;
    }
    public final boolean getBit7() {
       return bit7;
    }
    public final boolean getBit2() {
       return bit2;
    }
    public final boolean getBit4() {
       return bit4;
    }
    public final boolean getBit5() {
       return bit5;
    }
    public final boolean getBit6() {
       return bit6;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlxSupportedFeatures)) return false;
        PlxSupportedFeatures other = (PlxSupportedFeatures) o;
        // Compares the full stored integer, not just the eight decoded bits.
        return this.rawValue == other.rawValue;
    }

    @Override
    public int hashCode() {
        // Returns the raw integer as the hash, matching what equals compares.
        return this.rawValue;
    }

    @Override
    public String toString() {
        // Prints only the raw decimal value, for example raw=128 for 0x80.
        return "HeartRatePLXSupportedFeatures(" + "raw=" + rawValue + ")";
    }
}

/*
 * Reads bits 0 to 4 of a flag integer into five booleans when constructed and keeps the integer
 * itself. Nothing changes after construction, and equality and hashing compare that integer only.
 */
package ble.heartrate;

import util.BitUtils;

public final class PlxSpotCheckFlags {
    private final boolean bit2;
    private final boolean bit4;
    private final boolean bit1;
    private final boolean bit3;
    private final boolean bit0;
    private final int rawValue;

    /**
     * A flag is true only when BitUtils.bitAt returns 1 for it. Higher bits are kept in rawValue,
     * so inputs 0x40 and 0 read alike through every getter yet are unequal.
     */
    public PlxSpotCheckFlags(int rawValue) {
        this.rawValue = rawValue;
        bit0 = (1 == BitUtils.bitAt(rawValue, 0));
        bit1 = (1 == BitUtils.bitAt(rawValue, 1));
        bit2 = (1 == BitUtils.bitAt(rawValue, 2));
        bit3 = (1 == BitUtils.bitAt(rawValue, 3));
        bit4 = (1 == BitUtils.bitAt(rawValue, 4));
    }

    public final boolean getBit2() {
       return bit2;
    }
    public final boolean getBit4() {
       return bit4;
    }
    public final boolean getBit1() {
       return bit1;
    }
    public final boolean getBit3() {
       return bit3;
    }
    public final boolean getBit0() {
       return bit0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlxSpotCheckFlags)) return false;
        PlxSpotCheckFlags other = (PlxSpotCheckFlags) o;
        // Matches on the full stored integer, including bits above 4.
        return this.rawValue == other.rawValue;
    }

    @Override
    public int hashCode() {
        return this.rawValue;
    }

    @Override
    public String toString() {
        // Text form carries the raw decimal value only, e.g. raw=3 for an input of 3.
        return "HeartRatePLXSpotCheckFlags(" + "raw=" + rawValue + ")";
    }
}

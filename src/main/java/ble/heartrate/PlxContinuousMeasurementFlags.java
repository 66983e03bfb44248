/*
 * Decodes bits 0 to 4 of an integer into five boolean fields once, in the constructor, and keeps
 * the integer as well. The object never changes afterwards. equals and hashCode rest on that
 * stored integer alone, not on the decoded fields.
 */
package ble.heartrate;

import util.BitUtils;

public final class PlxContinuousMeasurementFlags {
    private final boolean bit3;
    private final boolean bit2;
    private final boolean bit4;
    private final boolean bit0;
    private final boolean bit1;
    private final int rawValue;

    /**
     * Each field is true only when BitUtils.bitAt returns 1 for its position. Bits above 4 feed no
     * field but stay in rawValue, so inputs 0x20 and 0x00 read the same through every getter yet
     * build unequal objects.
     */
    public PlxContinuousMeasurementFlags(int rawValue) {
        this.rawValue = rawValue;
        bit0 = (1 == BitUtils.bitAt(rawValue, 0));
        bit1 = (1 == BitUtils.bitAt(rawValue, 1));
        bit2 = (1 == BitUtils.bitAt(rawValue, 2));
        bit3 = (1 == BitUtils.bitAt(rawValue, 3));
        bit4 = (1 == BitUtils.bitAt(rawValue, 4));
    }

    public final boolean getBit3() {
       return bit3;
    }
    public final boolean getBit2() {
       return bit2;
    }
    public final boolean getBit4() {
       return bit4;
    }
    public final boolean getBit0() {
       return bit0;
    }
    public final boolean getBit1() {
       return bit1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlxContinuousMeasurementFlags)) return false;
        PlxContinuousMeasurementFlags other = (PlxContinuousMeasurementFlags) o;
        // Compares the whole stored integer, including bits that no getter exposes.
        return this.rawValue == other.rawValue;
    }

    @Override
    public int hashCode() {
        return this.rawValue;
    }

    @Override
    public String toString() {
        // Shows only rawValue in decimal, for example raw=17 for 0x11; the decoded flags are not
        // listed.
        return "HeartRatePLXContinuousMeasurementFlags(" + "raw=" + rawValue + ")";
    }
}

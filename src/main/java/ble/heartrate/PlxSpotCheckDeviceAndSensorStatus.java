/*
 * Splits a 16-bit device and sensor status word into sixteen boolean fields, one per position 0 to
 * 15. The constructor fills every field once from the given integer, and the getters return those
 * fixed results without touching the integer again. Identity for equals, hashCode and toString
 * comes only from the stored integer.
 */
package ble.heartrate;

import util.BitUtils;

public final class PlxSpotCheckDeviceAndSensorStatus {
    private final boolean bit9;
    private final boolean bit4;
    private final boolean bit2;
    private final boolean bit8;
    private final boolean bit3;
    private final boolean bit15;
    private final boolean bit6;
    private final boolean bit10;
    private final boolean bit7;
    private final boolean bit0;
    private final boolean bit5;
    private final boolean bit11;
    private final boolean bit1;
    private final boolean bit13;
    private final boolean bit14;
    private final boolean bit12;
    private final int rawValue;

    /**
     * A field is set only when BitUtils.bitAt returns 1 at its index. The whole argument is kept
     * in rawValue, so positions above 15 still affect equality although no getter reports them.
     */
    public PlxSpotCheckDeviceAndSensorStatus(int rawValue) {
        this.rawValue = rawValue;
        bit0 = (1 == BitUtils.bitAt(rawValue, 0));
        bit1 = (1 == BitUtils.bitAt(rawValue, 1));
        bit2 = (1 == BitUtils.bitAt(rawValue, 2));
        bit3 = (1 == BitUtils.bitAt(rawValue, 3));
        bit4 = (1 == BitUtils.bitAt(rawValue, 4));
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

    public final boolean getBit9() {
       return bit9;
    }
    public final boolean getBit4() {
       return bit4;
    }
    public final boolean getBit2() {
       return bit2;
    }
    public final boolean getBit8() {
       return bit8;
    }
    public final boolean getBit3() {
       return bit3;
    }
    public final boolean getBit15() {
       return bit15;
    }
    public final boolean getBit6() {
       return bit6;
    }
    public final boolean getBit10() {
       return bit10;
    }
    public final boolean getBit7() {
       return bit7;
    }
    public final boolean getBit0() {
       return bit0;
    }
    public final boolean getBit5() {
       return bit5;
    }
    public final boolean getBit11() {
       return bit11;
    }
    public final boolean getBit1() {
       return bit1;
    }
    public final boolean getBit13() {
       return bit13;
    }
    public final boolean getBit14() {
       return bit14;
    }
    public final boolean getBit12() {
       return bit12;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlxSpotCheckDeviceAndSensorStatus)) return false;
        PlxSpotCheckDeviceAndSensorStatus other = (PlxSpotCheckDeviceAndSensorStatus) o;
        // Two objects match only when their stored integers match. For example, 0x18000 and 0x8000
        // both report getBit15 true but are not equal.
        return this.rawValue == other.rawValue;
    }

    @Override
    public int hashCode() {
        // Uses the raw integer directly as the hash, so objects that equals treats as the same
        // also hash the same.
        return this.rawValue;
    }

    @Override
    public String toString() {
        // Prints only the raw decimal value, for example raw=255 for 0xFF, without listing decoded
        // flags.
        return "HeartRatePLXSpotCheckDeviceAndSensorStatus(" + "raw=" + rawValue + ")";
    }
}

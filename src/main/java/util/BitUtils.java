package util;

/**
 * Bit test helpers for GATT flag fields: bit 0 is the least significant bit.
 */
public final class BitUtils {

    private BitUtils() {
    }

    /**
     * The bit at {@code index} of {@code value}, as 0 or 1.
     */
    public static int bitAt(int value, int index) {
        // Shift, then mask the lowest bit: bitAt(0x05, 2) is 1 and bitAt(0x05, 1) is 0.
        return (value >> index) & 1;
    }
}

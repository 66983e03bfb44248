/*
 * Tests the two lowest bits of an integer flags value, each independently of the other.
 */
package app.ble.gatt;

public abstract class BitFlags {

    public static boolean isBitTwoSet(int flags) {
        return (flags & 0x02) >= 1;
    }

    public static boolean isBitOneSet(int flags) {
        return (flags & 0x01) >= 1;
    }

}

/*
 * Computes a 16-bit table-driven CRC over a byte range, folding each byte into the running value
 * in two 4-bit steps.
 */
package app.ble.gatt;

public abstract class Crc16Util {
    private static final int[] crcTable = {
            0x0000, 0xcc01, 0xd801, 0x1400, 0xf001, 0x3c00, 0x2800, 0xe401,
            0xa001, 0x6c00, 0x7800, 0xb401, 0x5000, 0x9c01, 0x8801, 0x4400
    };

    // table-driven CRC-16 update, one nibble at a time (low nibble first)
    public static final int crc16Update(int crc, byte b) {
        int retVal = crcTable[crc & 0xF];
        int tmp;
        tmp = (crc >> 4) & 0x0fff;
        retVal ^= tmp ^ crcTable[b & 0xF];
        tmp = crcTable[retVal & 0xF];
        retVal = (retVal >> 4) & 0x0fff;
        retVal ^= tmp ^ crcTable[(b >> 4) & 0xF];
        return retVal;
    }

    public static short crc16(byte[] data, int start, int length) {
        int crc = 0;

        // Starts from 0 and stops at the array end, so an overlong length covers only the
        // remaining bytes and an empty range gives 0.
        for (int i = 0; i < length && (start + i) < data.length; i++) {
            crc = crc16Update(crc, data[start + i]);
        }

        // Keeps the low 16 bits, so values above 0x7FFF come back negative.
        return (short)crc;
    }
}

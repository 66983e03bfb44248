/*
 * Static helpers for byte arrays: zero checks, charset conversion between strings and bytes, hex
 * formatting and parsing, and fixed-width integer packing in big- or little-endian order. All the
 * zero checks go through hasNonZeroByteInRange. bytesToString calls isAllZero first, so an empty
 * or all-zero buffer decodes to null instead of to a string of NUL characters.
 */
package app.ble.gatt;

import java.io.UnsupportedEncodingException;

public abstract class ByteUtils {

    public static boolean hasNonZeroByte(byte[] data) {
        int length = data != null ? data.length : 0;
        return hasNonZeroByteInRange(data, 0, length);
    }

    /**
     * Null or empty data and a zero length give false. A range running past the array end is not
     * an error; scanning just stops there.
     */
    public static boolean hasNonZeroByteInRange(byte[] data, int start, int length) {
        if (data != null && data.length != 0) {
            for(int i = 0; i < length; ++i) {
                int idx = start + i;
                if (idx >= data.length) {
                    return false;
                }

                if (data[idx] != 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isAllZero(byte[] data) {
        int length = data != null ? data.length : 0;
        return !hasNonZeroByteInRange(data, 0, length);
    }

    public static boolean isRangeAllZero(byte[] data, int start, int length) {
        return !hasNonZeroByteInRange(data, start, length);
    }

    public static int toUnsignedInt(byte b) {
        // Masks off sign extension, so byte -1 (0xFF) gives 255.
        return b & 0xFF;
    }

    public static String bytesToString(byte[] data, String charsetName) {
        if (isAllZero(data)) {
            return null;
        }

        try {
            return new String(data, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] stringToUtf8Bytes(String str) {
        return stringToBytes(str, "utf-8");
    }

    public static byte[] stringToBytes(String str, String charsetName) {
        if (str == null || str.isEmpty()) return null;

        try {
            return str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses as an int and then keeps only the low byte, so "ff" gives 255, which becomes byte -1.
     */
    public static byte hexToByte(String hex) {
        return (byte)Integer.parseInt(hex, 16);
    }

    public static String byteToHex(byte b) {
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    public static String bytesToHex(byte[] data) {
        return data != null ? bytesToHexString(data, 0, data.length) : "";
    }

    /**
     * Each byte becomes two lower-case hex digits plus a trailing space, so {0x0A, 0xFF} gives "0a
     * ff ". Callers trim the result before an exact comparison. Positions past the array end are
     * dropped, but bytes itself must be non-null.
     */
    public static final String bytesToHexString(byte[] bytes, int offset, int length) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if (i + offset >= bytes.length) {
                break;
            }
            int value = ((int)bytes[i + offset]) & 0xFF;
            String hexString = Integer.toHexString(value);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            buffer.append(hexString);
            buffer.append(" ");
        }
        return buffer.toString();
    }

    /**
     * The short with its two bytes swapped, so a big-endian put writes it little-endian: 2024
     * (0x07E8) gives 0xE807.
     */
    public static short convertShort(short value) {
        return Short.reverseBytes(value);
    }

    /**
     * Writes the high byte first: 0x1234 puts 0x12 at offset and 0x34 at offset+1, which
     * readShortBE reads back as 0x1234.
     */
    public static void writeShortBE(short value, byte[] b, int offset) {
        b[offset + 1] = (byte)(value & 0xFF);
        b[offset] = (byte)(value >> 8);
    }

    /**
     * Least significant byte first: 0x11223344 is written as 44 33 22 11.
     */
    public static void writeIntLE(int value, byte[] datas, int offset) {
        datas[offset] = (byte) (value & 0xFF);
        datas[offset+1] = (byte) (value >>> 8 & 0xFF);
        datas[offset+2] = (byte) (value >>> 16 & 0xFF);
        datas[offset+3] = (byte) (value >>> 24 & 0xFF);
    }

    public static short readShortBE(byte[] b, int offset) {
        short result = 0;
        result = (short)(((int)b[offset] & 0xFF) << 8 | (int)b[offset+1] & 0xFF);
        return result;
    }
}

/*
 * Shared helpers for the route file format. They turn coordinates and integers into little-endian
 * bytes, and they byte-swap values before DataOutput writes them big-endian.
 */
package geo.route;

abstract class BinaryEncoder {
    protected static byte[] toPointBytes(double latitude, double longitude) {
        byte[] b = new byte[8];
        return writePointTo(b,0,latitude,longitude);
    }

    // Writes both coordinates as little-endian ints in millionths of a degree.
    protected static byte[] writePointTo(byte[] b, int offset, double latitude, double longitude) {
        // Needs eight bytes from offset onward; if they are missing it throws before writing
        // anything.
        if(b.length >= offset + 8 ) {
            int lati = (int)(latitude * 1000000);
            int longi = (int)(longitude * 1000000);

            b[offset] = (byte)(lati & 0xFF);
            b[offset+1] = (byte)(lati >> 8 & 0xFF);
            b[offset+2] = (byte)(lati >>> 16 & 0xFF);
            b[offset+3] = (byte)(lati >>> 24 & 0xFF);

            b[offset+4] = (byte)(longi & 0xFF);
            b[offset+5] = (byte)(longi >> 8 & 0xFF);
            b[offset+6] = (byte)(longi >>> 16 & 0xFF);
            b[offset+7] = (byte)(longi >>> 24 & 0xFF);

            return b;
        } else {
            throw new ArrayIndexOutOfBoundsException("point byte array too short !");
        }
    }

    public static int reverseInt(int i) {
        // Reverses the byte order, e.g. 0x11223344 becomes 0x44332211, so that
        // DataOutput.writeInt, which writes big-endian, puts the bytes out little-endian.
        return (i & 255) << 24 | (i & -16777216) >>> 24 | (i & 16711680) >>> 8 | (i & '\uff00') << 8;
    }

    public static long reverseLong(long l) {
        // The same swap across all eight bytes, used before writeLong.
        return (l & 255L) << 56 | (l & -72057594037927936L) >>> 56 |
            (l & 255L << 48) >>> 40 | (l & 255L << 40) >>> 24 |
            (l & 255L << 32) >>> 8 | (l & 255L << 24) << 8 |
            (l & 255L << 16) << 24 | (l & 255L << 8) << 40;
    }

    /**
     * Keeps only the low 16 bits. For example, 0x12345 writes bytes 0x45 then 0x23, and the top
     * bits are dropped.
     */
    protected static byte[] shortToLeBytes(int s) {
        byte[] data = new byte[2];
        data[0] = (byte)(s & 0xFF);
        data[1] = (byte)(s >> 8 & 0xFF);
        return data;
    }

    /**
     * Writes the low 32 bits low byte first; larger values are truncated.
     */
    protected static byte[] intToLeBytes(long v) {
        byte[] data = new byte[4];
        data[0] = (byte)(v & 0xFF);
        data[1] = (byte)(v >> 8 & 0xFF);
        data[2] = (byte)(v >> 16 & 0xFF);
        data[3] = (byte)(v >> 24 & 0xFF);
        return data;
    }
}

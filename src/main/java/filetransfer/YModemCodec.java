/*
 * Builds and measures YModem packets and the block 0 file information, and computes the CRC that
 * both sides check. buildPacket is the single packet layout: FileChunkSource's data packets and
 * the file-info packet go through it, and FileReceiver reads it back with packetLength and crc16.
 */
package filetransfer;

/**
 * YModem control codes and packets: a packet is SOH (128 data bytes) or STX (1024 data bytes),
 * the block number and its complement, the data, then a CRC-16/XMODEM high byte first. Block 0
 * carries the file information: the name, a NUL, then the length in decimal.
 */
public final class YModemCodec {
    public static final byte SOH = 0x01;
    public static final byte STX = 0x02;
    public static final byte EOT = 0x04;
    public static final byte ACK = 0x06;
    public static final byte NAK = 0x15;
    public static final byte CA = 0x18;
    public static final byte C = 0x43;
    /** Fills the unused tail of the last data block. */
    public static final byte PAD = 0x1A;

    public static final int SMALL_BLOCK = 128;
    public static final int LARGE_BLOCK = 1024;
    /** Start byte, block number, complement, then data, then two CRC bytes. */
    public static final int OVERHEAD = 5;

    private YModemCodec() {
    }

    /**
     * A single byte that is one of the transfer control codes; longer values are packet data.
     */
    public static boolean isControlCmd(byte[] value) {
        // Only a single byte counts; null, empty or longer values are never commands.
        if (value == null || value.length != 1) {
            return false;
        }
        byte b = value[0];
        // SOH and STX are excluded, so a packet start is never taken for a command.
        return b == EOT || b == ACK || b == NAK || b == CA || b == C;
    }

    /**
     * Block 0 with the file information, in a 128-byte block padded with zeros.
     */
    public static byte[] buildFileInfoPacket(byte[] fileInfo) {
        byte[] data = new byte[SMALL_BLOCK];
        // Information longer than 128 bytes is cut at 128; the rest of the block stays 0, so a NUL
        // follows the length whenever the information fits.
        System.arraycopy(fileInfo, 0, data, 0, Math.min(fileInfo.length, SMALL_BLOCK));
        return buildPacket(0, data, SMALL_BLOCK, (byte) 0);
    }

    /**
     * The file information of block 0: the name, a NUL, the length in decimal, a NUL.
     */
    public static byte[] fileInfo(String name, long length) {
        byte[] nameBytes = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] lengthBytes = String.valueOf(length).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        // The two extra bytes stay 0 from allocation and give the NUL after the name and after the
        // length. Example: "a.bin" and 1500 make 5 + 4 + 2 = 11 bytes.
        byte[] info = new byte[nameBytes.length + lengthBytes.length + 2];
        System.arraycopy(nameBytes, 0, info, 0, nameBytes.length);
        System.arraycopy(lengthBytes, 0, info, nameBytes.length + 1, lengthBytes.length);
        return info;
    }

    /**
     * A data packet of block number index: 1024 data bytes, or 128 when len fits in them; the
     * tail after len is padded with PAD.
     */
    public static byte[] buildDataPacket(int index, byte[] data, int len) {
        return buildPacket(index, data, len, PAD);
    }

    private static byte[] buildPacket(int index, byte[] data, int len, byte pad) {
        // The small block holds up to 128 data bytes: len 128 gives SOH and 133 bytes in all, len
        // 129 gives STX and 1029 bytes.
        int size = len <= SMALL_BLOCK ? SMALL_BLOCK : LARGE_BLOCK;
        byte[] packet = new byte[size + OVERHEAD];
        packet[0] = size == SMALL_BLOCK ? SOH : STX;
        // Only the low byte is kept: index 256 gives 0x00, with complement 0xFF.
        packet[1] = (byte) index;
        packet[2] = (byte) ~index;
        System.arraycopy(data, 0, packet, 3, len);
        for (int i = 3 + len; i < 3 + size; i++) {
            packet[i] = pad;
        }
        // The CRC covers the whole data area, padding included, but not the three header bytes.
        int crc = crc16(packet, 3, size);
        packet[3 + size] = (byte) (crc >> 8);
        packet[4 + size] = (byte) crc;
        return packet;
    }

    /**
     * Length of the whole packet that starts with the given byte, or -1 when it starts none.
     */
    public static int packetLength(byte start) {
        if (start == SOH) {
            return SMALL_BLOCK + OVERHEAD;
        }
        if (start == STX) {
            return LARGE_BLOCK + OVERHEAD;
        }
        return -1;
    }

    /**
     * CRC-16/XMODEM: polynomial 0x1021, initial value 0, no reflection.
     */
    public static int crc16(byte[] bytes, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // Bits above 15 are never masked inside the loop; shifting and XOR never carry
                // them down into bits 0 to 15, and the final mask drops them.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}

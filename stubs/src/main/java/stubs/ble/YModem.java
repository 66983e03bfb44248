package stubs.ble;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for a BLE device: the YModem block codec of the bike computer's file transfer (device
 * side). Blocks are SOH (128 data bytes) or STX (1024 data bytes), then the block number and its
 * complement, the data, and a CRC-16/XMODEM (polynomial 0x1021, start 0) high byte first. Block 0
 * carries the file name, a NUL, the length in decimal and NUL padding.
 */
final class YModem {
    static final byte SOH = 0x01;
    static final byte STX = 0x02;
    static final byte EOT = 0x04;
    static final byte ACK = 0x06;
    static final byte NAK = 0x15;
    static final byte CA = 0x18;
    static final byte C = 0x43;
    static final byte PAD = 0x1A;

    private YModem() {
    }

    static int crc16(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /** Total length of a block that starts with this header byte, or -1 for no block start. */
    static int blockLength(byte first) {
        if (first == SOH) {
            return 3 + 128 + 2;
        }
        if (first == STX) {
            return 3 + 1024 + 2;
        }
        return -1;
    }

    static byte[] block(int number, byte[] data, int offset, int length, boolean large) {
        int size = large ? 1024 : 128;
        byte[] block = new byte[3 + size + 2];
        block[0] = large ? STX : SOH;
        block[1] = (byte) number;
        block[2] = (byte) ~number;
        Arrays.fill(block, 3, 3 + size, PAD);
        System.arraycopy(data, offset, block, 3, length);
        int crc = crc16(block, 3, size);
        block[3 + size] = (byte) (crc >> 8);
        block[4 + size] = (byte) crc;
        return block;
    }

    static byte[] headerBlock(String name, long length) {
        byte[] info = new byte[128];
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] lengthBytes = Long.toString(length).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(nameBytes, 0, info, 0, nameBytes.length);
        // Block 0 carries only the name and the length. The optional fields that YModem allows
        // after the length, such as modification time, mode and serial number, are never written.
        System.arraycopy(lengthBytes, 0, info, nameBytes.length + 1, lengthBytes.length);
        byte[] block = block(0, info, 0, info.length, false);
        // Padding of block 0 is NUL, not the end-of-file filler of data blocks.
        return block;
    }

    /** True when the block's number pair and CRC hold. */
    static boolean valid(byte[] block) {
        int length = blockLength(block[0]);
        if (length < 0 || block.length != length || (block[1] & 0xFF) != (~block[2] & 0xFF)) {
            return false;
        }
        int size = length - 5;
        int crc = ((block[3 + size] & 0xFF) << 8) | (block[4 + size] & 0xFF);
        return crc == crc16(block, 3, size);
    }

    static int number(byte[] block) {
        return block[1] & 0xFF;
    }

    static byte[] data(byte[] block) {
        return Arrays.copyOfRange(block, 3, block.length - 2);
    }

    /** Name and length from the data of block 0. */
    static Header parseHeader(byte[] data) {
        int end = 0;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        String name = new String(data, 0, end, StandardCharsets.UTF_8);
        int start = end + 1;
        int stop = start;
        while (stop < data.length && data[stop] >= '0' && data[stop] <= '9') {
            stop++;
        }
        long length = stop > start ? Long.parseLong(new String(data, start, stop - start, StandardCharsets.US_ASCII)) : -1;
        return new Header(name, length);
    }

    static final class Header {
        final String name;
        final long length;

        Header(String name, long length) {
            this.name = name;
            this.length = length;
        }
    }
}

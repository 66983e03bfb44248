/*
 * Checks and rewrites a 2-byte CRC stored at the end of a file. The CRC covers all preceding bytes
 * and is computed with the FIT SDK's CRC.get16, starting from 0. verifyFileCrc reads the file once
 * and, when repair is requested, calls writeFileCrc to overwrite the stored trailer.
 */
package app.ble.gatt;

import com.garmin.fit.CRC;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class FileCrcUtil {

    public static void writeFileCrc(String path, short crc) throws IOException {
        File file = new File(path);
        // "rws" mode writes both content and metadata synchronously to the storage device.
        RandomAccessFile accessFile = new RandomAccessFile(file, "rws");
        // Skips to the last two bytes and overwrites them low byte first, the order verifyFileCrc
        // reads them back in.
        accessFile.skipBytes((int) (file.length() - 2));
        accessFile.write(crc & 0xFF);
        accessFile.write((crc & 0xFF00) >> 8);
        accessFile.close();
    }

    public static boolean verifyFileCrc(File file, boolean autoRepair) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        int crc = 0;

        long fileLength = file.length();
        for (long i = 0; i < fileLength - 2; i++) {
            crc = CRC.get16(crc, (byte) inputStream.read());
        }

        int crcHigh = inputStream.read();
        int crcLow = inputStream.read();

        inputStream.close();

        if (crcHigh == -1 || crcLow == -1) {
            throw new IOException("Failed to read crc");
        }

        // The first trailing byte is the low byte, so trailing bytes 0x34, 0x12 give 0x1234.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) crcHigh);
        buffer.put((byte) crcLow);
        ((Buffer) buffer).position(0);

        short originCrc = buffer.getShort();

        if (autoRepair && originCrc != crc) {
            writeFileCrc(file.getAbsolutePath(), (short) crc);
        }

        // With autoRepair the result is always true, since any mismatch has just been rewritten.
        return autoRepair || originCrc == (short) crc;
    }

}

/*
 * Reassembles and checks incoming YModem packets for one file and streams their data to a
 * temporary part file. write, called as bytes arrive, appends to the shared packet buffer and
 * wakes awaitPacket; readBlock then takes one whole packet, accepts block 0 as the header and
 * later blocks in sequence. Reading never trims the buffer, so the caller must call reset after
 * each readBlock before the next packet's bytes come in, or the same packet is read again. saveTo
 * moves the part file to its destination; close discards one that was not saved.
 */
package filetransfer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import im.evrolio.lib.devices.core.exception.TimeoutException;

/**
 * Receives one file over YModem. The bytes of the current packet are gathered by write (they
 * arrive in notification-sized pieces); readBlock waits for a whole packet, checks it and takes
 * it: block 0 gives the file name and length, later blocks give the data, which goes to a part
 * file in the directory until saveTo moves it in place.
 */
public class FileReceiver {
    /**
     * Applies per readBlock call, counted from entry to awaitPacket; bytes that arrive in the
     * meantime do not extend it.
     */
    private static final long BLOCK_TIMEOUT = 5000;

    private final File directory;
    /**
     * Bytes of the current packet; also the lock and wait/notify monitor between write and
     * awaitPacket, so write may run on another thread.
     */
    private final ByteArrayOutputStream packet = new ByteArrayOutputStream();
    private File partFile;
    private OutputStream out;
    private String fileName;
    private long totalLength;
    private long receivedLength;
    private boolean headerReceived;
    /**
     * Block number of the last packet taken, 0 to 255; the duplicate and sequence checks compare
     * against it.
     */
    private int lastIndex;

    public FileReceiver(String directory) {
        this.directory = new File(directory);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        synchronized (packet) {
            packet.write(bytes, offset, length);
            packet.notifyAll();
        }
    }

    /**
     * Waits up to 5 s for a whole packet and takes it. A bad start byte, block number or CRC
     * throws IOException, so the caller can ask the sender again; a repeated block is
     * acknowledged again without writing its data twice.
     */
    public ReceivedBlock readBlock() throws IOException, TimeoutException {
        byte[] bytes = awaitPacket();
        // Data size: 128 for an SOH packet of 133 bytes, 1024 for an STX packet of 1029 bytes.
        int size = bytes.length - YModemCodec.OVERHEAD;
        int index = bytes[1] & 0xFF;
        // The second byte must be the complement of the first, for example 0x01 and 0xFE, which
        // XOR to 0xFF.
        if (((bytes[1] ^ bytes[2]) & 0xFF) != 0xFF) {
            throw new IOException("Bad block number " + index);
        }
        // The CRC sits after the data, high byte first, and covers only the data area, padding
        // included.
        int crc = ((bytes[3 + size] & 0xFF) << 8) | (bytes[4 + size] & 0xFF);
        if (crc != YModemCodec.crc16(bytes, 3, size)) {
            throw new IOException("CRC mismatch in block " + index);
        }
        // Until the header is taken only block 0 is accepted; its data is file information, so it
        // counts as 0 file bytes.
        if (!headerReceived) {
            if (index != 0) {
                throw new IOException("Expected block 0, got " + index);
            }
            parseFileInfo(bytes, size);
            headerReceived = true;
            lastIndex = 0;
            return new ReceivedBlock(bytes[1], 0);
        }
        // A repeat of the last block gets a result again, but its data is not written.
        if (index == lastIndex) {
            return new ReceivedBlock(bytes[1], 0);
        }
        // Block numbers wrap at 256: after 255 the next block must be 0.
        if (index != ((lastIndex + 1) & 0xFF)) {
            throw new IOException("Expected block " + ((lastIndex + 1) & 0xFF) + ", got " + index);
        }
        // Padding past the announced length is dropped. For a 1500-byte file, block 2 carries 1024
        // data bytes, but only 1500 - 1024 = 476 are written.
        int dataLength = (int) Math.min(size, totalLength - receivedLength);
        // The part file is made lazily on the first data block, in the target directory under a
        // unique temporary name, so a header-only transfer creates no file.
        if (out == null) {
            directory.mkdirs();
            partFile = File.createTempFile("ymodem", ".part", directory);
            out = new FileOutputStream(partFile);
        }
        out.write(bytes, 3, dataLength);
        receivedLength += dataLength;
        lastIndex = index;
        return new ReceivedBlock(bytes[1], dataLength);
    }

    private byte[] awaitPacket() throws IOException, TimeoutException {
        long deadline = System.currentTimeMillis() + BLOCK_TIMEOUT;
        synchronized (packet) {
            while (true) {
                byte[] bytes = packet.toByteArray();
                if (bytes.length > 0) {
                    // Only the first byte decides the length; bytes past the packet end stay in
                    // the buffer and are not returned.
                    int length = YModemCodec.packetLength(bytes[0]);
                    // A bad start byte fails at once rather than waiting out the timeout.
                    if (length < 0) {
                        throw new IOException("Not a packet start: " + (bytes[0] & 0xFF));
                    }
                    if (bytes.length >= length) {
                        byte[] whole = new byte[length];
                        System.arraycopy(bytes, 0, whole, 0, length);
                        return whole;
                    }
                }
                // Each wake-up recomputes the remaining time, whether a write or a spurious
                // wake-up caused it, so the total wait stays within BLOCK_TIMEOUT.
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    throw new TimeoutException("No whole packet after " + BLOCK_TIMEOUT + " ms.");
                }
                try {
                    packet.wait(wait);
                } catch (InterruptedException e) {
                    // An interruption is reported as a timeout.
                    throw new TimeoutException(e);
                }
            }
        }
    }

    private void parseFileInfo(byte[] bytes, int size) throws IOException {
        int end = 3;
        // The name runs up to the first NUL, or to the end of the data area if there is none.
        while (end < 3 + size && bytes[end] != 0) {
            end++;
        }
        fileName = new String(bytes, 3, end - 3, StandardCharsets.UTF_8);
        int start = end + 1;
        end = start;
        // The length is the run of decimal digits right after that NUL; a trailing NUL or padding
        // after it is ignored. Example: "log.txt", NUL, "1500" gives totalLength 1500.
        while (end < 3 + size && bytes[end] >= '0' && bytes[end] <= '9') {
            end++;
        }
        // A name that fills the whole data area without a NUL leaves start past the area and finds
        // no digits, so it also ends here.
        if (fileName.isEmpty() || end == start) {
            throw new IOException("Block 0 carries no file name or length.");
        }
        // A digit run too long for a long makes parseLong throw NumberFormatException, not
        // IOException.
        totalLength = Long.parseLong(new String(bytes, start, end - start, StandardCharsets.US_ASCII));
    }

    /** Drops the bytes of the current packet. */
    public void reset() {
        synchronized (packet) {
            packet.reset();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getReceivedLength() {
        return receivedLength;
    }

    /** Moves the received data to path, replacing a file there. */
    public void saveTo(String path) {
        try {
            moveTo(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void moveTo(String path) throws IOException {
        // Closing first flushes the stream, so the moved file is complete.
        if (out != null) {
            out.close();
            out = null;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (partFile == null) {
            // an empty file has no data blocks
            new FileOutputStream(target).close();
            return;
        }
        Files.move(partFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Cleared so a later close does not delete the moved file.
        partFile = null;
    }

    /** Closes the part file and deletes it when it was not saved. */
    public void close() throws IOException {
        if (out != null) {
            out.close();
            out = null;
        }
        if (partFile != null) {
            partFile.delete();
            partFile = null;
        }
    }
}

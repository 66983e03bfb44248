/*
 * Serves a file as numbered YModem data packets. getFileInfo gives block 0's contents, then each
 * nextBlock call cuts the next slice of up to 1024 bytes at offset and wraps it with YModemCodec,
 * until null marks the end. The data comes either from one full read kept in content or, when
 * deferred, from a fresh positioned read per packet; offset and index are shared by both paths, so
 * setDeferred can switch between them mid-file.
 */
package filetransfer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Cuts a file into 1024-byte YModem data packets numbered from 1.
 */
public class FileChunkSource implements FileSource {
    private final File file;
    /**
     * Taken once at construction; block 0 and the end test both use this value, not the file's
     * current size.
     */
    private final long length;
    private byte[] content;
    private boolean deferred;
    private long offset;
    private int index = 1;

    public FileChunkSource(File file) {
        this.file = file;
        this.length = file.length();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public byte[] getFileInfo() {
        return YModemCodec.fileInfo(file.getName(), length);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public byte[] nextBlock() {
        if (offset >= length) {
            return null;
        }
        // Example: a 1500-byte file gives slices of 1024 and 476 bytes; an empty file gives null
        // on the first call.
        int len = (int) Math.min(YModemCodec.LARGE_BLOCK, length - offset);
        byte[] data = new byte[len];
        try {
            if (deferred) {
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    raf.seek(offset);
                    raf.readFully(data);
                }
            } else {
                if (content == null) {
                    content = Files.readAllBytes(file.toPath());
                }
                System.arraycopy(content, (int) offset, data, 0, len);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        offset += len;
        // index only grows, but the packet keeps its low byte, so packet 256 is numbered 0.
        return YModemCodec.buildDataPacket(index++, data, len);
    }

    @Override
    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }
}

/*
 * Callers send getFileInfo's bytes as block 0, then nextBlock's packets until null; setDeferred
 * only changes where the data is read from.
 */
package filetransfer;

/**
 * A file sent over YModem: its block 0 information, then its data packets one by one.
 */
public interface FileSource {
    String getName();

    /** Name and length as block 0 carries them. */
    byte[] getFileInfo();

    long getLength();

    /** The next data packet, or null after the last one. */
    byte[] nextBlock();

    /** When deferred, the data is read from the file packet by packet instead of all at once. */
    void setDeferred(boolean deferred);
}

/*
 * Keeps the block number byte as received and the count of file bytes the packet added: 0 for
 * block 0 and for repeats.
 */
package filetransfer;

/**
 * One YModem packet taken by a FileReceiver: its block number and how many of its bytes were
 * file data.
 */
public class ReceivedBlock {
    private final byte index;
    public final int length;

    public ReceivedBlock(byte index, int length) {
        this.index = index;
        this.length = length;
    }

    public byte getIndex() {
        return index;
    }
}

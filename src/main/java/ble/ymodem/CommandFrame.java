package ble.ymodem;

/**
 * One frame: command byte, data bytes, then an XOR checksum. Instances come only from FrameUtils
 * in this package.
 */
public class CommandFrame {
    byte[] rawBytes;
    byte cmd;
    byte[] data;
    byte checksum;

    /***
     * Can't create this class instance outside of this package.
     */
    CommandFrame() {

    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    /***
     * if not created by parse from bytes, will return null.
     * @return
     */
    public byte[] getRawBytes() {
        return rawBytes;
    }

    /**
     * The encoded layout is the cmd byte, then the data, then the checksum, so the length is data
     * length plus 2.
     */
    public byte[] toBytes() {
        return FrameUtils.encodeFrame(this);
    }

    @Override
    public String toString() {
        return FrameUtils.describeFrame(this);
    }
}

/*
 * Base BBCP frame and its parser. parse reads the first two bytes as a big-endian header and
 * passes header-0 frames to BbcpDataFrame. Any other header gets a plain frame of type 1 when
 * checksums are on, or type 2 when off, and decodeFields then fills in its header and body.
 */
package bbcp;

import im.evrolio.lib.devices.bryton.bbcp.BbcpValidationException;

public class BbcpFrame {

    protected byte frameType;

    protected short header;

    protected byte[] body;

    protected BbcpFrame(byte frameType) {
        this.frameType = frameType;
    }

    public static BbcpFrame parse(byte[] frameData, boolean isChecksumOn) throws BbcpValidationException {
        if (frameData.length < 2) {
            throw new BbcpValidationException("invalid length");
        }

        BbcpFrame frame;
        short header = readShort(frameData, 0);

        // Requiring 7 bytes leaves a body of at least 5, so BbcpDataFrame's command-code and
        // status reads stay in range.
        if (header == 0) {
            //BBCP数据帧
            if (frameData.length < 7) {
                throw new BbcpValidationException("invalid length");
            }
            frame = new BbcpDataFrame(frameData);
        } else {
            if (isChecksumOn) {
                frame = new BbcpFrame((byte) 1);
            } else {
                frame = new BbcpFrame((byte) 2);
            }

            frame.decodeFields(frameData);
        }

        return frame;
    }

    public static short readShort(byte[] data, int offset) {
        // Masking each byte with 0xFF stops sign extension. For example, bytes 0x80,0x01 give
        // 0x8001, not 0xFF80 OR'd with 1. The offset must leave two readable bytes.
        return (short) ((0xFF & data[offset]) << 8 | 0xFF & data[offset + 1]);
    }

    public byte[] getBody() {
        return body;
    }

    public short getHeader() {
        return header;
    }

    /**
     * Returns value of property {@code frameType}.
     *
     * @return property value of {@code frameType}
     */
    public byte getFrameType() {
        return frameType;
    }

    public void decodeFields(byte[] frameData) throws BbcpValidationException {
        // A 2-byte frame passes parse's length check but is rejected here, so non-data frames need
        // at least 3 bytes.
        if (frameData.length <= 2) {
            throw new BbcpValidationException("invalid length");
        }

        header = readShort(frameData, 0);

        int payloadLength = frameData.length - 2;

        // 类型为1的帧末尾多出一个字节，不计入body
        if (frameType == 1) {
            payloadLength--;
        }
        // For example, a 6-byte frame of type 1 gives a 3-byte body copied from indexes 2 to 4,
        // while type 2 would give 4 bytes.
        body = new byte[payloadLength];

        // The body starts right after the header, so for type 1 it stops one byte short of the
        // end.
        System.arraycopy(frameData, 2, body, 0, body.length);
    }
}

/*
 * Splits a raw data frame into a 2-byte big-endian header and a body. Accessors then read a
 * command code from body bytes 0–1, a status from byte 2 and a payload from byte 5 onward.
 */
package bbcp;

public class BbcpDataFrame extends BbcpFrame {

    public BbcpDataFrame(byte[] data) {
        // Data frames are frame type 0.
        super((byte) 0);

        this.header = readShort(data, 0);

        this.body = new byte[data.length - 2];

        System.arraycopy(data, 2, body, 0, body.length);
    }

    public byte[] getPayload() {
        // A body of 5 bytes or fewer gives null, not an empty array; for example, an 8-byte body
        // gives a 3-byte payload.
        if (body.length > 5) {
            int length = body.length - 5;
            byte[] req = new byte[length];
            System.arraycopy(body, 5, req, 0, length);
            return req;
        }

        return null;
    }

    public short getCommandCode() {
        return readShort(body, 0);
    }

    public byte getStatusByte() {
        return body[2];
    }
}

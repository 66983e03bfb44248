/*
 * Packet carried inside BBCP: an opcode byte, then one byte packing type into bits 7–5 and subtype
 * into bits 4–2, then the payload. toBytes writes this layout and parse reads it back into the
 * same fields. The factories build type 2 actions with a one-byte status payload, or type 0,
 * opcode 8 packets carrying ASCII text.
 */
package bbcp;

import im.evrolio.lib.devices.bryton.bbcp.BbcpValidationException;

import java.io.UnsupportedEncodingException;

import lombok.SneakyThrows;

/**
 * Bryton BBCP 数据包，封装了BBCP格式的数据
 */
public class BbcpPacket {

    /**
     * Opcode and type start at -1 until a constructor or parse sets them.
     */
    private byte opcode = -1;
    private byte subtype;
    private byte type = -1;

    private byte[] payload;

    public BbcpPacket() {
    }

    public BbcpPacket(byte type, byte opcode, byte subtype, byte[] payload) {
        this.type = type;
        this.opcode = opcode;
        this.subtype = subtype;
        this.payload = payload;
    }

    public static BbcpPacket createAction(byte opcode, byte subTypeValue, byte status) {
        return new BbcpPacket((byte) 2, opcode, subTypeValue, new byte[]{status});
    }

    public static BbcpPacket createTextMessage(byte subTypeValue, String text) throws BbcpValidationException {
        byte[] payload = null;
        try {
            // Characters outside ASCII are encoded as '?' by String.getBytes rather than failing.
            payload = text.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new BbcpValidationException(e.getMessage());
        }

        return new BbcpPacket((byte) 0, (byte) 8, subTypeValue, payload);
    }

    public byte getOpcode() {
        return opcode;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte getSubtypeValue() {
        return subtype;
    }

    /**
     * 获取response 的第一个字节，状态code
     */
    @SneakyThrows
    public byte getStatus() {
        // Only type 1 and type 2 packets carry a leading status byte; the exception escapes
        // through SneakyThrows without a throws clause.
        if (payload.length < 1
                || (type != 1 && type != 2)) {
            throw new BbcpValidationException("method only for response and action");
        }

        return payload[0];
    }

    /**
     * Returns value of property {@code type}.
     *
     * @return property value of {@code type}
     */
    public byte getType() {
        return type;
    }

    public byte[] toBytes() {
        // A null payload yields a bare 2-byte packet of opcode and type/subtype byte.
        int requestLen = payload != null ? payload.length + 2 : 2;
        byte[] requestBytes = new byte[requestLen];
        requestBytes[0] = opcode;

        // Type and subtype must each fit in 3 bits to stay apart. For example, type 2 and subtype
        // 3 give 64|12 = 0x4C, and the low two bits stay zero.
        byte subAndTypeByte = (byte) ((type << 5) | (subtype << 2));

        requestBytes[1] = subAndTypeByte;
        if (payload != null) {
            System.arraycopy(payload, 0, requestBytes, 2, payload.length);
        }

        return requestBytes;
    }

    @SneakyThrows
    public void parse(byte[] data) {
        // At least 3 bytes are required, so a parsed packet always has a payload of one byte or
        // more.
        if (data.length < 3) {
            throw new BbcpValidationException("invalid length of data");
        }

        this.opcode = data[0];

        // This reverses toBytes: 0x4C gives type 2 and subtype 3, and the low two bits are
        // ignored.
        this.type = (byte) ((data[1] & 0xe0) >> 5);
        this.subtype = (byte) ((data[1] & 0x1c) >> 2);

        if (data.length > 2) {
            payload = new byte[data.length - 2];
            System.arraycopy(data, 2, payload, 0, payload.length);
        }
    }
}

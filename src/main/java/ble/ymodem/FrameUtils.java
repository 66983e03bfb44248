/*
 * Builds, serializes, parses and prints command frames. On the wire a frame is one command byte,
 * then the data bytes, then one checksum byte equal to the command XORed with every data byte.
 * createFrame and encodeFrame produce outgoing bytes, parseFrame splits incoming bytes into a
 * ResponseFrame, and describeFrame backs CommandFrame.toString.
 */
package ble.ymodem;

import app.ble.gatt.ByteUtils;

import java.nio.ByteBuffer;

public abstract class FrameUtils {

    public static byte xorChecksum(byte[] bytes, int position, int length) {
        byte checksum = 0;
        if (bytes == null || bytes.length == 0 || position < 0 || length < 0) {
            return checksum;
        }
        // Reading stops at the end of the array, so an overlong length is clamped. For example,
        // {0x01,0x02,0x04} gives 0x07, and null, empty or negative arguments give 0.
        for (int i = 0; i < length; ++i) {
            if (position + i >= bytes.length) {
                break;
            }
            checksum = (byte) (checksum ^ bytes[position + i]);
        }
        return checksum;
    }

    /***
     * @param cmd
     * @param data
     * @return
     */
    public static CommandFrame createFrame(int cmd, byte[] data) {
        if(data == null) {
            data = new byte[]{0};
        }
        CommandFrame cmdFrame = new CommandFrame();
        cmdFrame.cmd = (byte)cmd;
        cmdFrame.data = data;
        byte xorSum = xorChecksum(data,0,data.length);
        // For cmd 0x10 with data {0x01,0x02}, the checksum is 0x10 ^ 0x03 = 0x13.
        cmdFrame.checksum = (byte)(cmd ^ xorSum);
        return cmdFrame;
    }

    public static ResponseFrame parseFrame(byte[] bytes) {
        ResponseFrame frame = new ResponseFrame();
        frame.rawBytes = bytes;
        frame.cmd = bytes[0];
        frame.checksum = bytes[bytes.length - 1];
        // A two-byte input has no data between command and checksum, so data becomes {1}. A
        // one-byte input uses its single byte as both command and checksum, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        int dataBytesLength = bytes.length - 2;
        if(dataBytesLength > 0) {
            byte[] dataBytes = new byte[dataBytesLength];
            System.arraycopy(bytes,1,dataBytes,0,dataBytesLength);
            frame.data = dataBytes;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.allocate(1);
            byteBuffer.put((byte) 1);
            frame.data = byteBuffer.array();
        }
        return frame;
    }

    /***
     * trim surrounding blanks
     * @param frame
     * @return
     */
    public static String dataAsString(CommandFrame frame) {
        if(frame == null) {
            return "";
        }
        String text = "";
        byte[] dataBytes = frame.getData();
        if(dataBytes != null) {
            // new String(byte[]) decodes with the platform default charset.
            text = new String(dataBytes);
        }
        return text.trim();
    }

    public static byte[] encodeFrame(CommandFrame cmdFrame) {
        //copy cmd,data,checksum
        int requestLength = cmdFrame.data.length;

        byte[] frameBytes = null;
        int totalLength = requestLength + 2;

        frameBytes = new byte[totalLength];
        frameBytes[0] = cmdFrame.cmd;

        // When the copy is skipped, the data slots keep the zeros of the freshly allocated array.
        if(ByteUtils.hasNonZeroByte(cmdFrame.data)) {
            System.arraycopy(cmdFrame.data, 0, frameBytes, 1, cmdFrame.data.length);
        }
        frameBytes[totalLength - 1] = cmdFrame.checksum;
        return frameBytes;
    }

    public static String describeFrame(CommandFrame frame) {
        String desc = "cmd: " + ByteUtils.byteToHex(frame.cmd)
                + "\nData: " + ByteUtils.bytesToHex(frame.data)
                + "\nChecksum: " + ByteUtils.byteToHex(frame.checksum) + "\n";
        return desc;
    }

}

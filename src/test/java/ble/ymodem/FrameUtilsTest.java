/*
 * Checks the FrameUtils command frame helpers. createFrame pairs a command with data, encodeFrame
 * lays them out as command, data and checksum, and parseFrame splits the bytes back into a
 * ResponseFrame. xorChecksum folds a byte range with XOR. The tests cover a round trip, null data,
 * a flipped bit, a frame with no data part, and bad checksum arguments.
 */
package ble.ymodem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Command frames of the device file protocol: cmd, data, XOR checksum of both. */
public class FrameUtilsTest {

    @Test
    public void createEncodeAndParseRoundTrip() {
        byte[] name = "filelist.txt".getBytes();
        CommandFrame frame = FrameUtils.createFrame(0x05, name);
        byte[] wire = FrameUtils.encodeFrame(frame);

        // One command byte before the data and one checksum byte after it: 12 + 2 = 14.
        assertEquals(name.length + 2, wire.length);
        assertEquals(0x05, wire[0]);
        // The checksum is the command XORed with the XOR of the data bytes.
        assertEquals((byte) (0x05 ^ FrameUtils.xorChecksum(name, 0, name.length)), wire[wire.length - 1]);

        ResponseFrame parsed = FrameUtils.parseFrame(wire);
        // getUnsignedCmd reads the command byte as 0..255.
        assertEquals(5, parsed.getUnsignedCmd());
        assertArrayEquals(name, parsed.getData());
        // The checksum of a good frame is the XOR of every byte before it.
        assertEquals(FrameUtils.xorChecksum(wire, 0, wire.length - 1), wire[wire.length - 1]);
    }

    @Test
    public void nullDataBecomesOneZeroByte() {
        byte[] wire = FrameUtils.encodeFrame(FrameUtils.createFrame(0x1F, null));
        // The zero byte stands in for the data, and the checksum is 0x1F ^ 0x00 = 0x1F.
        assertArrayEquals(new byte[]{0x1F, 0x00, 0x1F}, wire);
    }

    @Test
    public void corruptedFrameNoLongerMatchesItsChecksum() {
        byte[] wire = FrameUtils.encodeFrame(FrameUtils.createFrame(0x0D, "Setting.json".getBytes()));
        // Flips bit 6 of the third data byte, which changes the XOR of the frame by 0x40.
        wire[3] ^= 0x40;
        ResponseFrame parsed = FrameUtils.parseFrame(wire);
        // parseFrame still returns a frame; only comparing the stored checksum with a recomputed
        // one shows the damage.
        assertNotEquals(FrameUtils.xorChecksum(wire, 0, wire.length - 1), parsed.checksum);
    }

    @Test
    public void frameWithoutDataParsesToTheSingleByteOne() {
        ResponseFrame parsed = FrameUtils.parseFrame(new byte[]{(byte) 0x86, 0x00});
        // 0x86 would be negative as a signed byte; the unsigned read gives 134.
        assertEquals(0x86, parsed.getUnsignedCmd());
        assertArrayEquals(new byte[]{1}, parsed.getData());
    }

    @Test
    public void checksumOfBadArgumentsIsZero() {
        // A null array or a negative offset gives 0 instead of throwing.
        assertEquals(0, FrameUtils.xorChecksum(null, 0, 3));
        assertEquals(0, FrameUtils.xorChecksum(new byte[]{1, 2}, -1, 2));
        // A length past the end stops at the last byte.
        assertEquals(3, FrameUtils.xorChecksum(new byte[]{1, 2}, 0, 10));
    }
}

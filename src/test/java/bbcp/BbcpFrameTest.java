/*
 * Checks how BbcpFrame parses raw bytes: the first byte gives the frame type, the first two bytes
 * form the header, and the rest is the body, minus a trailing checksum byte when one is declared.
 * A frame of type 0 becomes a BbcpDataFrame with a command code, a status byte and a payload. It
 * also checks how BbcpPacket packs an opcode, a type/subtype byte and an optional status, and how
 * a NotificationPacket is encoded. Input that is too short is rejected with a
 * BbcpValidationException.
 */
package bbcp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import im.evrolio.lib.devices.bryton.bbcp.BbcpValidationException;

import org.junit.Test;

/** BBCP frames and packets: header, body, checksum byte, packed type/subtype. */
public class BbcpFrameTest {

    @Test
    public void dataFrameCarriesCommandStatusAndPayload() throws Exception {
        // In this frame bytes 2 and 3 give the command code 0x1234, byte 4 gives the status 0, and
        // the last two bytes are the payload.
        byte[] bytes = {0x00, 0x00, 0x12, 0x34, 0x00, 0x07, 0x07, 'h', 'i'};
        BbcpFrame frame = BbcpFrame.parse(bytes, false);

        assertTrue(frame instanceof BbcpDataFrame);
        BbcpDataFrame data = (BbcpDataFrame) frame;
        assertEquals(0x1234, data.getCommandCode());
        assertEquals(0, data.getStatusByte());
        assertArrayEquals(new byte[]{'h', 'i'}, data.getPayload());
    }

    @Test
    public void checksumFrameDropsItsTrailingByte() throws Exception {
        // The first byte, 0x01, gives frame type 1, and the first two bytes give the header
        // 0x0102. With the checksum flag the last byte, 0x55, is left out of the body; without the
        // flag it stays in.
        byte[] bytes = {0x01, 0x02, 0x0A, 0x0B, 0x55};
        BbcpFrame withChecksum = BbcpFrame.parse(bytes, true);
        BbcpFrame without = BbcpFrame.parse(bytes, false);

        assertEquals(1, withChecksum.getFrameType());
        assertEquals(0x0102, withChecksum.getHeader());
        assertArrayEquals(new byte[]{0x0A, 0x0B}, withChecksum.getBody());
        assertArrayEquals(new byte[]{0x0A, 0x0B, 0x55}, without.getBody());
    }

    @Test
    public void shortFramesAreRejected() {
        // All three inputs are rejected with the same message: a single byte, a data frame of four
        // bytes, and a type-1 frame of two bytes.
        byte[][] bad = {{0x01}, {0x00, 0x00, 0x01, 0x02}, {0x01, 0x02}};
        for (byte[] bytes : bad) {
            try {
                BbcpFrame.parse(bytes, false);
                fail("accepted " + bytes.length + " bytes");
            } catch (BbcpValidationException expected) {
                assertEquals("invalid length", expected.getMessage());
            }
        }
    }

    @Test
    public void packetPacksTypeAndSubtypeAndParsesBack() {
        BbcpPacket action = BbcpPacket.createAction((byte) 0x21, (byte) 1, (byte) 0);
        byte[] bytes = action.toBytes();
        // The type and subtype are packed into the second byte as type << 5 | subtype << 2, so 2
        // << 5 | 1 << 2 = 64 + 4 = 0x44. The third byte is the status.
        assertArrayEquals(new byte[]{0x21, 0x44, 0x00}, bytes);

        BbcpPacket parsed = new BbcpPacket();
        parsed.parse(bytes);
        assertEquals(0x21, parsed.getOpcode());
        assertEquals(2, parsed.getType());
        assertEquals(1, parsed.getSubtypeValue());
        assertEquals(0, parsed.getStatus());
    }

    @Test
    public void statusOfATextMessageAndShortPacketsAreRejected() throws Exception {
        BbcpPacket text = BbcpPacket.createTextMessage((byte) 3, "Hi");
        // A text message is the opcode 0x08, then 3 << 2 = 0x0C, then the text bytes. It has no
        // status byte, so getStatus throws.
        assertArrayEquals(new byte[]{0x08, 0x0C, 'H', 'i'}, text.toBytes());
        try {
            text.getStatus();
            fail("text message has no status");
        } catch (Exception expected) {
            assertTrue(expected instanceof BbcpValidationException);
        }
        try {
            // Two bytes are fewer than the three that an opcode, the type byte and a status need.
            new BbcpPacket().parse(new byte[]{0x01, 0x02});
            fail("two bytes parsed");
        } catch (Exception expected) {
            assertTrue(expected instanceof BbcpValidationException);
        }
    }

    @Test
    public void notificationIsTypeCodeTextAndNul() throws Exception {
        byte[] encoded = new NotificationPacket((byte) 1, "SM", "Hello").encode();
        // The encoding is the type byte, then the code letters, then the text, and finally a
        // single 0 byte.
        assertArrayEquals(new byte[]{1, 'S', 'M', 'H', 'e', 'l', 'l', 'o', 0}, encoded);
        // A data frame that ends right after its status byte reports a null payload, not an empty
        // array.
        assertNull(new BbcpDataFrame(new byte[]{0, 0, 1, 2, 0, 0, 0}).getPayload());
    }
}

/*
 * Feeds IndoorBikeData hand-built byte arrays in the FTMS layout: two little-endian flag bytes,
 * then only the fields the flags mark, in a fixed order. The tests check that the flags are read
 * and that absent fields are skipped. They also check that each present field is found at the
 * right offset, and that a record too short for its flags makes the constructor throw.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** FTMS Indoor Bike Data (0x2AD2) records as a trainer sends them. */
public class IndoorBikeDataTest {

    @Test
    public void parsesSpeedCadenceAndPowerInFieldOrder() {
        // Flags 0x0044: bit 0 clear (instantaneous speed present), bit 2 cadence, bit 6 power.
        byte[] record = {0x44, 0x00, (byte) 0xF6, 0x09, (byte) 0xB4, 0x00, (byte) 0xC8, 0x00};
        // Eight bytes: the two flag bytes, then speed, cadence and power at two bytes each, so
        // power ends the record exactly.
        IndoorBikeData data = new IndoorBikeData(record);

        assertTrue(data.getFlags().isInstantaneousSpeed());
        assertTrue(data.getFlags().isInstantaneousCadence());
        assertTrue(data.getFlags().isInstantaneousPower());
        assertFalse(data.getFlags().isAverageSpeed());
        assertEquals(25.5, data.getInstantaneousSpeed(), 1e-9);
        assertEquals(90.0, data.getInstantaneousCadence(), 1e-9);
        assertEquals(200, data.getPower());
    }

    @Test
    public void setMoreDataBitMeansNoSpeedAndTheNextFieldStartsAtTwo() {
        // Flags 0x0201: bit 0 set (no speed), bit 9 heart rate; the uint24 distance is absent.
        byte[] record = {0x01, 0x02, 0x48};
        IndoorBikeData data = new IndoorBikeData(record);

        assertFalse(data.getFlags().isInstantaneousSpeed());
        // With the speed flag off, the speed getter gives exactly 0.0.
        assertEquals(0.0, data.getInstantaneousSpeed(), 0.0);
        // The record is only three bytes, so heart rate is one byte read straight after the flags.
        assertEquals(72, data.getHeartRate());
    }

    @Test
    public void distanceIsAThreeByteLittleEndianField() {
        // Flags 0x0011: no speed, total distance (bit 4) = 0x012345 metres.
        byte[] record = {0x11, 0x00, 0x45, 0x23, 0x01};
        // The distance is read low byte first over three bytes; no fourth byte is needed.
        assertEquals(0x012345, new IndoorBikeData(record).getTotalDistance());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void recordShorterThanItsFlagsSayIsRejected() {
        // Power is flagged but its two bytes are missing.
        new IndoorBikeData(new byte[]{0x41, 0x00});
    }
}

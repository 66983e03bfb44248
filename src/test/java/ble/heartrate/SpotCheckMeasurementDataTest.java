package ble.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** PLX Spot-check Measurement (0x2A5E) records: SFLOAT values gated by the flags byte. */
public class SpotCheckMeasurementDataTest {

    @Test
    public void deviceAndSensorStatusTakesThreeBytesBeforeThePulseAmplitudeIndex() {
        // Flags 0x0C: device and sensor status (bit 2, uint24 0x000001) and pulse amplitude index
        // (bit 3, 0xF032 = 50 x 10^-1).
        byte[] record = {0x0C, 0x61, 0x00, 0x3C, 0x00, 0x01, 0x00, 0x00, 0x32, (byte) 0xF0};
        SpotCheckMeasurementData data = new SpotCheckMeasurementData(record);

        assertTrue(data.getDeviceAndSensorStatus().getBit0());
        assertEquals(5.0f, data.getPulseAmplitudeIndex(), 1e-4f);
    }
}

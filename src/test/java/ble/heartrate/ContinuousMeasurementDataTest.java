package ble.heartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** PLX Continuous Measurement (0x2A5F) records: SFLOAT values gated by the flags byte. */
public class ContinuousMeasurementDataTest {

    @Test
    public void readsSpo2AndPulseRateAsSfloat() {
        // Flags 0: only SpO2 and pulse rate. SpO2 0xF3D4 = 980 x 10^-1, pulse rate 0x0048 = 72.
        byte[] record = {0x00, (byte) 0xD4, (byte) 0xF3, 0x48, 0x00};
        ContinuousMeasurementData data = new ContinuousMeasurementData(record);

        assertEquals(98.0f, data.getSpO2(), 1e-4f);
        assertEquals(72.0f, data.getPulseRate(), 0f);
        assertNull(data.getSpO2Fast());
        assertNull(data.getMeasurementStatus());
    }

    @Test
    public void optionalFieldsFollowInFlagOrder() {
        // Flags 0x05: FAST pair (bit 0) and measurement status (bit 2); status 0x0020 sets bit 5.
        byte[] record = {0x05, 0x61, 0x00, 0x3C, 0x00, 0x60, 0x00, 0x3D, 0x00, 0x20, 0x00};
        ContinuousMeasurementData data = new ContinuousMeasurementData(record);

        assertEquals(97.0f, data.getSpO2(), 0f);
        assertEquals(96.0f, data.getSpO2Fast(), 0f);
        assertEquals(61.0f, data.getPulseRateFast(), 0f);
        assertNull(data.getSpO2Slow());
        assertNotNull(data.getMeasurementStatus());
        assertTrue(data.getMeasurementStatus().getBit5());
    }

    @Test
    public void deviceAndSensorStatusTakesThreeBytesBeforeThePulseAmplitudeIndex() {
        // Flags 0x18: device and sensor status (bit 3, uint24 0x000001) and pulse amplitude index
        // (bit 4, 0xF032 = 50 x 10^-1).
        byte[] record = {0x18, 0x61, 0x00, 0x3C, 0x00, 0x01, 0x00, 0x00, 0x32, (byte) 0xF0};
        ContinuousMeasurementData data = new ContinuousMeasurementData(record);

        assertTrue(data.getDeviceAndSensorStatus().getBit0());
        assertEquals(5.0f, data.getPulseAmplitudeIndex(), 1e-4f);
    }

    @Test
    public void reservedSfloatValuesAreNotNumbers() {
        // 0x07FF is NaN and 0x07FE is +INFINITY in IEEE 11073 SFLOAT.
        byte[] record = {0x00, (byte) 0xFF, 0x07, (byte) 0xFE, 0x07};
        ContinuousMeasurementData data = new ContinuousMeasurementData(record);

        assertTrue(Float.isNaN(data.getSpO2()));
        assertEquals(Float.POSITIVE_INFINITY, data.getPulseRate(), 0f);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void shortRecordIsRejected() {
        new ContinuousMeasurementData(new byte[]{0x00, 0x62});
    }
}

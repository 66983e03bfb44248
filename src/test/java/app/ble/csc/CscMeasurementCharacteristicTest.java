/*
 * Drives a CscMeasurementCharacteristic directly with byte values built in the test and collects
 * what reaches the process-wide cadence sink. setUp builds the characteristic on a TestSmartDevice
 * and a Robolectric GATT connection and registers a listener. Each test feeds bytes through
 * receive and then checks the collected reports, and tearDown unregisters the listener so later
 * tests get no stray calls.
 */
package app.ble.csc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import com.evrolio.lib_record.RecordTestApplication;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.callback.RawCadenceSource;
import app.device.CscSensorDevice;
import ble.callback.CallbackHub;
import im.evrolio.lib.devices.api.TestSmartDevice;
import im.evrolio.lib.devices.ble.ble.services.CSCBleService;

/**
 * CSC measurements (0x2A5B) as a speed and cadence sensor notifies them: the fields its flags
 * announce are read in order and reported to the cadence listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class CscMeasurementCharacteristicTest {
    private static final String ADDRESS = "C0:FF:EE:00:00:05";

    /**
     * One entry per raw report: wheel revolutions, wheel event time, crank revolutions, crank
     * event time, pressure, temperature.
     */
    private final List<int[]> reports = new CopyOnWriteArrayList<>();
    private final RawCadenceSource.RawCadenceListener listener = new RawCadenceSource.RawCadenceListener() {
        @Override
        public void onRawCadenceData(int type, String address, int wheelRevolutions, int lastWheelTime,
                                     int crankRevolutions, int lastCrankTime, int pressure, int temperature) {
            assertEquals(ADDRESS, address);
            reports.add(new int[]{wheelRevolutions, lastWheelTime, crankRevolutions, lastCrankTime, pressure, temperature});
        }

        @Override
        public void onCalculatedCadenceData(int type, String address, int value) {
        }
    };
    private CscMeasurementCharacteristic measurement;
    private BluetoothGatt gatt;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        CscSensorDevice device = new CscSensorDevice(new TestSmartDevice("CSC 0005", ADDRESS, 6));
        measurement = new CscMeasurementCharacteristic(new CSCBleService(device));
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
                .connectGatt(RuntimeEnvironment.getApplication(), false, new BluetoothGattCallback() { });
        CallbackHub.cadenceSink().register(listener);
    }

    @After
    public void tearDown() {
        CallbackHub.cadenceSink().unregister(listener);
    }

    @Test
    public void fieldsAreReadUnsignedInTheOrderTheFlagsGive() {
        // Wheel and crank: revolutions 0x00012345 (uint32), last wheel event 0xFFFF, crank
        // revolutions 0xFFFE, last crank event 0x0400 (1/1024 s), all about to roll over.
        receive(0x03, 0x45, 0x23, 0x01, 0x00, 0xFF, 0xFF, 0xFE, 0xFF, 0x00, 0x04);
        // Crank data alone starts right after the flags.
        receive(0x02, 0x02, 0x00, 0x00, 0x08);
        // With pressure (uint32) and a signed temperature after the wheel and crank data.
        receive(0x07, 1, 0, 0, 0, 2, 0, 3, 0, 4, 0, 0x10, 0x27, 0, 0, 0x38, 0xFF);

        assertEquals(3, reports.size());
        // Flags 0x03 set bits 0 and 1; the four revolution bytes are little-endian, and 0xFFFF and
        // 0xFFFE stay positive because the fields are read unsigned; the absent pressure and
        // temperature are -1.
        assertArrayEquals(new int[]{0x12345, 0xFFFF, 0xFFFE, 0x0400, -1, -1}, reports.get(0));
        // Flags 0x02 announce crank data only, so revolutions 0x0002 and time 0x0800 come from
        // bytes 1 to 4, and the wheel values are -1.
        assertArrayEquals(new int[]{-1, -1, 2, 0x0800, -1, -1}, reports.get(1));
        // Flags 0x07 add bit 2: the pressure bytes 0x10 0x27 0 0 read as 0x2710 = 10000, and the
        // temperature bytes 0x38 0xFF as the signed 0xFF38 = -200.
        assertArrayEquals(new int[]{1, 2, 3, 4, 10000, -200}, reports.get(2));
    }

    @Test
    public void aMeasurementShorterThanItsFlagsSayIsNotReported() {
        // Wheel and crank flagged, but the crank fields are cut off.
        receive(0x03, 0x45, 0x23, 0x01, 0x00, 0xFF, 0xFF);
        // Seven bytes cover the flags and the wheel fields but not the crank fields, and even the
        // complete wheel part yields no report.
        assertEquals(0, reports.size());
    }

    private void receive(int... values) {
        byte[] value = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low byte, so 0xFF becomes -1 as a Java byte; the assertions show
            // the parser reads it back unsigned.
            value[i] = (byte) values[i];
        }
        // The standard CSC Measurement UUID on the Bluetooth base UUID; dispatchValueChanged is
        // then called directly, with no notification from a connected device.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.setValue(value);
        measurement.dispatchValueChanged(gatt, characteristic);
    }
}

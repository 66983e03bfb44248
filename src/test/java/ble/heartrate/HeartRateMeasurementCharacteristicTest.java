/*
 * Feeds raw Heart Rate Measurement values into HeartRateMeasurementCharacteristic and checks which
 * rates reach CallbackHub's heart rate sink. setUp grants the connect permission and builds the
 * characteristic over a HeartRateDevice. It then opens a shadowed GATT and registers a listener
 * that collects every reported rate. receive wraps the bytes in a notify characteristic and
 * dispatches it as if the GATT had changed its value. tearDown removes the listener from the
 * static hub.
 */
package ble.heartrate;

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

import app.callback.CadenceMonitor;
import app.device.HeartRateDevice;
import ble.callback.CallbackHub;
import im.evrolio.lib.devices.api.TestSmartDevice;
import im.evrolio.lib.devices.ble.ble.services.HeartRateService;

/** Heart rate measurements (0x2A37): the rate is 8 or 16 bits as flag bit 0 says. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class HeartRateMeasurementCharacteristicTest {
    private static final String ADDRESS = "C0:FF:EE:00:00:06";

    /**
     * A copy-on-write list lets the listener add while the test reads it.
     */
    private final List<Integer> rates = new CopyOnWriteArrayList<>();
    /**
     * Only the rate is kept; the type and address arguments are ignored.
     */
    private final CadenceMonitor.CadenceObserver listener = (type, address, heartRate) -> rates.add(heartRate);
    private HeartRateMeasurementCharacteristic measurement;
    private BluetoothGatt gatt;

    @Before
    public void setUp() {
        // Opening a GATT connection needs BLUETOOTH_CONNECT on newer API levels, so it is granted
        // before connectGatt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        HeartRateDevice device = new HeartRateDevice(new TestSmartDevice("HRM 0006", ADDRESS, 3));
        measurement = new HeartRateMeasurementCharacteristic(new HeartRateService(device));
        // The connection is only passed on to dispatchValueChanged; its callback does nothing.
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
                .connectGatt(RuntimeEnvironment.getApplication(), false, new BluetoothGattCallback() { });
        // The hub is static, so this registration must be undone in tearDown or later tests would
        // also fill this list.
        CallbackHub.heartRateSink().register(listener);
    }

    @After
    public void tearDown() {
        CallbackHub.heartRateSink().unregister(listener);
    }

    @Test
    public void rateIsSixteenBitsWhenFlagBitZeroIsSet() {
        // 16-bit rate 0x012C, then energy expended and one RR interval.
        receive(0x19, 0x2C, 0x01, 0x10, 0x00, 0x00, 0x04);
        // 8-bit rate with energy expended and an RR interval after it.
        receive(0x18, 0x48, 0x10, 0x00, 0x00, 0x04);
        // 0x19 sets bits 0, 3 and 4, so the rate is the 16-bit value 0x012C = 300, with energy and
        // an RR interval after it. 0x18 clears bit 0, so the rate is the single byte 0x48 = 72.
        // Rates are listed in arrival order.
        assertEquals(List.of(300, 72), rates);
    }

    @Test
    public void aSixteenBitRateCutShortIsNotReported() {
        // Flag bit 0 asks for two rate bytes but only one follows, so nothing may be reported, not
        // even 0x2C read as 8 bits.
        receive(0x01, 0x2C);
        assertEquals(0, rates.size());
    }

    /**
     * The values are taken as ints so bytes above 0x7F can be written without casts; the byte cast
     * keeps the low 8 bits.
     */
    private void receive(int... values) {
        byte[] value = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            value[i] = (byte) values[i];
        }
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.setValue(value);
        // Calls the characteristic directly, without going through the GATT callback.
        measurement.dispatchValueChanged(gatt, characteristic);
    }
}

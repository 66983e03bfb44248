/*
 * Connects a HeartRateDevice to a HeartRateStrap registered with BleRadio and checks three things:
 * the heart rate that reaches the process-wide heart-rate notifier, the body sensor location, and
 * the device details the device reads. Because the device works on its own thread, the test polls
 * with runUntil and pumps the main looper between checks. It ends by closing the device, waiting
 * for the strap to disconnect, and then removing its listener from SensorHub.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.evrolio.lib_record.RecordTestApplication;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation;
import notifiers.HeartRateNotifier;
import sensors.SensorHub;
import stubs.ble.BleRadio;
import stubs.ble.HeartRateStrap;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class HeartRateDeviceTest {

    @Test
    public void readsTheStrapsHeartRateLocationAndDetails() throws InterruptedException {
        HeartRateStrap strap = new HeartRateStrap("C0:FF:EE:00:00:02", "HRM 0002");
        strap.setHeartRate(131);
        BleRadio.on(RuntimeEnvironment.getApplication()).add(strap);
        // The notifier may report from the device's thread, so the list is a thread-safe one.
        List<Integer> rates = new CopyOnWriteArrayList<>();
        HeartRateNotifier.Listener listener = (type, address, heartRate) -> rates.add(heartRate);
        SensorHub.INSTANCE.heartRateNotifier().addListener(listener);

        // Same address and name as the strap added to the radio above; the 3 is returned by
        // getType as given.
        HeartRateDevice device = new HeartRateDevice(new Strap("C0:FF:EE:00:00:02", "HRM 0002", 3));
        device.connect();
        // Waits until the strap's 131 has been reported and the location read, so the assertions
        // below see settled values.
        runUntil(() -> rates.contains(131) && device.getBodySensorLocation() != null);

        assertEquals(BodySensorLocation.Chest, device.getBodySensorLocation());
        assertEquals("HRM-1", device.getDeviceDetails().getModel());
        device.close();
        // close() is handed to the device's own thread: the strap must be let go before the test
        // ends, or it beats on into the process-wide sensor sinks of the tests after this one.
        runUntil(() -> !strap.isConnected());
        SensorHub.INSTANCE.heartRateNotifier().removeListener(listener);
    }

    /**
     * Alternates 20 ms of main-looper time with 20 ms of real sleep, so work posted to the main
     * looper and work on other threads both progress; fails with "timed out" after 30 s of
     * wall-clock time.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The stored strap the app connects to. */
    private static final class Strap implements SmartDevice {
        /**
         * Plain fields behind the SmartDevice getters and setters; protocol starts at 1, while
         * rssi, flags and the scan record stay unset until set.
         */
        private String name;
        private String address;
        private int type;
        private int rssi;
        private int protocol = 1;
        private int flags;
        private byte[] scanRecord;

        Strap(String address, String name, int type) {
            this.address = address;
            this.name = name;
            this.type = type;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getRssi() { return rssi; }
        public void setRssi(int rssi) { this.rssi = rssi; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public byte[] getScanRecord() { return scanRecord; }
        public void setScanRecord(byte[] scanRecord) { this.scanRecord = scanRecord; }
        public int getProtocol() { return protocol; }
        public void setProtocol(int protocol) { this.protocol = protocol; }
        public int getFlags() { return flags; }
        public void setFlags(int flags) { this.flags = flags; }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel parcel, int flags) { }
    }
}

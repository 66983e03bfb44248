/*
 * Runs a whole session against a stub bike computer on the simulated BLE radio: connect, read
 * model and serial number, fetch the file list and one ride, send a settings file, then delete the
 * ride. The computer holds a single ride built with the FIT SDK, so the fetched list and bytes can
 * be compared with what was stored. Each step is asynchronous, and runUntil pumps the main looper
 * until that step's callback or listener reports. The steps therefore run strictly one after
 * another on one connected device.
 */
package im.evrolio.lib.devices.sprint.xoss.sgfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.evrolio.lib_record.RecordTestApplication;
import com.garmin.fit.DateTime;
import com.garmin.fit.File;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.RecordMesg;

import ble.transfer.FileGetCallback;
import ble.transfer.FileSendCallback;
import ble.transfer.FileTransfersKt;
import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.sprint.XossDeviceFile;
import stubs.ble.BikeComputer;
import stubs.ble.BleRadio;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class XossSgDeviceTest {
    private static final String ADDRESS = "C0:FF:EE:00:00:01";
    private static final String RIDE = "20240501093000.fit";

    @Test
    public void fetchesTheRideListAndARideTakesSettingsAndDeletes() throws Exception {
        BikeComputer computer = new BikeComputer(ADDRESS, "NAV 0001", "NAV-1", "SN0001");
        byte[] ride = fitRide();
        computer.putFile(RIDE, ride);
        BleRadio.on(RuntimeEnvironment.getApplication()).add(computer);
        java.io.File workDir = Files.createTempDirectory("nav").toFile();
        XossSgDevice device = new XossSgDevice(RuntimeEnvironment.getApplication(), new Stored(ADDRESS, "NAV 0001", 28),
                workDir.getPath());
        device.connect();
        // Waits for state value 8 before any request; the model and serial number are requested
        // only after that.
        runUntil(() -> device.getState() == 8);
        device.readModel();
        device.readSerialNumber();
        // Both reads are awaited together, so either answer may arrive first.
        runUntil(() -> device.getModel() != null && device.getSerialNumber() != null);

        // The list is itself fetched as a file named by the WORKOUT entry, then parsed from disk
        // using the folder and path of that download.
        java.io.File list = fetch(device, XOSSSGFileHelper.FILE.WORKOUT.getFileName());
        List<XossDeviceFile> rides = XOSSSGFileHelper.INSTANCE.listFiles(list.getParent(), list.getPath());
        assertEquals(1, rides.size());
        assertEquals(RIDE, rides.get(0).getName());
        // The listed size is the byte length of the stored ride, and the ride fetched next must
        // match it byte for byte.
        assertEquals(ride.length, rides.get(0).getSize());
        assertArrayEquals(ride, Files.readAllBytes(fetch(device, RIDE).toPath()));

        // The JSON is written to the work directory first because the send callback hands over a
        // File; the computer then stores it under the name "settings.json".
        java.io.File settings = new java.io.File(workDir, "settings.json");
        byte[] json = "{\"device_model\":\"NAV-1\",\"settings\":{\"unit\":1,\"backlight\":2},\"sn\":\"SN0001\"}"
                .getBytes(StandardCharsets.UTF_8);
        Files.write(settings.toPath(), json);
        // Stays null until one of the two callbacks fires, so runUntil waits for either outcome
        // and the assertion then tells success from failure.
        AtomicReference<Boolean> sent = new AtomicReference<>();
        FileTransfersKt.sendFile(device, new FileSendCallback() {
            public java.io.File getFile() { return settings; }
            public void onFileSendSuccess() { sent.set(true); }
            public void onFileSendFailed() { sent.set(false); }
            public void onProgress(float progress) { }
        });
        runUntil(() -> sent.get() != null);
        assertTrue(sent.get());
        assertArrayEquals(json, computer.getFile("settings.json"));

        List<Integer> deletes = new CopyOnWriteArrayList<>();
        // The listener sees every command status, but only frames with command 0x0D are collected;
        // after delete the first such status must be 0, and the ride must be gone from the
        // computer's file names.
        device.addListener(new CommandListener() {
            public void onProgressUpdate(CommandFrame frame, float progress) { }
            public void onCmdStatus(CommandFrame frame, int status, byte[] data) {
                if (frame.getCmd() == 0x0D) {
                    deletes.add(status);
                }
            }
            public void onFileReceived(String path) { }
        });
        device.delete(RIDE);
        runUntil(() -> !deletes.isEmpty());
        assertEquals(0, (int) deletes.get(0));
        assertFalse(computer.fileNames().contains(RIDE));
        device.close();
    }

    /**
     * The reference holds either the downloaded File or the string "failed", so a single null
     * check waits for both callbacks. The assertion message names the file and shows what came
     * back.
     */
    private static java.io.File fetch(XossSgDevice device, String name) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        FileTransfersKt.requestFile(device, new FileGetCallback() {
            public String getFileName() { return name; }
            public void onFileGetSuccess(java.io.File file) { result.set(file); }
            public void onFileGetFailed() { result.set("failed"); }
            public void onProgress(float progress) { }
        });
        runUntil(() -> result.get() != null);
        assertTrue(name + ": " + result.get(), result.get() instanceof java.io.File);
        return (java.io.File) result.get();
    }

    /** A short ride written with the FIT SDK: the file id and a record a second for a minute. */
    private static byte[] fitRide() throws IOException {
        java.io.File file = Files.createTempFile("ride", ".fit").toFile();
        FileEncoder encoder = new FileEncoder(file, Fit.ProtocolVersion.V2_0);
        long start = 1030000000L;
        FileIdMesg id = new FileIdMesg();
        id.setType(File.ACTIVITY);
        id.setManufacturer(Manufacturer.DEVELOPMENT);
        id.setTimeCreated(new DateTime(start));
        encoder.write(id);
        for (int second = 0; second < 60; second++) {
            RecordMesg record = new RecordMesg();
            record.setTimestamp(new DateTime(start + second));
            // Heart rate climbs one bpm every two seconds, from 120 at second 0 to 120 + 29 = 149
            // at second 59; distance grows by 8 per second, reaching 472 at the last record.
            record.setHeartRate((short) (120 + second / 2));
            record.setSpeed(8.0f);
            record.setDistance(8.0f * second);
            encoder.write(record);
        }
        // close() finishes the FIT file, including its trailing CRC, before the bytes are read
        // back.
        encoder.close();
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Fails with "timed out" after 30 real seconds, advancing the main looper 20 ms and sleeping
     * 20 ms between checks so that work on the looper and on other threads both progress.
     */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The stored computer the app connects to. */
    private static final class Stored implements SmartDevice {
        private String name;
        private String address;
        private int type;
        private int rssi;
        private int protocol = 1;
        private int flags;
        private byte[] scanRecord;

        /**
         * Only the address, name and type are set here; the other numbers and the scan record keep
         * their defaults, except protocol, which starts at 1.
         */
        Stored(String address, String name, int type) {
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

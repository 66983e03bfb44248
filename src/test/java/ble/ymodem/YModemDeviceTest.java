/*
 * Runs YModemDevice's file request against a scripted peer on Robolectric's shadowed
 * BluetoothGatt. connect builds a service with three write-and-notify characteristics and makes
 * Peer the shadow's callback; Peer forwards everything on to the device's own callback. It then
 * discovers services and waits on the device handler before marking the link writable. request
 * starts FileTransfersKt.requestFile and pumps the main looper until the FileGetCallback reports
 * success or failure. Peer answers the request frame on COMMAND, then sends a header and YModem
 * blocks on DATA as single-byte codes arrive on CONTROL.
 */
package ble.ymodem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ble.transfer.FileGetCallback;
import ble.transfer.FileTransfersKt;
import filetransfer.FileChunkSource;
import filetransfer.YModemCodec;
import im.evrolio.lib.devices.api.TestSmartDevice;

/**
 * A file request over the device file protocol: the YModem device asks for a file and a
 * test-side peer on the shadowed GATT client plays the bike computer, answering the request frame
 * and sending the file as YModem packets in notification-sized pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class YModemDeviceTest {
    /**
     * Peer tells the characteristics apart only by these UUIDs: requests come in on COMMAND,
     * one-byte YModem codes on CONTROL, and packets go out as DATA notifications.
     */
    private static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID COMMAND = UUID.fromString("6E400004-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CONTROL = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID DATA = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Every characteristic gets this descriptor, so a descriptor write to enable notifications has
     * a target.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String ADDRESS = "C0:FF:EE:00:00:01";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestYModemDevice device;
    private Peer peer;

    /** The device under test, with the GATT client it would have after connecting. */
    static class TestYModemDevice extends YModemDevice {
        TestYModemDevice(Context context, String directory) {
            super(context, new TestSmartDevice("XOSS NAV", ADDRESS, 13), directory);
        }

        /**
         * Sets the GATT field directly instead of connecting, and starts the handler thread.
         * discoverServices is called after this and relies on that thread to run onConnected.
         */
        void attach(BluetoothGatt gatt) {
            this.gatt = gatt;
            ensureHandlerThread();
        }
    }

    /** The bike computer's side of the link: answers what the device writes. */
    static class Peer extends BluetoothGattCallback {
        /**
         * The device's own callback; every event reaches it after Peer has acted.
         */
        BluetoothGattCallback app;
        BluetoothGattService service;
        String fileName;
        byte[] content;
        /**
         * Command byte of the reply to a file request; refusedRequestFails swaps it for another
         * value.
         */
        int requestAnswer = 0x06;
        /**
         * The 1-based number of the data block to send damaged once; -1 never matches.
         */
        int corruptBlock = -1;
        String requestedName;
        private FileChunkSource source;
        private byte[] lastPacket;
        private boolean headerSent;
        private boolean dataStarted;
        /**
         * EOTs sent so far; any value above zero also stops further blocks.
         */
        private int eotsSent;
        private int blocksSent;

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            if (characteristic.getUuid().equals(COMMAND)) {
                ResponseFrame frame = FrameUtils.parseFrame(value);
                // Only command 0x05 is answered. Its data is the file name, and trim drops leading
                // and trailing characters up to U+0020, including NUL padding.
                if (frame.getUnsignedCmd() == 0x05) {
                    requestedName = new String(frame.getData()).trim();
                    // The reply has no data, so it goes out as the command, one zero byte and the
                    // checksum.
                    notify(gatt, COMMAND, FrameUtils.createFrame(requestAnswer, null).toBytes());
                }
            } else if (characteristic.getUuid().equals(CONTROL) && value.length == 1) {
                onControl(gatt, value[0]);
            }
            // The notification is delivered before this forwarded write completion, so the device
            // sees the answer first.
            app.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        /**
         * Codes are handled in a fixed order. The first C sends the header with the name and
         * length, and the second C sends the first block. Each ACK sends the next block until the
         * first EOT. A NAK after one EOT gets the second EOT. A NAK before any EOT resends the
         * last block. Anything else is ignored.
         */
        private void onControl(BluetoothGatt gatt, byte code) {
            if (code == YModemCodec.C && !headerSent) {
                headerSent = true;
                // FileChunkSource reads from a file, so the content is written out first.
                File file = writeSource();
                source = new FileChunkSource(file);
                sendPacket(gatt, YModemCodec.buildFileInfoPacket(YModemCodec.fileInfo(fileName, content.length)));
            } else if (code == YModemCodec.C && !dataStarted) {
                dataStarted = true;
                sendNext(gatt);
            } else if (code == YModemCodec.ACK && dataStarted && eotsSent == 0) {
                sendNext(gatt);
            } else if (code == YModemCodec.NAK && eotsSent == 1) {
                eotsSent++;
                notify(gatt, DATA, new byte[]{YModemCodec.EOT});
            } else if (code == YModemCodec.NAK && eotsSent == 0) {
                // lastPacket is never the damaged copy, so a resend after a corrupted block is
                // intact.
                sendPacket(gatt, lastPacket);
            }
        }

        private void sendNext(BluetoothGatt gatt) {
            // null means the content is used up; the first EOT goes out instead of a block.
            byte[] packet = source.nextBlock();
            if (packet == null) {
                eotsSent++;
                notify(gatt, DATA, new byte[]{YModemCodec.EOT});
                return;
            }
            blocksSent++;
            lastPacket = packet;
            // blocksSent is raised before the check, so corruptBlock 1 hits the very first data
            // block.
            if (blocksSent == corruptBlock) {
                // The clone keeps lastPacket intact; one flipped byte inside the packet makes its
                // CRC fail.
                byte[] bad = packet.clone();
                bad[10] ^= 0x55;
                sendPacket(gatt, bad);
            } else {
                sendPacket(gatt, packet);
            }
        }

        private void sendPacket(BluetoothGatt gatt, byte[] packet) {
            // Pieces of at most 20 bytes, the notification payload at the default MTU; a 45-byte
            // packet goes out as 20, 20 and 5.
            for (int offset = 0; offset < packet.length; offset += 20) {
                notify(gatt, DATA, Arrays.copyOfRange(packet, offset, Math.min(packet.length, offset + 20)));
            }
        }

        /**
         * Delivers synchronously on the calling thread, straight into the device callback.
         */
        private void notify(BluetoothGatt gatt, UUID uuid, byte[] value) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic);
        }

        private File writeSource() {
            try {
                File file = File.createTempFile("peer", ".bin");
                file.deleteOnExit();
                Files.write(file.toPath(), content);
                return file;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The latch is released once, on success or failure; file and failed are read only after it.
     */
    static class Result implements FileGetCallback {
        final String name;
        final CountDownLatch done = new CountDownLatch(1);
        File file;
        boolean failed;
        float lastProgress;

        Result(String name) {
            this.name = name;
        }

        @Override public String getFileName() { return name; }
        @Override public void onFileGetSuccess(File file) { this.file = file; done.countDown(); }
        @Override public void onFileGetFailed() { failed = true; done.countDown(); }
        @Override public void onProgress(float progress) { lastProgress = progress; }
    }

    @Before
    public void connect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        device = new TestYModemDevice(context, folder.getRoot().getAbsolutePath());
        // A GATT instance made by the shadow without any real connection.
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));

        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[]{COMMAND, CONTROL, DATA}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
        }
        peer = new Peer();
        peer.app = device.getGattCallback();
        peer.service = service;
        // The shadow reports to Peer, which answers and then forwards to the device.
        shadowOf(gatt).setGattCallback(peer);
        // discoverServices will find this service and report it through the callback.
        shadowOf(gatt).addDiscoverableService(service);
        device.attach(gatt);

        // Service discovery takes the device to state 9 and its handler then runs onConnected,
        // which picks up the three characteristics; the link is then writable (state 8).
        gatt.discoverServices();
        // The handler runs tasks in order, so once this posted task runs, onConnected has finished
        // with the characteristics.
        CountDownLatch handlerDone = new CountDownLatch(1);
        device.postToHandler(handlerDone::countDown);
        assertTrue(handlerDone.await(5, TimeUnit.SECONDS));
        device.onConnectionChanged(BluetoothGatt.GATT_SUCCESS, 8);
    }

    @After
    public void close() {
        device.close();
    }

    /**
     * Runs the main looper, then waits 20 ms on the latch, and repeats for up to 15 s. The last
     * idle lets callbacks posted with the outcome, such as the final progress, run before the
     * asserts.
     */
    private Result request(String name) throws InterruptedException {
        Result result = new Result(name);
        FileTransfersKt.requestFile(device, result);
        long deadline = System.currentTimeMillis() + 15000;
        while (result.done.getCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            result.done.await(20, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no outcome for " + name, result.done.getCount() == 0);
        return result;
    }

    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        // Seeding with the length gives the same content on every run for a given size.
        new Random(length).nextBytes(bytes);
        return bytes;
    }

    @Test
    public void requestedFileArrivesWholeInTheWorkDirectory() throws Exception {
        peer.fileName = "20240301071500.fit";
        // 2600 bytes span several blocks, so the ACK loop and the EOT close both run.
        peer.content = randomBytes(2600);

        Result result = request("20240301071500.fit");

        assertEquals("20240301071500.fit", peer.requestedName);
        assertFalse(result.failed);
        assertNotNull(result.file);
        // Canonical paths are compared so differently written paths to the same file still match.
        assertEquals(new File(folder.getRoot(), "20240301071500.fit").getCanonicalPath(), result.file.getCanonicalPath());
        assertArrayEquals(peer.content, Files.readAllBytes(result.file.toPath()));
        assertEquals(100f, result.lastProgress, 0.01f);
    }

    @Test
    public void corruptedPacketIsAskedForAgain() throws Exception {
        peer.fileName = "filelist.txt";
        peer.content = "20240301071500.fit 2600\n20240302071500.fit 1024\n".getBytes();
        // The device must reject the damaged first block and NAK it; Peer then resends the good
        // copy.
        peer.corruptBlock = 1;

        Result result = request("filelist.txt");

        assertFalse(result.failed);
        assertArrayEquals(peer.content, Files.readAllBytes(result.file.toPath()));
    }

    @Test
    public void refusedRequestFails() throws Exception {
        peer.fileName = "missing.fit";
        peer.content = new byte[0];
        // Any reply other than the default must end in failure, with no file left behind.
        peer.requestAnswer = 0x12;

        Result result = request("missing.fit");

        assertTrue(result.failed);
        assertFalse(new File(folder.getRoot(), "missing.fit").exists());
    }

    @Test
    public void fileNamedOutsideTheWorkDirectoryIsNotSaved() throws Exception {
        // The header announces a name with a parent step while the request asks for escape.fit;
        // the transfer must fail and write nothing one folder up.
        peer.fileName = "../escape.fit";
        peer.content = randomBytes(300);

        Result result = request("escape.fit");

        assertTrue(result.failed);
        assertFalse(new File(folder.getRoot().getParentFile(), "escape.fit").exists());
    }

    @Test
    public void packetCrcIsCrc16Xmodem() {
        byte[] check = "123456789".getBytes();
        // 0x31C3 is the standard check value of CRC-16/XMODEM for the input 123456789.
        assertEquals(0x31C3, YModemCodec.crc16(check, 0, check.length));
    }
}

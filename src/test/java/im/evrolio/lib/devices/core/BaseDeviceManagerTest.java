/*
 * Runs a BaseDeviceManager subclass over Robolectric's shadowed Bluetooth adapter and GATT client.
 * setUp grants the connect permission and turns the adapter on before init, so each test starts
 * with Bluetooth available unless it switches it off itself. The test plays the part of the strap:
 * it waits for the app's GATT client, offers it a heart-rate service, signals the connection, and
 * then injects a notification through the device's own GATT callback. await pumps the main looper
 * so that callbacks posted there reach the device and the listeners.
 */
package im.evrolio.lib.devices.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.callback.CadenceMonitor;
import app.device.HeartRateDevice;
import ble.callback.CallbackHub;
import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.api.TestSmartDevice;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;
import peer.PeerDevice;

/**
 * The device manager connects a heart-rate strap through the shadowed GATT client: the link comes
 * up, the heart-rate service is found and subscribed, and a measurement the strap notifies
 * reaches the listeners of the heart-rate sink.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestDeviceApplication.class)
public class BaseDeviceManagerTest {
    private static final String ADDRESS = "C0:FF:EE:00:00:02";
    private static final UUID HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    /**
     * This is the client characteristic configuration descriptor, which a central writes to turn
     * notifications on.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private TestManager manager;

    /** Creates the strap as the app's manager does for type 3, and listens to it. */
    static class TestManager extends BaseDeviceManager {
        @Override
        public PeerDevice createDeviceIfNeed(SmartDevice smartDevice) {
            // The address is looked up first, so a second connect for the same address returns the
            // existing device and its listeners are registered only once.
            PeerDevice device = getDeviceByAddress(smartDevice.getAddress());
            if (device == null) {
                device = new HeartRateDevice(smartDevice);
                // The manager registers itself as both listeners, so the device's events pass
                // through the two overrides below to the manager's own listeners.
                device.registerConnectionStateListener(this);
                device.registerDeviceStateListener(this);
                addPeerDevice(device);
            }
            return device;
        }

        @Override
        public void onConnectionStateChanged(SmartDevice device, int state, int reason) {
            notifyConnectionStateChanged(device, state, reason);
        }

        @Override
        public void onDeviceStateChanged(SmartDevice device, int state) {
            notifyDeviceStateChanged(device, state);
        }

        @Override
        public String getWorkDir(int deviceType) {
            return null;
        }
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        manager = new TestManager();
        manager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Disconnects every device the manager holds after each test.
        manager.disconnectAll();
    }

    /**
     * Waits up to 15 real seconds. idle() runs only the main-looper tasks already due, without
     * advancing the clock, and the 20 ms sleep lets other threads make progress.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The measurement characteristic can only notify and carries the CCC descriptor, which is what
     * the device writes to enable those notifications.
     */
    private static BluetoothGattService heartRateService() {
        BluetoothGattService service = new BluetoothGattService(HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(HEART_RATE_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        return service;
    }

    @Test
    public void connectedStrapReportsItsHeartRate() throws Exception {
        AtomicInteger lastState = new AtomicInteger();
        manager.registerConnectionStateListener((device, state, reason) -> lastState.set(state));
        CountDownLatch heartRate = new CountDownLatch(1);
        AtomicInteger bpm = new AtomicInteger();
        CadenceMonitor.CadenceObserver observer = (type, address, value) -> {
            if (ADDRESS.equals(address)) {
                bpm.set(value);
                heartRate.countDown();
            }
        };
        // The sink is reached statically, so the observer is unregistered in finally to keep it
        // from seeing later tests.
        CallbackHub.heartRateSink().register(observer);
        try {
            manager.connect(new TestSmartDevice("HRM-Pro", ADDRESS, 3));
            HeartRateDevice strap = (HeartRateDevice) manager.getDeviceByAddress(ADDRESS);
            assertNotNull(strap);

            // The strap accepts the connection once the app has opened its GATT client.
            await("the GATT client", () -> strap.getGatt() != null);
            BluetoothGatt gatt = strap.getGatt();
            BluetoothGattService service = heartRateService();
            // The service is made discoverable before the connection is signalled, so the
            // discovery that follows the connection finds it.
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(ADDRESS);

            await("the services to be set up", strap::isReady);
            // 8 is the state value this await names as connected; isReady alone does not show that
            // the manager's listener received it.
            await("the connected state", () -> lastState.get() == 8);
            assertTrue(manager.isConnected(ADDRESS));

            BluetoothGattCharacteristic measurement = service.getCharacteristic(HEART_RATE_MEASUREMENT);
            // A flags byte of 0 selects the 8-bit heart-rate format of the Heart Rate Measurement
            // characteristic, so the second byte, 72, is the value in bpm.
            measurement.setValue(new byte[]{0x00, 72});
            ((AbsBleDevice) strap).getGattCallback().onCharacteristicChanged(gatt, measurement);

            // The observer checks the address, so only a value from this strap counts the latch
            // down.
            assertTrue(heartRate.await(5, TimeUnit.SECONDS));
            assertEquals(72, bpm.get());
        } finally {
            CallbackHub.heartRateSink().unregister(observer);
        }
    }

    @Test
    public void connectingWithBluetoothOffEndsDisconnected() throws Exception {
        // Turns off the adapter that setUp enabled, so only this test connects without Bluetooth.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        AtomicInteger lastState = new AtomicInteger();
        AtomicInteger lastReason = new AtomicInteger();
        manager.registerConnectionStateListener((device, state, reason) -> {
            lastState.set(state);
            lastReason.set(reason);
        });

        manager.connect(new TestSmartDevice("HRM-Pro", ADDRESS, 3));

        // Waits for state 4 and then checks reason 256 as the manager reports them; the null GATT
        // below shows that no client was ever opened.
        await("the disconnected state", () -> lastState.get() == 4);
        assertEquals(256, lastReason.get());
        assertTrue(!manager.isConnected(ADDRESS));
        assertEquals(null, ((AbsBleDevice) manager.getDeviceByAddress(ADDRESS)).getGatt());
    }
}

package stubs.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a BLE device: the peripheral side of a GATT link, for runs without a radio.
 *
 * A device keeps its own GATT services, advertises a scan record and, once a central connects,
 * answers reads, takes writes and sends notifications the way a remote GATT server would. The
 * host (a test's Bluetooth shadow) hands {@link #connect} the central's gatt and callback and
 * installs the returned {@link Link} as that gatt's callback, so every gatt request of the central
 * reaches this device. Everything the device sends back goes out on one "air" thread, in order and
 * a few milliseconds later, as callbacks of a real stack would.
 */
public abstract class Peripheral {

    public static final UUID CLIENT_CONFIG = uuid16(0x2902);
    /** Delay of every delivery over the air, in milliseconds: about one connection interval. */
    static final long AIR_LATENCY_MS = 30;

    private final String address;
    private final String name;
    private final int maxMtu;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final List<UUID> advertisedServices = new ArrayList<>();
    private int companyId = -1;
    private byte[] manufacturerData;
    private final ScheduledExecutorService air;
    private volatile Link link;

    protected Peripheral(String address, String name, int maxMtu) {
        this.address = address;
        this.name = name;
        this.maxMtu = maxMtu;
        this.air = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "air-" + name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public List<BluetoothGattService> getServices() {
        return Collections.unmodifiableList(services);
    }

    // ---- GATT layout ----

    protected BluetoothGattService addService(UUID uuid) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        services.add(service);
        return service;
    }

    /**
     * Adds a characteristic with the given properties; one that notifies or indicates gets its
     * client configuration descriptor.
     */
    protected BluetoothGattCharacteristic addCharacteristic(BluetoothGattService service, UUID uuid, int properties, byte[] value) {
        int permissions = 0;
        if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
            permissions |= BluetoothGattCharacteristic.PERMISSION_READ;
        }
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
            permissions |= BluetoothGattCharacteristic.PERMISSION_WRITE;
        }
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, permissions);
        if ((properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
            BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
            cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            characteristic.addDescriptor(cccd);
        }
        if (value != null) {
            characteristic.setValue(value);
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    /** Device Information service (0x180A) with its string characteristics and the system id. */
    protected void addDeviceInformation(String manufacturer, String model, String serial,
                                        String hardware, String firmware, String software) {
        BluetoothGattService dis = addService(uuid16(0x180A));
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        addCharacteristic(dis, uuid16(0x2A29), read, utf8(manufacturer));
        addCharacteristic(dis, uuid16(0x2A24), read, utf8(model));
        addCharacteristic(dis, uuid16(0x2A25), read, utf8(serial));
        addCharacteristic(dis, uuid16(0x2A27), read, utf8(hardware));
        addCharacteristic(dis, uuid16(0x2A26), read, utf8(firmware));
        addCharacteristic(dis, uuid16(0x2A28), read, utf8(software));
        // System ID: the 40-bit manufacturer identifier and 24-bit OUI, taken from the address.
        byte[] mac = macBytes(address);
        addCharacteristic(dis, uuid16(0x2A23), read,
                new byte[]{mac[5], mac[4], mac[3], (byte) 0xFE, (byte) 0xFF, mac[2], mac[1], mac[0]});
    }

    protected void advertiseService(UUID uuid) {
        advertisedServices.add(uuid);
    }

    protected void advertiseManufacturerData(int companyId, byte[] data) {
        this.companyId = companyId;
        this.manufacturerData = data;
    }

    // ---- advertising ----

    /**
     * The advertising data: flags, the service UUIDs (16-bit ones on the Bluetooth base, others in
     * full, little-endian), the complete local name and the manufacturer data.
     */
    public byte[] scanRecord() {
        // Nothing caps the record at the 31 bytes of a legacy advertisement. A long name, 128-bit
        // UUIDs and manufacturer data are all kept here, where a real device must fit them into 31
        // bytes or move some into a scan response.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        adStructure(out, 0x01, new byte[]{0x06});
        ByteArrayOutputStream shortUuids = new ByteArrayOutputStream();
        ByteArrayOutputStream longUuids = new ByteArrayOutputStream();
        for (UUID uuid : advertisedServices) {
            if (isUuid16(uuid)) {
                int value = (int) (uuid.getMostSignificantBits() >>> 32);
                shortUuids.write(value);
                shortUuids.write(value >> 8);
            } else {
                ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
                longUuids.write(buffer.array(), 0, 16);
            }
        }
        if (shortUuids.size() > 0) {
            adStructure(out, 0x03, shortUuids.toByteArray());
        }
        if (longUuids.size() > 0) {
            adStructure(out, 0x07, longUuids.toByteArray());
        }
        adStructure(out, 0x09, utf8(name));
        if (manufacturerData != null) {
            byte[] data = new byte[manufacturerData.length + 2];
            data[0] = (byte) companyId;
            data[1] = (byte) (companyId >> 8);
            System.arraycopy(manufacturerData, 0, data, 2, manufacturerData.length);
            adStructure(out, 0xFF, data);
        }
        return out.toByteArray();
    }

    /** One advertising report of this device as the scanner of the central sees it. */
    public ScanResult scanResult(BluetoothDevice device, int rssi) {
        // The timestamp comes from System.nanoTime(), while Android stamps scan results with
        // SystemClock.elapsedRealtimeNanos(), so the two clocks are not comparable.
        return new ScanResult(device, ScanRecord.parseFromBytes(scanRecord()), rssi, System.nanoTime());
    }

    private static void adStructure(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.write(data, 0, data.length);
    }

    // ---- the link ----

    /**
     * A central opens a link to this device. The returned callback must become the callback of
     * the central's gatt; the device answers the link request at once.
     */
    public synchronized Link connect(BluetoothGatt gatt, BluetoothGattCallback central) {
        Link previous = link;
        if (previous != null) {
            previous.drop();
        }
        link = new Link(gatt, central);
        return link;
    }

    public boolean isConnected() {
        Link current = link;
        return current != null && current.connected;
    }

    /** The device ends the link itself, as on power-off or a reboot into its boot loader. */
    public void disconnect() {
        Link current = link;
        if (current != null && current.connected) {
            current.terminate();
        }
    }

    /** The MTU agreed on the current link. */
    protected int mtu() {
        Link current = link;
        return current != null ? current.mtu : 23;
    }

    /**
     * Sends a notification (or indication) of the characteristic with the value, when the central
     * has enabled it; false when nobody listens.
     */
    protected boolean notify(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        Link current = link;
        if (current == null || !current.connected || !current.subscribed.contains(characteristic.getUuid())) {
            return false;
        }
        // The whole value is queued, whatever its length, where a real link carries at most mtu()
        // - 3 bytes in one notification. Indications go out the same way, with no wait for the
        // central's confirmation before the next one.
        current.sendChanged(characteristic, value.clone());
        return true;
    }

    protected boolean isSubscribed(BluetoothGattCharacteristic characteristic) {
        Link current = link;
        return current != null && current.connected && current.subscribed.contains(characteristic.getUuid());
    }

    /** Runs the task on the air thread every period while the device is on. */
    protected ScheduledFuture<?> every(long periodMs, Runnable task) {
        return air.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    // ---- hooks of the device; all run on the air thread ----

    /** The value the device answers a read with; the characteristic's value by default. */
    protected byte[] onRead(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        return value != null ? value : new byte[0];
    }

    /** A value the central wrote. */
    protected void onWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
    }

    protected void onSubscriptionChanged(BluetoothGattCharacteristic characteristic, boolean enabled) {
    }

    protected void onConnected() {
    }

    protected void onDisconnected() {
    }

    /**
     * The device side of one link: the host's gatt calls these methods for each request of the
     * central, and the answers go back to the central's own callback over the air thread.
     */
    public final class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback central;
        private final Set<UUID> subscribed = Collections.synchronizedSet(new HashSet<>());
        private volatile boolean connected;
        private volatile boolean dropped;
        private volatile boolean terminated;
        private volatile int mtu = 23;

        Link(BluetoothGatt gatt, BluetoothGattCallback central) {
            this.gatt = gatt;
            this.central = central;
        }

        private void send(Runnable delivery) {
            air.schedule(() -> {
                if (dropped) {
                    return;
                }
                try {
                    delivery.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }, AIR_LATENCY_MS, TimeUnit.MILLISECONDS);
        }

        void drop() {
            dropped = true;
            connected = false;
        }

        void terminate() {
            terminated = true;
            send(() -> {
                boolean was = connected;
                connected = false;
                subscribed.clear();
                if (was) {
                    onDisconnected();
                }
                // 0x08: the link timed out on the central's side, as when the device goes away.
                central.onConnectionStateChange(gatt, 0x08, BluetoothProfile.STATE_DISCONNECTED);
            });
        }

        void sendChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
            send(() -> {
                // A detached copy carries the value, so a write the central prepares on the same
                // characteristic meanwhile keeps its own bytes.
                BluetoothGattCharacteristic copy = new BluetoothGattCharacteristic(characteristic.getUuid(),
                        characteristic.getProperties(), characteristic.getPermissions());
                copy.setValue(value);
                central.onCharacteristicChanged(gatt, copy, value);
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            send(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    terminated = false;
                    mtu = 23;
                    connected = true;
                    onConnected();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (terminated) {
                        // The device already ended this link and told the central so.
                        return;
                    }
                    boolean was = connected;
                    connected = false;
                    subscribed.clear();
                    if (was) {
                        onDisconnected();
                    }
                }
                central.onConnectionStateChange(gatt, status, newState);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            send(() -> central.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int requested, int status) {
            int agreed = Math.max(23, Math.min(requested, maxMtu));
            send(() -> {
                mtu = agreed;
                central.onMtuChanged(gatt, agreed, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            answerRead(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            answerRead(characteristic);
        }

        private void answerRead(BluetoothGattCharacteristic characteristic) {
            send(() -> {
                byte[] value = onRead(characteristic);
                characteristic.setValue(value);
                // Every read is answered with GATT_SUCCESS, even on a characteristic without read
                // permission, where a real server answers with an error.
                central.onCharacteristicRead(gatt, characteristic, value, BluetoothGatt.GATT_SUCCESS);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            byte[] written = value != null ? value.clone() : new byte[0];
            send(() -> {
                // Every write is reported as GATT_SUCCESS whatever the characteristic's
                // permissions, where a real server rejects a write it does not permit. The central
                // hears of it before onWrite runs, so its callback cannot see what the device did
                // with the value.
                central.onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
                onWrite(characteristic, written);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            byte[] value = descriptor.getValue();
            byte[] written = value != null ? value.clone() : new byte[0];
            send(() -> {
                BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
                if (CLIENT_CONFIG.equals(descriptor.getUuid()) && characteristic != null) {
                    boolean enabled = written.length > 0 && (written[0] & 0x03) != 0;
                    boolean changed = enabled ? subscribed.add(characteristic.getUuid())
                            : subscribed.remove(characteristic.getUuid());
                    if (changed) {
                        onSubscriptionChanged(characteristic, enabled);
                    }
                }
                central.onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS);
            });
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status, byte[] value) {
            send(() -> {
                byte[] current = descriptor.getValue() != null ? descriptor.getValue() : new byte[0];
                central.onDescriptorRead(gatt, descriptor, BluetoothGatt.GATT_SUCCESS, current);
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            send(() -> central.onReadRemoteRssi(gatt, rssi, status));
        }
    }

    // ---- encoding helpers ----

    public static UUID uuid16(int value) {
        return new UUID(((long) value << 32) | 0x1000L, 0x800000805F9B34FBL);
    }

    static boolean isUuid16(UUID uuid) {
        return uuid.getLeastSignificantBits() == 0x800000805F9B34FBL
                && (uuid.getMostSignificantBits() & 0xFFFF0000FFFFFFFFL) == 0x1000L;
    }

    static byte[] utf8(String text) {
        return (text != null ? text : "").getBytes(StandardCharsets.UTF_8);
    }

    static byte[] macBytes(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6 && i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    /** Little-endian bytes of the value, in the given width. */
    static byte[] le(long value, int width) {
        byte[] bytes = new byte[width];
        for (int i = 0; i < width; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = Arrays.copyOf(parts.length > 0 ? parts[0] : new byte[0], length);
        int offset = parts.length > 0 ? parts[0].length : 0;
        for (int i = 1; i < parts.length; i++) {
            System.arraycopy(parts[i], 0, all, offset, parts[i].length);
            offset += parts[i].length;
        }
        return all;
    }

    /**
     * IEEE-11073 16-bit SFLOAT (as GATT health values use): a 4-bit signed exponent over a 12-bit
     * signed mantissa, here with one decimal.
     */
    static byte[] sfloat(double value) {
        int mantissa = (int) Math.round(value * 10);
        int exponent = -1;
        while (mantissa > 2047 || mantissa < -2048) {
            mantissa /= 10;
            exponent++;
        }
        int raw = ((exponent & 0x0F) << 12) | (mantissa & 0x0FFF);
        return le(raw, 2);
    }
}

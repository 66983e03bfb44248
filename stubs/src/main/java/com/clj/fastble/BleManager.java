package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (the FastBle library is not served here), written over
 * android.bluetooth: scans, connects by device or address (discovering the services before it
 * reports success), and reads and writes characteristics one operation at a time per device,
 * splitting long writes. Every callback runs on the main thread.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private ScanCallback platformScanCallback;
    private final Map<String, BleDevice> found = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.context = application;
    }

    public BleManager enableLog(boolean enable) {
        // The flag is ignored here and nothing is logged; FastBle's enableLog switches its log
        // output on or off.
        return this;
    }

    /** Connect attempts that fail are tried again count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = count;
        this.reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        this.splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        this.connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        this.operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanCallback != null) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        scanCallback = callback;
        found.clear();
        platformScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String mac = result.getDevice().getAddress();
                if (found.containsKey(mac)) {
                    return;
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
                found.put(mac, device);
                final BleScanCallback current = scanCallback;
                if (current != null) {
                    main.post(() -> current.onScanning(device));
                }
            }
        };
        scanner.startScan(platformScanCallback);
        main.post(() -> callback.onScanStarted(true));
        // Only the time-out of the scan rule is used here, so every advertiser is reported;
        // FastBle also filters scan results by the rule's service UUIDs, device names and MAC.
        if (scanRule.getScanTimeOut() > 0) {
            main.postDelayed(this::cancelScan, scanRule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        final BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(platformScanCallback);
        }
        scanCallback = null;
        platformScanCallback = null;
        final List<BleDevice> result = new ArrayList<>(found.values());
        main.post(() -> callback.onScanFinished(result));
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        return connect(new BleDevice(device, 0, null), callback);
    }

    /**
     * This stub does not check that Bluetooth is on before connecting; FastBle reports
     * onConnectFail when Bluetooth is not enabled.
     */
    public synchronized BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        Connection old = connections.remove(bleDevice.getMac());
        if (old != null) {
            old.close();
        }
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        main.post(callback::onStartConnect);
        return connection.open();
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        if (connection != null) {
            connection.disconnect();
        }
    }

    public synchronized void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.disconnect();
        }
    }

    public synchronized void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data,
                                   final BleWriteCallback callback) {
        final Connection connection = connections.get(bleDevice.getMac());
        final BluetoothGattCharacteristic characteristic = connection != null ? connection.find(serviceUuid, characteristicUuid) : null;
        if (characteristic == null) {
            main.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    connection == null ? "device not connected" : "characteristic not found")));
            return;
        }
        final List<byte[]> pieces = new ArrayList<>();
        // A null data array throws here; FastBle instead reports onWriteFailure for null data.
        for (int offset = 0; offset < data.length; offset += splitWriteNum) {
            pieces.add(Arrays.copyOfRange(data, offset, Math.min(data.length, offset + splitWriteNum)));
        }
        if (pieces.isEmpty()) {
            pieces.add(new byte[0]);
        }
        for (int i = 0; i < pieces.size(); i++) {
            final int current = i + 1;
            final byte[] piece = pieces.get(i);
            connection.enqueue(new Operation() {
                @Override
                boolean start(BluetoothGatt gatt) {
                    characteristic.setValue(piece);
                    return gatt.writeCharacteristic(characteristic);
                }

                @Override
                void done(int status, byte[] value) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        main.post(() -> callback.onWriteSuccess(current, pieces.size(), piece));
                    } else {
                        connection.dropPending();
                        main.post(() -> callback.onWriteFailure(error(status)));
                    }
                }
            });
        }
    }

    public synchronized void read(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                                  final BleReadCallback callback) {
        final Connection connection = connections.get(bleDevice.getMac());
        final BluetoothGattCharacteristic characteristic = connection != null ? connection.find(serviceUuid, characteristicUuid) : null;
        if (characteristic == null) {
            main.post(() -> callback.onReadFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    connection == null ? "device not connected" : "characteristic not found")));
            return;
        }
        connection.enqueue(new Operation() {
            @Override
            boolean start(BluetoothGatt gatt) {
                return gatt.readCharacteristic(characteristic);
            }

            @Override
            void done(int status, byte[] value) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    main.post(() -> callback.onReadSuccess(value));
                } else {
                    main.post(() -> callback.onReadFailure(error(status)));
                }
            }
        });
    }

    private static BleException error(int status) {
        return status == -1
                ? new BleException(BleException.ERROR_CODE_TIMEOUT, "timeout")
                : new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status);
    }

    /** One GATT read or write; done gets its status (-1 on timeout) and the value read. */
    private abstract static class Operation {
        abstract boolean start(BluetoothGatt gatt);

        abstract void done(int status, byte[] value);
    }

    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean active;
        int attemptsLeft = reConnectCount;
        final ArrayDeque<Operation> operations = new ArrayDeque<>();
        Operation running;
        final Runnable connectTimeout = () -> failConnect(new BleException(BleException.ERROR_CODE_TIMEOUT, "connect timeout"));
        final Runnable operationTimeout = () -> finish(-1, null);

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGatt open() {
            gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            main.postDelayed(connectTimeout, connectOverTime);
            return gatt;
        }

        void close() {
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(operationTimeout);
            if (gatt != null) {
                gatt.close();
            }
        }

        void disconnect() {
            active = true;
            if (connected && gatt != null) {
                gatt.disconnect();
            } else {
                synchronized (BleManager.this) {
                    connections.remove(device.getMac());
                }
                close();
            }
        }

        private void failConnect(BleException exception) {
            close();
            if (!active && attemptsLeft > 0) {
                attemptsLeft--;
                main.postDelayed(this::open, reConnectInterval);
                return;
            }
            synchronized (BleManager.this) {
                connections.remove(device.getMac());
            }
            main.post(() -> callback.onConnectFail(device, exception));
        }

        BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
            if (!connected || gatt == null) {
                return null;
            }
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service != null ? service.getCharacteristic(UUID.fromString(characteristicUuid)) : null;
        }

        synchronized void enqueue(Operation operation) {
            operations.add(operation);
            if (running == null) {
                next();
            }
        }

        synchronized void dropPending() {
            operations.clear();
        }

        private synchronized void next() {
            running = operations.poll();
            if (running == null) {
                return;
            }
            if (!running.start(gatt)) {
                Operation failed = running;
                running = null;
                failed.done(BluetoothGatt.GATT_FAILURE, null);
                next();
                return;
            }
            main.postDelayed(operationTimeout, operateTimeout);
        }

        private synchronized void finish(int status, byte[] value) {
            main.removeCallbacks(operationTimeout);
            Operation done = running;
            running = null;
            if (done != null) {
                done.done(status, value);
            }
            next();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (!connected) {
                    failConnect(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status));
                    return;
                }
                connected = false;
                close();
                synchronized (BleManager.this) {
                    connections.remove(device.getMac());
                }
                main.post(() -> callback.onDisConnected(active, device, gatt, status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failConnect(new BleException(BleException.ERROR_CODE_GATT, "service discovery status " + status));
                return;
            }
            main.removeCallbacks(connectTimeout);
            connected = true;
            main.post(() -> callback.onConnectSuccess(device, gatt, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            finish(status, characteristic.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            finish(status, characteristic.getValue());
        }
    }
}

/*
 * Runs a BLE scan through the platform BluetoothLeScanner and feeds the results into ScannerBase's
 * throttling and main-thread delivery. ScannerBase.startScan calls startPlatformScan, which builds
 * one reusable ScanCallback and optional service-UUID filters supplied by the subclass. Each
 * result goes through onDeviceFound, which drops entries that lack an address or name or that
 * shouldNotify rejects. The remaining entries are wrapped in a ScanTuple and passed to sendDevice.
 * stopScan halts the platform scan before ScannerBase posts the stop notice. release stops the
 * scan, drops the callbacks and clears the base state.
 */
package app.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class LeScanner extends ScannerBase {
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private ScanCallback scanCallback;

    public LeScanner(Context context, ScanListener scanListener) {
        super(context, scanListener);
    }

    @Override  // ScannerBase
    protected boolean startPlatformScan() {
        return startLeScan();
    }

    private boolean startLeScan() {
        boolean started = false;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, or with Bluetooth off, no scan starts and false is returned, so
        // ScannerBase records that it is not scanning.
        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
            return false;
        }
        UUID[] serviceUuids = getServiceUuids();
        BluetoothLeScanner bluetoothLeScanner = defaultAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            // Created once and reused, so stopScan can pass the same instance the platform scan
            // was started with.
            if (this.scanCallback == null) {
                this.scanCallback = new ScanCallback() {
                    @Override  // android.bluetooth.le.ScanCallback
                    public void onScanResult(int callbackType, ScanResult scanResult) {
                        BluetoothDevice device = scanResult.getDevice();
                        LeScanner.this.onDeviceFound(device, scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                    }

                    @Override  // android.bluetooth.le.ScanCallback
                    public void onBatchScanResults(List<ScanResult> list) {
                        int i = 0;
                        while (true) {
                            ScannerBase scannerBase = LeScanner.this;
                            // Stops early once release has nulled the listener or handler, so a
                            // batch arriving after release is ignored.
                            if (scannerBase.listener == null || scannerBase.handler == null || i >= list.size()) {
                                return;
                            }
                            ScanResult scanResult = list.get(i);
                            BluetoothDevice device = scanResult.getDevice();
                            LeScanner.this.onDeviceFound(device, scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                            i++;
                        }
                    }

                    @Override  // android.bluetooth.le.ScanCallback
                    public void onScanFailed(int errorCode) {
                        // A platform failure is handled as an ordinary stop, so the listener still
                        // gets onStopScan.
                        LeScanner.this.stopScan();
                    }
                };
            }
            List<ScanFilter> list = null;
            // Builds one filter per service UUID; a null array leaves the filter list null.
            if (serviceUuids != null) {
                ArrayList arrayList = new ArrayList();
                for (UUID uuid : serviceUuids) {
                    arrayList.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
                }
                list = arrayList;
            }
            // Exceptions from startScan are printed and swallowed.
            try {
                bluetoothLeScanner.startScan(list, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build(), this.scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // started is true whenever a BluetoothLeScanner was obtained, including when startScan
        // above threw and the exception was swallowed.
        if (bluetoothLeScanner != null) {
            started = true;
        }
        return started;  // 是否开启了扫描
    }

    protected abstract UUID[] getServiceUuids();

    protected void onDeviceFound(BluetoothDevice bluetoothDevice, int rssi, byte[] data) {
        String address = bluetoothDevice.getAddress();
        String name = bluetoothDevice.getName();
        // Devices with an empty address or an empty name are never reported.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Throttled by ScannerBase.shouldNotify, which also records the address as seen.
        if (!shouldNotify(address)) {
            return;
        }
        sendDevice(new ScanTuple(bluetoothDevice, rssi, data));
    }

    @Override  // ScannerBase
    public void release() {
        // Stops first, while scanCallback is still set, so the platform scan is cancelled with
        // that callback before it is nulled.
        stopScan();
        this.leScanCallback = null;
        this.scanCallback = null;
        super.release();
    }

    @Override  // ScannerBase
    public boolean stopScan() {
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null && defaultAdapter.isEnabled()) {
                if (this.scanCallback != null) {
                    BluetoothLeScanner bluetoothLeScanner = defaultAdapter.getBluetoothLeScanner();
                    if (bluetoothLeScanner != null) {
                        bluetoothLeScanner.stopScan(this.scanCallback);
                    }
                } else if (this.leScanCallback != null) {
                    defaultAdapter.stopLeScan(this.leScanCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the platform stop threw, so pending handler messages are cleared and
        // onStopScan is still posted.
        return super.stopScan();
    }

}

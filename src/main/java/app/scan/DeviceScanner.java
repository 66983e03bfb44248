/*
 * BLE scanner that turns raw scan hits into SmartDevice objects before they reach the caller's
 * listener. The constructor wraps the caller's listener and device provider in ListenerAdapter,
 * which the scanning base classes call. onDevice casts each payload to ScanTuple and reuses the
 * provider's device for that address, or creates one. It then fills in name, address, RSSI, scan
 * record and protocol 1, and forwards the device. getServiceUuids returns null, so the scan runs
 * without service filters.
 */
package app.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import device.DeviceProvider;
import im.evrolio.lib.devices.api.SmartDevice;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class DeviceScanner extends LeScanner {
    private int mode;

    private static class ListenerAdapter implements Scanner.ScanListener {
        /**
         * Both references are weak, so the adapter keeps neither the listener nor the provider
         * alive; once either is collected, devices are silently dropped.
         */
        private WeakReference<Scanner.ScanListener> listenerRef;
        private WeakReference<DeviceProvider> deviceManagerRef;

        public ListenerAdapter(Scanner.ScanListener scanListener, DeviceProvider deviceProvider) {
            this.listenerRef = new WeakReference<>(scanListener);
            this.deviceManagerRef = new WeakReference<>(deviceProvider);
        }

        @Override  // Scanner.ScanListener
        public void onStartScan() {
            Scanner.ScanListener listener = this.listenerRef.get();
            if (listener != null) {
                listener.onStartScan();
            }
        }

        @Override  // Scanner.ScanListener
        public void onStopScan() {
            Scanner.ScanListener listener = this.listenerRef.get();
            if (listener != null) {
                listener.onStopScan();
            }
        }

        @Override  // Scanner.ScanListener
        public void onDevice(Object devices) {
            // The payload is expected to be the ScanTuple built by LeScanner.onDeviceFound; any
            // other type fails the cast with ClassCastException.
            deliver((ScanTuple) devices);
        }

        public void deliver(ScanTuple deviceTuple) {
            SmartDevice smartDevice;
            DeviceProvider deviceProvider = this.deviceManagerRef.get();
            Scanner.ScanListener listener = this.listenerRef.get();
            if (deviceProvider != null && listener != null) {
                BluetoothDevice bluetoothDevice = deviceTuple.getDevice();
                String address = bluetoothDevice.getAddress();
                String name = bluetoothDevice.getName();
                // A device the provider already knows at this address is updated in place rather
                // than duplicated.
                SmartDevice knownDevice = deviceProvider.getDeviceByAddress(address);
                if (knownDevice != null) {
                    smartDevice = knownDevice;
                } else {
                    smartDevice = deviceProvider.create();
                }
                smartDevice.setName(name);
                smartDevice.setAddress(address);
                smartDevice.setRssi(deviceTuple.getRssi());
                smartDevice.setScanRecord(deviceTuple.getScanRecord());
                smartDevice.setProtocol(1);
                listener.onDevice(smartDevice);
            }
        }
    }

    public DeviceScanner(Context context, Scanner.ScanListener scanListener, DeviceProvider deviceProvider) {
        this(context, scanListener, deviceProvider, -1);
    }

    public DeviceScanner(Context context, Scanner.ScanListener scanListener, DeviceProvider deviceProvider, int mode) {
        super(context, new ListenerAdapter(scanListener, deviceProvider));
        this.mode = mode;
    }


    @Override  // LeScanner
    protected UUID[] getServiceUuids() {
        // Returning null makes LeScanner build no ScanFilter list, so the platform scan reports
        // every advertiser.
        return null;
    }
}

package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for FastBle's BleDevice (the FastBle library is not served here): a remote device as a
 * scan found it, or as it was connected by address.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device.getAddress();
    }

    /** The advertised name; empty when the device has none. */
    public String getName() {
        String name = device.getName();
        // Unlike here, FastBle returns null for a device without a name, not an empty string.
        return name != null ? name : "";
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}

/*
 * Holds one scan result's device, RSSI and advertisement bytes in final fields set once by the
 * constructor.
 */
package app.scan;

import android.bluetooth.BluetoothDevice;

/**
 * One scan result: the device, its signal strength and its advertisement bytes.
 */
public final class ScanTuple {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public ScanTuple(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Returns the very array the constructor was given, not a copy, so a change made by any holder
     * shows up for every other holder.
     */
    public byte[] getScanRecord() {
        return scanRecord;
    }
}

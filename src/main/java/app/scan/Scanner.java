/*
 * Scanning contract with an optional timeout, plus a generic listener told about start, stop and
 * each device found.
 */
package app.scan;

public interface Scanner {
    boolean startScan(long timeoutMs);

    boolean stopScan();

    void release();

    boolean isScanning();

    public interface ScanListener<T> {
        void onStartScan();

        void onStopScan();

        void onDevice(T devices);
    }
}

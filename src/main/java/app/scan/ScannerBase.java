/*
 * Shared scan lifecycle for platform scanners: starting, timeouts, stopping and listener
 * notification on the main thread. Subclasses implement startPlatformScan and call shouldNotify
 * and sendDevice from their result callbacks. Every listener call is posted as a message to
 * ScanHandler on the main Looper: 17 for stop, 18 for start, 19 for timeout, 20 for a device.
 * ScanHandler checks its weak reference to the scanner and the scanner's listener before
 * dispatching. release nulls the context, listener and handler, after which new devices are not
 * posted.
 */
package app.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ScannerBase implements Scanner {
    protected ScanListener listener;
    protected Context context;
    protected ScanHandler handler;
    /**
     * Holds the addresses seen since the last successful start; cleared in startScan and grown in
     * shouldNotify.
     */
    private final List<String> seenAddresses = new ArrayList<>();
    /**
     * A single timestamp shared by all addresses and updated on every shouldNotify call, not only
     * on calls that report.
     */
    private long lastSeenMillis;
    private boolean isScanning;

    public ScannerBase(Context context, ScanListener scanListener) {
        this.context = context;
        this.listener = scanListener;
    }

    @Override  // Scanner
    public boolean startScan(long timeoutMs) {
        // Created lazily on the first start, and created again here if release has nulled it.
        if (this.handler == null) {
            this.handler = new ScanHandler(this);
        }
        boolean started = startPlatformScan();
        this.isScanning = started;
        if (started) {
            seenAddresses.clear();
            this.handler.sendMessage(this.handler.obtainMessage(18, this));
            if (timeoutMs > 0L) {
                // The timeout is delayed message 19, which calls stopScan on the main thread; a
                // zero or negative timeout, as startScanNoTimeout passes, schedules none.
                this.handler.sendEmptyMessageDelayed(19, timeoutMs);
            }
        }
        return this.isScanning;
    }

    protected abstract boolean startPlatformScan();

    @Override  // Scanner
    public boolean stopScan() {
        ScanHandler scanHandler = this.handler;
        if (scanHandler != null) {
            // Clearing every pending message cancels a pending timeout and any undelivered devices
            // before the stop notice is posted.
            scanHandler.removeCallbacksAndMessages(null);
            this.handler.sendMessage(this.handler.obtainMessage(17, this));
        }
        this.isScanning = false;
        // Always returns false, which is the new scanning state.
        return false;
    }

    public boolean startScanNoTimeout() {
        return startScan(-1L);
    }

    @Override  // Scanner
    public boolean isScanning() {
        return this.isScanning;
    }

    @Override  // Scanner
    public void release() {
        this.context = null;
        this.listener = null;
        this.handler = null;
    }

    protected void sendDevice(Object device) {
        ScanHandler scanHandler = this.handler;
        if (scanHandler != null) {
            scanHandler.obtainMessage(20, 0, 0, device).sendToTarget();
        }
    }

    // Reports an address the first time it is seen, or again once more than 500 ms passed since the last report.
    public boolean shouldNotify(String address) {
        boolean report = !this.seenAddresses.contains(address);
        // Because the timestamp is shared, address A seen again 300 ms after the previous call for
        // any address is suppressed. Seen again 600 ms after it, A is reported.
        if (!report && SystemClock.uptimeMillis() - this.lastSeenMillis > 500L) {
            report = true;
        }
        if (!this.seenAddresses.contains(address)) {
            this.seenAddresses.add(address);
        }
        this.lastSeenMillis = SystemClock.uptimeMillis();
        return report;
    }


    private static class ScanHandler extends Handler {
        /**
         * Weak, so queued messages do not keep the scanner reachable.
         */
        WeakReference<ScannerBase> ref;

        public ScanHandler(ScannerBase scannerBase) {
            // Bound to the main Looper, so listener callbacks run on the main thread whatever
            // thread the scan results arrive on.
            super(Looper.getMainLooper());
            this.ref = new WeakReference<>(scannerBase);
        }

        @Override
        public void handleMessage(Message msg) {
            ScannerBase scannerBase = null;
            WeakReference<ScannerBase> ref = this.ref;
            if (ref != null) {
                scannerBase = ref.get();
            }
            ScanListener scanListener = null;
            if (scannerBase != null) {
                scanListener = scannerBase.listener;
            }
            // Messages that arrive after the scanner has been collected or released are ignored.
            if (scannerBase == null || scanListener == null) {
                return;
            }
            switch (msg.what) {
                case 17:
                    scanListener.onStopScan();
                    return;
                case 18:
                    scanListener.onStartScan();
                    return;
                case 19:
                    scannerBase.stopScan();
                    return;
                case 20:
                    scanListener.onDevice(msg.obj);
                    return;
                default:
            }
        }
    }
}

/*
 * Runs a Bluetooth LE GATT client for one remote device: connecting, service discovery,
 * disconnecting, automatic reconnection, MTU requests and a queue of characteristic reads, writes
 * and notification setups. Public calls such as connect, disconnect and close only post
 * integer-coded messages to a per-device HandlerThread, and handleMessage runs the matching step
 * (doConnect, disconnectGatt, releaseResources, executeRequest) on that thread. Blocking steps
 * wait on stateLock for operationDone, set by notifyWaiters, or for lastResult, set by setResult;
 * these must be called from another thread for a wait to end before its timeout. Connection
 * progress is kept as a currentState/targetState pair changed only through updateState, which
 * forwards real changes to handleCustomState or the base-class listeners on the handler thread.
 */
package im.evrolio.lib.devices.core.ble;

import ble.BlePeerDevice;
import ble.BleUuids;
import ble.DeviceConfig;
import ble.GattStatus;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.scan.LeScanner;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.BaseDevice;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generic Gatt Client with a request queue.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class AbsBleDevice extends BaseDevice implements BlePeerDevice, BleUuids, Thread.UncaughtExceptionHandler {
    // Static, so it is shared by every instance. doConnect increments it before connecting and
    // decrements it on each exit after that point, and the connection wait scales with it: with
    // two connects in progress across any devices, the wait is 30000 * 2 = 60000 ms.
    private static AtomicInteger connectAttempts = new AtomicInteger(0);
    protected Context context;
    protected BluetoothGatt gatt;
    private BluetoothGattCallback gattCallback;
    // The state a pending transition is heading for, paired with currentState; handleDisconnect
    // compares the state it derives against this value to tell a requested disconnect from an
    // unexpected one.
    private volatile int targetState;
    protected BluetoothAdapter bluetoothAdapter;
    protected BleMessageHandler handler;
    protected BluetoothDevice bluetoothDevice;
    private String deviceAddress;
    // Callback of the one outstanding requestMtu call; finishMtuRequest reports to it once and
    // clears it, and clearCallback drops it at the start of every doConnect.
    DeviceConfig pendingCallback = null;
    // Monitor for both the connection waits in waitForRemoteDevice and the per-request wait in
    // executeRequest; operationDone and lastResult are read under it.
    private final Object stateLock = new Object();
    // Cleared before each blocking step (doConnect, disconnectGatt, discoverServices) and set by
    // notifyWaiters; a waiter that still sees false after waking treats the step as timed out.
    private boolean operationDone;
    private volatile int currentState;
    // Starts at 17 and is changed only through setDeviceState.
    private volatile int deviceState = 17;
    private volatile String deviceStateMessage = "";
    private int lastResult;
    private int battery;
    private String firmwareVersion;
    private String manufacturer;
    private String model;
    private String serialNumber;
    private String hardwareVersion;
    private String deviceName;
    // Replaced only by finishMtuRequest after a successful MTU request; failure paths report the
    // value stored here.
    protected int mtu = 23;

    // Set through setDisconnecting by disconnect(); while true, reconnect returns at once and
    // handleDisconnect skips its reconnect path.
    protected boolean disconnecting = false;


    public boolean isDisconnecting() {
        return disconnecting;
    }

    @Override
    protected String getTag() {
        // The name is part of the tag so log lines from several devices can be told apart.
        return "GattClient-" + getName();
    }

    // Released and cleared by releaseResources when it is non-null.
    private LeScanner wakeLock;

    /**
     * Wait for some work to finish on the remote device.
     * This method uses lock and wait mechanism.
     */
    private void waitForRemoteDevice(int timeout) {
        logDebugWithFile("waitForRemoteDevice: " + timeout);
        try {
            long start = SystemClock.uptimeMillis();
            // The flag check and the wait share the lock, so a notifyWaiters call that lands
            // before this point is not lost: the flag is already true and the wait is skipped.
            synchronized (stateLock) {
                if (!operationDone) {
                    stateLock.wait(timeout);
                }
                // Still false means the wait ran out, or was woken by close or setResult without
                // notifyWaiters; the step is logged as error 512 ("Operation timeout") and the
                // state is forced to 4/4 with status 512.
                if (!operationDone) {
                    reportError(512);
                    updateState(4, 4, 512);
                }
            }
            logDebugWithFile("waitForRemoteDevice return: " + (SystemClock.uptimeMillis() - start));
        } catch (InterruptedException e) {
            // An interrupt forces state 4/4 with status 0 and logs no error code.
            logException(e);
            setState(4, 4);
        }
    }

    /**
     * Notify the other thread that is waiting for some work.
     */
    private void notifyWaiters() {
        // Wakes every thread waiting on stateLock, connection waits and request waits alike; the
        // flag stays true until the next blocking step clears it.
        synchronized (stateLock) {
            operationDone = true;
            stateLock.notifyAll();
        }
    }

    // Runs one request synchronously on the calling thread: the handler thread for queued
    // requests, the caller's thread for sendRequest. It starts the operation, waits up to 2000 ms
    // for setResult, re-queues the same object while retries remain, and returns true only if the
    // start call succeeded and lastResult is GATT_SUCCESS.
    private boolean executeRequest(Request request) {
        // A null characteristic, as getCharacteristic returns when the service lacks it, is
        // rejected before lastResult is touched, so no wait happens.
        if (request.characteristic == null) {
            return false;
        }
        boolean res;

        long time = System.currentTimeMillis();
        // -1 means no result yet; setResult overwrites it, and if the result arrives before the
        // wait below, the wait is skipped.
        lastResult = -1;

        switch (request.type) {
            case WRITE: {
                res = false;
                try {
                    // res comes from setValue; the boolean from writeCharacteristic is not used,
                    // so a write the stack refuses shows up only through lastResult. A value that
                    // is not a byte[] throws ClassCastException, which is caught and leaves res
                    // false.
                    res = request.characteristic.setValue((byte[]) request.value);
                    writeCharacteristic(request.characteristic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case READ: {
                res = readCharacteristic(request.characteristic);
                break;
            }
            case ENABLE_INDICATIONS: {
                res = enableIndications(request.characteristic);
                break;
            }
            case ENABLE_NOTIFICATIONS: {
                res = enableNotifications(request.characteristic);
                break;
            }
            case REQUEST_CONNECTION_PRIORITY: {
                // Returns at once with the request call's boolean: no wait for setResult and no
                // retry. The value must be an Integer.
                res = gatt.requestConnectionPriority((Integer) request.value);
                logDebugWithFile("connection priority: " + request.value);
                return res;
            }
            default: {
                res = false;
            }
        }

        // At most one 2000 ms wait. If it runs out, lastResult is still -1, which is not
        // GATT_SUCCESS, so the request counts as failed.
        synchronized (stateLock) {
            try {
                if (lastResult == -1) {
                    stateLock.wait(2000L);
                }

                logDebugWithFile("Exec duration: " + (System.currentTimeMillis() - time));

                logDebugWithFile(String.format(Locale.getDefault(),
                        "Exec result(%d): %s",
                        lastResult,
                        GattStatus.describe(lastResult)));
            } catch (InterruptedException e) {
                logException(e);
            }
        }

        // The same Request object is queued again with one retry used. createEnableNotification
        // starts with 1, so one extra attempt; reads and writes start at 0 and never retry.
        // enqueueRequest drops the retry unless the state is 8.
        if (lastResult != BluetoothGatt.GATT_SUCCESS && request.retryCount > 0) {
            request.retryCount--;
            enqueueRequest(request);
        }

        res = res && lastResult == BluetoothGatt.GATT_SUCCESS;

        return res;

    }

    // Synchronized on this, the same monitor as ensureHandlerThread. Close errors are swallowed
    // and the field is nulled either way, so later calls see no client.
    private synchronized void closeGatt() {
        logDebugWithFile("fuc closeBluetoothGatt: close & Assign to null");
        if (gatt!= null) {
            try {
                gatt.close();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            gatt = null;
        }
    }

    private void scheduleTimeout() {
        // Message 131072 reaches reconnect() through handleMessage 20 s later.
        handler.sendEmptyMessageDelayed(131072, 20000L);
    }

    private void refreshGatt() {
        try {
            // Looks up a public no-argument method named refresh on BluetoothGatt by reflection;
            // if it is absent or throws, the exception is logged below and connecting continues.
            final Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                final boolean success = (Boolean) refresh.invoke(gatt);
                logDebugWithFile("Refreshing result: " + success);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    private void setState(int newState, int target) {
        // Same as updateState with status 0.
        updateState(newState, target, 0);
    }

    private void updateState(int newState, int target, int status) {

        // No-op when both values are unchanged. If only the target changes, it is stored but
        // nobody is notified: from 2/2, updateState(2, 9, 0) sets the target to 9 and sends
        // nothing.
        if (currentState == newState && targetState == target)
            return;

        logDebugWithFile(String.format(
                "onStateChanged: old currentState-> %d, old targetState-> %d,  currentState-> %d, targetState->%d",
                currentState, targetState, newState, target
        ));

        boolean sameState = newState == currentState;
        currentState = newState;
        targetState = target;

        if (!sameState) {
            // Notify state change from message handler
            if (handler.getLooper() != Looper.myLooper()) {
                // Off the handler thread, the change goes to message 2097152 with newState and
                // status as arg1 and arg2, which handleMessage forwards the same way as the else
                // branch. handler must be non-null here.
                handler.obtainMessage(2097152, newState, status).sendToTarget();

            } else {
                if (!handleCustomState(newState, status)) {
                    notifyConnectionStateChanged(newState, status);
                }
            }
        }
    }

    private void reportError(int statusCode) {
        // Only logs; status 0 is ignored and unlisted codes are logged as "Unknown".
        if (statusCode != 0) {
            String desc;
            switch (statusCode) {
                case 256:
                    desc = "Bluetooth unavailable";
                    break;
                case 512:
                    desc = "Operation timeout";
                    break;
                case 2048:
                    desc = "Connection lost";
                    break;
                case 4096:
                    desc = "Not found device";
                    break;
                case 4352:
                    desc = "Device busy or not active";
                    break;
                default:
                    desc = "Unknown";
                    break;
            }

            logDebug(" ERROR(" + statusCode + ") --> " + desc);
        }
    }

    /**
     * Enables notifications for the characteristic and writes its descriptors.
     */
    protected void setupNotification(final BluetoothGattCharacteristic characteristic,
                                     String characteristicName) {
        // 检查 gatt 和 characteristic 是否有效
        if (gatt == null || characteristic == null) {
            logDebug("Cannot setup notification for " + characteristicName + ": gatt or characteristic is null");
            return;
        }

        // Unlike enableNotifications, this writes descriptors directly on the calling thread,
        // outside the request queue and without waiting for setResult.
        try {
            // 启用本地通知
            boolean notificationEnabled = gatt.setCharacteristicNotification(characteristic, true);
            logDebugWithFile("Local notification for " + characteristicName + ": " + notificationEnabled);

            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
            logDebugWithFile("Found " + descriptors.size() + " descriptors for " + characteristicName);

            for (BluetoothGattDescriptor desc : descriptors) {
                logDebugWithFile("Processing descriptor: " + desc.getUuid().toString());

                // A descriptor counts as the client configuration descriptor if its UUID string
                // contains "2902" at any position or equals CLIENT_CONFIG_DESCRIPTOR.
                if (desc.getUuid().toString().toLowerCase().contains("2902") ||
                    desc.getUuid().equals(BleUuids.CLIENT_CONFIG_DESCRIPTOR)) {
                    // 这是 CCCD descriptor (0x2902)，设置为启用通知
                    desc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean written = gatt.writeDescriptor(desc);
                    logDebugWithFile("CCCD descriptor write for " + characteristicName + ": " + written);

                    // 短暂延迟以确保描述符写入完成
                    try {
                        // Blocks the calling thread for 50 ms after each such write; an interrupt
                        // is ignored. Writes to other descriptors get no pause.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                } else {
                    // 其他描述符，值为空时设置默认配置
                    try {
                        // Other descriptors are written only when their locally held value is null
                        // or empty; the bytes 0x01, 0x00 are the same as
                        // ENABLE_NOTIFICATION_VALUE.
                        byte[] originalValue = desc.getValue();
                        if (originalValue == null || originalValue.length == 0) {
                            desc.setValue(new byte[]{(byte) 0x01, (byte) 0x00});
                            boolean descWritten = gatt.writeDescriptor(desc);
                            logDebugWithFile("Additional descriptor setup for " + characteristicName + ": " + descWritten);
                        }
                    } catch (Exception e) {
                        // 跳过无法处理的描述符
                        logDebugWithFile("Could not configure additional descriptor: " + e.getMessage());
                    }
                }
            }

            logDebugWithFile("Notification setup completed for " + characteristicName);

        } catch (Exception e) {
            // Any exception in this method falls back to queueNotificationEnable, which is
            // accepted only in state 8.
            logDebug("Error setting up notification for " + characteristicName + ": " + e.getMessage());
            // 如果有异常，回退到队列方式
            queueNotificationEnable(characteristic, true);
        }
    }

    /**
     * Dispatches the connection state change on the handler thread.
     *
     * @param newState new state
     * @param status   status
     */
    @Override
    protected void notifyConnectionStateChanged(final int newState, final int status) {
        // Runs the base-class notification on the handler thread; with no handler, or when already
        // on it, it runs on the current thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AbsBleDevice.super.notifyConnectionStateChanged(newState, status);
                }
            });
        } else {
            super.notifyConnectionStateChanged(newState, status);
        }
    }

    public boolean isAutoReconnectEnabled() {
        // Returning false from an override disables the reconnect path in handleDisconnect.
        return true;
    }

    /**
     * Try to refresh cached ble service discovery result.
     */
    protected boolean shouldRefreshGatt() {
        // Returning false from an override skips refreshGatt in doConnect.
        return true;
    }

    /**
     * Default disconnect behavior
     *
     * @param status     status
     * @param reasonCode reason code
     */
    public void handleDisconnect(int status, int reasonCode) {
        int newState;
        // A success status with a nonzero reason maps reasons 1 to 3 onto states 1 to 3 and any
        // other reason onto 0; every nonzero status maps onto 4. Example: status 0, reason 2 gives
        // 2, and if the target was 2 the state settles at 2/2.
        if (status == BluetoothGatt.GATT_SUCCESS && reasonCode != 0) {
            switch (reasonCode) {
                case 1:
                    newState = 1;
                    break;
                case 2:
                    newState = 2;
                    break;
                case 3:
                    newState = 3;
                    break;
                default:
                    newState = 0;
                    break;
            }
        } else {
            newState = 4;
        }
        if (status == BluetoothGatt.GATT_SUCCESS && newState == targetState) { // proper disconnect
            setState(targetState, targetState);
        } else {
            // Snapshot of the volatile fields, so the checks below see one consistent pair.
            final int currentState = this.currentState;
            final int targetState = this.targetState;
            // If ever connected, try to make a reconnecting
            //判断是否自动重连
            if (newState == 4) {
                // The reconnect path is taken only for state 4, when the device had settled at 8/8
                // or the status is CONNECTION_LOST, and only if auto reconnect is on and no
                // disconnect was requested. It reports 4 with 2048 ("Connection lost"), schedules
                // a reconnect in 20 s, keeps the gatt object, and wakes waiters.
                if ((targetState == currentState && currentState == 8)
                        || status == GattStatus.CONNECTION_LOST) {
                    if (isAutoReconnectEnabled() && !isDisconnecting()) {
                        updateState(4, 4, 2048);
                        scheduleTimeout();
                        setDisconnecting(false);
                        notifyWaiters();
                        return;
                    }
                }

                // Otherwise the gatt object is closed but the handler thread keeps running.
                closeGatt();

            } else {
                // For states 0 to 3, close() queues the full release, which also ends the handler
                // thread.
                close();
            }
            updateState(newState, newState, status);
        }
        // Both the reconnect path and this path wake waiters, so a blocked connect or disconnect
        // returns without waiting for its timeout.
        notifyWaiters();
    }

    /**
     * Release resources
     */
    protected void releaseResources() {
        // Runs on the handler thread through message 1048576. Queued messages are dropped first so
        // no reconnect or request runs after the release; disconnectGatt can then block up to 30 s
        // before the state is forced to 4/4 and the gatt object closed.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        disconnectGatt();

        setState(4, 4);
        closeGatt();
        bluetoothDevice = null;

        // The handler is held in a local because the posted task clears the field. The task runs
        // after the current message, clears the handler's device reference and quits its looper,
        // which ends the thread; a later connect() builds a new one through ensureHandlerThread.
        final BleMessageHandler bleHandler = handler;
        handler.post(new Runnable() {
            @Override
            public void run() {
                bleHandler.device = null;
                bleHandler.getLooper().quit();
                handler = null;
            }
        });

        logDebugWithFile("Close gatt client");

    }


    /**
     * Connects to the device and discovers its services.
     */
    protected void doConnect() {
        // Runs on the handler thread through message 65536. clearCallback drops any pending MTU
        // callback first.
        clearCallback();

        // close gatt if need
        if (gatt != null) {
            try {
                // A leftover gatt object is closed and followed by a 500 ms pause before a new
                // connection starts.
                gatt.close();
            } catch (Throwable ig) {
                // ignore
            }
            gatt = null;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // ignore;
            }
        }

        // Cleared before the connection starts, so a notifyWaiters that arrives during connectGatt
        // still ends the wait below.
        operationDone = false;
        ensureHandlerThread();
        // State 1 is what isConnecting reports; the target is 2.
        setState(1, 2);

        if (bluetoothAdapter == null) {
            // Error 256 ("Bluetooth unavailable") and state 4/4 with status 256; nothing else is
            // attempted.
            reportError(256);
            updateState(4, 4, 256);
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            reportError(256);
            updateState(4, 4, 256);
            return;
        }

        if (bluetoothDevice == null) {
            // The device is resolved from deviceAddress only when none is stored; getRemoteDevice
            // throws for a malformed address, which is caught and ends here as error 4096 ("Not
            // found device").
            if (deviceAddress != null) {
                try {
                    bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceAddress);
                } catch (Exception ex) {
                    //ignore
                }
            }

            if (bluetoothDevice == null) {
                reportError(4096);
                updateState(4, 4, 4096);
                return;
            }
        }

        connectAttempts.incrementAndGet();

        if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress().equals(deviceAddress)) {
            gatt.connect();
        } else {
            int currentapiVersion = Build.VERSION.SDK_INT;
            // API 26 and later pass the LE transport and the LE 1M PHY mask, 23 to 25 pass only
            // the LE transport, older levels use the default call; autoConnect is false in every
            // case.
            if (currentapiVersion >= 26) {
                gatt = bluetoothDevice.connectGatt(this.context, false, gattCallback
                        , BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
            } else if (currentapiVersion >= 23) {
                gatt = bluetoothDevice.connectGatt(this.context, false, gattCallback
                        , BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = bluetoothDevice.connectGatt(this.context, false, gattCallback);
            }
        }

        // If connectGatt returns null, only error 256 is logged below and the state set above is
        // left as it is.
        if (gatt != null) {
            // wait for connection
            long startTime = System.currentTimeMillis();
            // Waits for another thread to call notifyWaiters, up to 30 s times the connects in
            // progress; on timeout, waitForRemoteDevice forces 4/4 with 512.
            waitForRemoteDevice(30000 * connectAttempts.get());
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - startTime;


            // Service discovery runs only if the wait ended in state 2.
            if (currentState == 2) {

                if (shouldRefreshGatt()) {
                    refreshGatt();
                }

                // wait for service discovery
                discoverServices();

                // State 8 or 9 after discovery counts as success: pending connect (65536) and
                // reconnect (131072) messages are cancelled. The counter is decremented on this
                // exit and on the fall-through below.
                if (currentState == 8 || currentState == 9) {
                    handler.removeMessages(65536);
                    handler.removeMessages(131072);
                    connectAttempts.decrementAndGet();
                    return;
                }
            }

        } else {
            reportError(256);
        }

        connectAttempts.decrementAndGet();
    }

    /**
     * Disconnect from device gracefully
     */
    protected void disconnectGatt() {
        // Does nothing in state 3 or 4. Otherwise it sets 3/4, asks the stack to disconnect and
        // waits up to 30 s for notifyWaiters; a timeout forces 4/4 with 512.
        if (gatt == null) {
            logDebug("No gatt client");
            return;
        }
        if (!(currentState == 3 || currentState == 4)) {
            operationDone = false;
            setState(3, 4);
            gatt.disconnect();
            waitForRemoteDevice(30000);
        }
    }

    /**
     * Send characteristic write.
     */
    protected final boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Requires the write or write-without-response property. The return value only says
        // whether the stack accepted the write; its outcome arrives later through setResult.
        if (gatt == null || characteristic == null) return false;

        final int rxProperties = characteristic.getProperties();
        if ((rxProperties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0)
            return false;

        logDebugWithFile("Writing characteristic " + characteristic.getUuid() + " (" + describeWriteType(characteristic.getWriteType()) + ")");
        logDebugWithFile("gatt.writeCharacteristic(" + characteristic.getUuid() + ")");

        return gatt.writeCharacteristic(characteristic);
    }

    protected void discoverServices() {
        // Check if GATT is available before proceeding
        if (gatt == null) {
            logDebug("BluetoothGatt is null - cannot discover services");
            return;
        }

        // Check connection state
        if (currentState != 2) {
            logDebug("Not in connected state - current state: " + currentState);
            return;
        }

        logDebugWithFile("try to discover services: ");
        // Keeping the current state at 2 and setting the target to 9 stores the target without any
        // listener notification.
        operationDone = false;
        setState(currentState, 9);


        try {
            // Failure to raise the connection priority is only logged; discovery goes ahead.
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        } catch (Exception e) {
            logDebug("Failed to set connection priority: " + e.getMessage());
        }

        if (gatt.discoverServices()) {
            logDebugWithFile("Service discovery started, waiting with timeout: " + 30000 + "ms");

            waitForRemoteDevice(30000);

            // Success is judged only by the state reaching 9, as onConnectionChanged(GATT_SUCCESS,
            // 9) sets it.
            if (currentState != 9) {
                logDebug("Service discovery failed - current state: " + currentState);
            } else {
                logDebugWithFile("Services discovered successfully");
                if (gatt.getServices() != null) {
                    logDebugWithFile("Total services discovered: " + gatt.getServices().size());
                } else {
                    logDebug("getServices() returned null after successful discovery");
                }
            }
        } else {
            logDebug("Failed to start discover services");
            // A refused discovery start forces 4/4 with status 256 without calling reportError.
            updateState(4, 4, 256);
        }
    }

    // Runs on the handler thread through message 131072. connect() only posts 65536, so doConnect
    // runs after this message. The next attempt is always scheduled 20 s later, even when
    // Bluetooth is off, and a successful doConnect cancels it; the chain stops only once
    // disconnecting is set.
    protected void reconnect() {
        if (isDisconnecting()) {
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            connect();
        }
        // reconnect again 20s later if needed
        handler.sendEmptyMessageDelayed(131072, 20000L);
    }

    /**
     * Configure indications mode.
     */
    protected final boolean enableIndications(BluetoothGattCharacteristic characteristic) {
        // Requires the indicate property. The local enable's result is not used; success depends
        // on writing ENABLE_INDICATION_VALUE to the client configuration descriptor, and a
        // characteristic without that descriptor returns false.
        if (gatt == null || characteristic == null) return false;

        final int rxProperties = characteristic.getProperties();
        if ((rxProperties & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0)
            return false;

        logDebugWithFile("gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", true)");
        gatt.setCharacteristicNotification(characteristic, true);
        final BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            logDebugWithFile("Enabling indications for " + characteristic.getUuid());
            logDebugWithFile("gatt.writeDescriptor(" + BleUuids.CLIENT_CONFIG_DESCRIPTOR + ", value=0x02-00)");
            return gatt.writeDescriptor(descriptor);
        }
        return false;
    }

    /**
     * Configure notification mode.
     */
    protected final boolean enableNotifications(BluetoothGattCharacteristic characteristic) {
        // Same as enableIndications, with the notify property and ENABLE_NOTIFICATION_VALUE.
        if (gatt == null || characteristic == null) return false;

        final int rxProperties = characteristic.getProperties();
        if ((rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0)
            return false;

        logDebugWithFile("gatt.setCharacteristicNotification(" + characteristic.getUuid() + ", true)");
        gatt.setCharacteristicNotification(characteristic, true);
        final BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

            logDebugWithFile("Enabling notifications for " + characteristic.getUuid());
            logDebugWithFile("gatt.writeDescriptor(" + BleUuids.CLIENT_CONFIG_DESCRIPTOR + ", value=0x01-00)");

            return gatt.writeDescriptor(descriptor);
        }
        return false;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    // Accepted only in state 8. Requests run in queue order through handleMessage, each blocking
    // the handler thread up to 2000 ms, so later messages such as a disconnect wait behind them.
    // close() removes every queued request.
    public final boolean enqueueRequest(Request request) {
        if (isWritable()) {
            Message message = handler.obtainMessage(4194304, request);
            return handler.sendMessage(message);
        } else {
            return false;
        }

    }

    /**
     * Executes the request immediately on the calling thread.
     */
    public final boolean sendRequest(Request request) {
        // Blocks the caller up to 2000 ms; accepted only in state 8.
        if (isWritable()) {
            return executeRequest(request);
        } else {
            return false;
        }

    }

    public BluetoothGattCallback getGattCallback() {
        return gattCallback;
    }

    protected Handler getHandler() {
        return handler;
    }

    // Immutable apart from retryCount, which executeRequest decrements on each retry. The
    // two-argument constructor leaves retryCount at 0 and value null.
    public static final class Request {
        private final Type type;
        private final BluetoothGattCharacteristic characteristic;
        private final Object value;
        private int retryCount;

        private Request(Type type, BluetoothGattCharacteristic characteristic, Object value) {
            this(type, characteristic, value, 0);
        }

        private Request(Type type, BluetoothGattCharacteristic characteristic, Object value, int retryCount) {
            this.type = type;
            this.characteristic = characteristic;
            this.value = value;
            this.retryCount = retryCount;
        }

        private Request(Type type, BluetoothGattCharacteristic characteristic) {
            this.type = type;
            this.characteristic = characteristic;
            this.value = null;
        }

        public static Request createEnableNotification(BluetoothGattCharacteristic characteristic) {
            return new Request(Type.ENABLE_NOTIFICATIONS, characteristic, null, 1);
        }

        public static Request createRead(BluetoothGattCharacteristic characteristic) {
            return new Request(Type.READ, characteristic);
        }

        public static Request createWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
            return new Request(Type.WRITE, characteristic, value);
        }

        private enum Type {
            WRITE, READ, ENABLE_NOTIFICATIONS, ENABLE_INDICATIONS, REQUEST_CONNECTION_PRIORITY
        }
    }

    protected String describeWriteType(int writeType) {
        // Used only to label write log lines; unknown types are logged with their number.
        String result;
        switch (writeType) {
            case BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE:
                result = "WRITE COMMAND";
                break;
            case BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT:
                result = "WRITE REQUEST";
                break;
            case BluetoothGattCharacteristic.WRITE_TYPE_SIGNED:
                result = "WRITE SIGNED";
                break;
            default:
                result = "UNKNOWN: " + writeType;
        }
        return result;
    }

    /**
     * Handles messages posted to the handler thread.
     *
     * @param msg message bundle
     */
    protected void handleMessage(Message msg) {
        // Dispatches the integer message codes posted by this class; codes not listed are ignored.
        switch (msg.what) {
            case 4259840: {
                // Message 4259840 is the timeout posted 1500 ms after requestMtu; the expression
                // passes 257 whichever way the comparison goes, so finishMtuRequest reports
                // failure with the stored mtu.
                finishMtuRequest(BluetoothGatt.GATT_FAILURE == 257 ? BluetoothGatt.GATT_FAILURE : 257, mtu);
                break;
            }
            case 131072:
                reconnect();
                break;
            case 524288:
                disconnectGatt();
                break;
            case 1048576:
                releaseResources();
                break;
            case 65536:
                doConnect();
                break;
            case 4194304: {
                Request request = (Request) msg.obj;
                executeRequest(request);
                break;
            }
            case 2097152: {
                if (!handleCustomState(msg.arg1, msg.arg2)) {
                    notifyConnectionStateChanged(msg.arg1, msg.arg2);
                }
                break;
            }
            case 327680:
                onConnected();
                break;
        }
    }

    public void finishMtuRequest(int status, int mtu) {
        // Cancels the timeout first, so a late stack answer and the timeout cannot both report.
        // Example: a request for 185 that succeeds with 185 stores 185 and calls onResult(true,
        // 185). With no pending callback it returns before storing the new value.
        handler.removeMessages(4259840);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (pendingCallback == null) return;
            this.mtu = mtu;
            pendingCallback.onResult(true, mtu);
        } else {
            if (pendingCallback == null) return;
            pendingCallback.onResult(false, this.mtu);
        }
        pendingCallback = null;
    }

    public void onConnectionChanged(int status, int newState) {
        // Only a success status with 8 or 9 changes state. 9 leads to message 327680, then
        // onConnected, then this method with 8, so a completed discovery ends at 8/8, where
        // isWritable is true. Waiters are woken in every case.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == 8) {
                setState(8, 8);
                handler.sendEmptyMessage(262144);
            } else if (newState == 9) {
                setState(9, 9);
                handler.sendEmptyMessage(327680);
            }
        }
        notifyWaiters();
    }

    @Override
    public int getState() {
        return currentState;
    }


    @Override
    public void close() {
        // Repeated calls do nothing while a release is queued or after the handler is gone.
        if (handler == null || handler.hasMessages(1048576)) {
            logDebug("Already closed");
            return;
        }

        // remove all pending requests
        handler.removeMessages(4194304);
        // Wakes any blocked wait; since operationDone is not set, waitForRemoteDevice treats it as
        // a timeout.
        synchronized (stateLock) {
            stateLock.notifyAll();
        }

        handler.sendEmptyMessage(1048576);
    }

    @Override
    public void connect() {
        // Each call queues another doConnect run.
        ensureHandlerThread();
        handler.sendEmptyMessage(65536);

    }

    public void disconnect() {
        // The flag is set before posting so a disconnect that arrives meanwhile does not take the
        // reconnect path; with no handler, only the flag is set.
        setDisconnecting(true);
        if (handler != null) {
            handler.sendEmptyMessage(524288);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality requires the exact same class and equal device and address; hashCode uses only
        // the address, which equal objects share.
        if (o == null || getClass() != o.getClass()) return false;

        AbsBleDevice that = (AbsBleDevice) o;

        if (bluetoothDevice != null ? !bluetoothDevice.equals(that.bluetoothDevice) : that.bluetoothDevice != null)
            return false;
        return deviceAddress != null ? deviceAddress.equals(that.deviceAddress) : that.deviceAddress == null;
    }

    @Override
    public String getAddress() {
        // Falls back to the device's address only when no address was given to init.
        return deviceAddress == null && bluetoothDevice != null ? bluetoothDevice.getAddress() : deviceAddress;
    }

    public int getBattery() {
        return battery;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    /**
     * The protocol which this device work on
     */
    @Override
    public int getProtocol() {
        return 1;
    }

    @Override
    public int hashCode() {
        return deviceAddress != null ? deviceAddress.hashCode() : 0;
    }


    /**
     * @return true if this device is connected or ready.
     */
    @Override
    public boolean isConnected() {
        // State 9 does not count, so requestMtu is refused until the state moves on to 8.
        return currentState == 2 || currentState == 8;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        logDebug("Uncaught exception occurs");
        logException(e);
    }

    public void readDefaultCharacteristic() {
        // gatt must be non-null; enqueueRequest still refuses the read outside state 8.
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEFAULT_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.DEFAULT_CHARACTERISTIC)));
        }
    }

    protected final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Requires the read property; the value arrives later through setResult.
        if (gatt == null || characteristic == null) return false;

        final int rxProperties = characteristic.getProperties();
        if ((rxProperties & BluetoothGattCharacteristic.PROPERTY_READ) == 0)
            return false;

        logDebugWithFile("Reading characteristic " + characteristic.getUuid());

        logDebugWithFile("gatt.readCharacteristic(" + characteristic.getUuid() + ")");
        return gatt.readCharacteristic(characteristic);
    }

    // Each device-information reader returns early outside state 8 and queues a read only when the
    // service is present; a missing characteristic gives a null one, which executeRequest rejects.
    public void readModel() {
        if (!isWritable()) return;
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEVICE_INFO_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.MODEL_CHARACTERISTIC)));
        }
    }

    public void readManufacturer() {
        if (!isWritable()) return;
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEVICE_INFO_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.MANUFACTURER_CHARACTERISTIC)));
        }
    }

    public void readSoftwareVersion() {
        if (!isWritable()) return;
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEVICE_INFO_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.SOFTWARE_VERSION_CHARACTERISTIC)));
        }
    }

    public void readSerialNumber() {
        if (!isWritable()) return;
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEVICE_INFO_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.SERIAL_NUMBER_CHARACTERISTIC)));
        }
    }

    public void readFirmwareVersion() {
        if (!isWritable()) return;
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEVICE_INFO_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.FIRMWARE_VERSION_CHARACTERISTIC)));
        }
    }

    public void readHardwareVersion() {
        if (!isWritable()) return;
        BluetoothGattService deviceService = gatt.getService(BleUuids.DEVICE_INFO_SERVICE);
        if (deviceService != null) {
            enqueueRequest(Request.createRead(deviceService.getCharacteristic(BleUuids.HARDWARE_VERSION_CHARACTERISTIC)));
        }
    }

    public void requestMtu(int mtu, DeviceConfig callback) {
        // Reports failure at once with the current mtu if there is no gatt object, the state is
        // not 2 or 8, or the stack refuses. Otherwise the callback waits for finishMtuRequest or
        // the 1500 ms timeout, and a second request replaces it. callback must be non-null.
        if (gatt == null || !isConnected() || !gatt.requestMtu(mtu)) {
            callback.onResult(false, this.mtu);
        } else {
            this.pendingCallback = callback;
            handler.sendEmptyMessageDelayed(4259840, 1500L);
        }
    }

    protected void onConnected() {
        // Reached through message 327680 after state 9; it moves the device to 8/8.
        onConnectionChanged(BluetoothGatt.GATT_SUCCESS, 8);
    }

    /**
     * Invoke in handler
     *
     * @param newState new state
     * @param reason   status of the change
     * @return true if handled
     */
    protected boolean handleCustomState(int newState, int reason) {
        // Returning true from an override stops the change from reaching
        // notifyConnectionStateChanged.
        return false;
    }

    public void queueNotificationEnable(BluetoothGattCharacteristic characteristic, boolean isMain) {
        // Queues an ENABLE_NOTIFICATIONS request with one retry.
        enqueueRequest(Request.createEnableNotification(characteristic));
    }

    // Setters
    public void setBattery(int battery) {
        // Stored only; no other method here changes it.
        this.battery = battery;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        // This and the other string setters remove every NUL character; a null argument throws
        // NullPointerException.
        this.firmwareVersion = firmwareVersion.replace("\0", "");
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion.replace("\0", "");
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer.replace("\0", "");
    }

    public void setModel(String model) {
        this.model = model.replace("\0", "");
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber.replace("\0", "");
    }

    public void setDeviceName(String name) {
        this.deviceName = name.replace("\0", "");
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    protected synchronized void ensureHandlerThread() {
        // Creates at most one thread per instance, named after getName or, without a name, the
        // address; it is reused until releaseResources quits it and clears the field.
        if (handler != null) return;
        HandlerThread thread = new HandlerThread(getName() == null ? getAddress() : getName());
        thread.setUncaughtExceptionHandler(this);
        thread.start();
        handler = new BleMessageHandler(this, thread.getLooper());
    }

    protected void clearCallback() {
        // remove callbacks
        pendingCallback = null;
    }

    void setResult(int result) {
        // Stores the status for executeRequest and wakes every waiter on stateLock, including
        // connection waits.
        synchronized (stateLock) {
            lastResult = result;
            stateLock.notifyAll();
        }
    }

    protected AbsBleDevice(SmartDevice device) {
        // init must run before connect, since it sets the context, callback, address and adapter
        // that doConnect needs.
        super(device);
    }

    /**
     * Stores the connection parameters and picks the default Bluetooth adapter.
     *
     * @param context     context
     * @param address     device address
     * @param gattCallback gatt callback
     */
    protected void init(Context context, final String address, BluetoothGattCallback gattCallback) {
        this.context = context;
        this.gattCallback = gattCallback;
        this.deviceAddress = address;
        // getDefaultAdapter returns null on hardware without Bluetooth; doConnect then reports
        // error 256.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public Context getContext() {
        return context;
    }

    public boolean isWritable() {
        // Gates every queued request and every device-information read.
        return getState() == 8;
    }

    /**
     * @return true if a connection attempt is in progress
     */
    @Override
    public boolean isConnecting() {
        // True only between doConnect's setState(1, 2) and the next state change.
        return currentState == 1;
    }

    @Override
    public void setDisconnecting(boolean disconnecting) {
        this.disconnecting = disconnecting;
    }

    @Override
    public int getDeviceState() {
        return deviceState;
    }

    public String getDeviceStateMessage() {
        return deviceStateMessage;
    }

    protected void setDeviceState(int deviceState, String state) {
        // The message is stored even when the state is unchanged; only a real change is logged and
        // passed on, as message 2162688 off the handler thread or directly on it. handler must be
        // non-null.
        deviceStateMessage = state;
        if (this.deviceState == deviceState) {
            return;
        }
        int oldState = this.deviceState;
        this.deviceState = deviceState;
        logDebugWithFile(String.format(
                "Device State Changed: old State-> %d, new State-> %d",
                oldState, deviceState
        ));
        // Notify from message handler
        if (handler.getLooper() != Looper.myLooper()) {
            handler.obtainMessage(2162688, deviceState)
                    .sendToTarget();

        } else {
            notifyDeviceStateChanged(deviceState);
        }
    }

}

/*
 * Wraps a SmartDevice as a PeerDevice and delegates flags, name and type to it, falling back to 0
 * or null when none was given. Each instance has its own notifiers, which pass connection and
 * device-state changes, tagged with the wrapped SmartDevice, to the listeners registered here. A
 * key/value attribute cache is guarded by locking on the map itself. When a connection change with
 * state 4 is notified, Closeable cached values are closed and dropped. Subclasses supply the tag
 * that the logging helpers use.
 */
package im.evrolio.lib.devices.core;

import android.util.Log;

import connection.ConnectionStateListener;
import peer.DeviceStateListener;
import peer.PeerDevice;

import app.ble.ConnectionStateNotifier;
import app.ble.DeviceFileLogger;
import app.ble.DeviceStateNotifier;

import im.evrolio.lib.devices.api.SmartDevice;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseDevice implements PeerDevice {

    private ConnectionStateNotifier connectionStateNotifier;
    private DeviceStateNotifier deviceStateNotifier;

    private final HashMap attributes = new HashMap();

    private SmartDevice smartDevice;

    protected BaseDevice(SmartDevice smartDevice) {
        this.smartDevice = smartDevice;
        connectionStateNotifier = new ConnectionStateNotifier();
        deviceStateNotifier = new DeviceStateNotifier();
    }

    @Override
    public int getFlags() {
        // Returns 0 when no SmartDevice was given; getType uses the same fallback and getName
        // returns null.
        return smartDevice != null ? smartDevice.getFlags() : 0;
    }

    public String getName() {
        return smartDevice != null ? smartDevice.getName() : null;
    }

    @Override
    public int getType() {
        return smartDevice != null ? smartDevice.getType() : 0;
    }

    protected abstract String getTag();

    /**
     * Listeners run before the release, so a listener that reacts to state 4 can still read the
     * Closeable attributes before they are closed.
     */
    protected void notifyConnectionStateChanged(int state, int errorCode) {
        if (connectionStateNotifier != null) {
            connectionStateNotifier.notifyConnectionStateChanged(smartDevice, state, errorCode);
        }
        // 状态为 4 时释放缓存的属性
        if (state == 4) {
            releaseAttributes();
        }
    }

    protected void notifyDeviceStateChanged(int state) {
        if (deviceStateNotifier != null) {
            deviceStateNotifier.notifyDeviceStateChanged(smartDevice, state);
        }
    }

    /**
     * This write locks attributes, like the reads and releaseAttributes.
     */
    public Object putAttribute(String key, Object value) {
        // Replaces any earlier value for the key without closing it, and returns the value just
        // stored.
        synchronized (attributes) {
            attributes.put(key, value);
        }
        return value;
    }

    public Object getAttribute(String key) {
        if (attributes == null) {
            return null;
        }
        synchronized (attributes) {
            try {
                // Returns null both for an absent key and for a key mapped to null.
                return attributes.get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    public SmartDevice getSmartDevice() {
        return smartDevice;
    }

    @Override
    public void registerConnectionStateListener(ConnectionStateListener connectionStateListener) {
        if (connectionStateNotifier != null) {
            connectionStateNotifier.addListener(connectionStateListener);
        }
    }

    @Override
    public void registerDeviceStateListener(DeviceStateListener deviceStateListener) {
        if (deviceStateNotifier != null) {
            deviceStateNotifier.addListener(deviceStateListener);
        }
    }

    /**
     * 关闭缓存属性中可关闭的对象。
     */
    protected void releaseAttributes() {
        synchronized (attributes) {
            // Only Closeable values are removed, so other values stay cached after a release; a
            // close that throws IOException is printed and its entry is still removed.
            Iterator iterator = attributes.values().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof Closeable) {
                    try {
                        ((Closeable) next).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Removing through the iterator lets entries be dropped while walking the
                    // values view without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    public void logDebugWithFile(String info) {
        Log.d(getTag(), info);
        // Every message goes to logcat, but only devices whose tag contains "X2P" also append "tag
        // : info" to the BLE file log.
        if (getTag().contains("X2P")) {
            DeviceFileLogger.writeBleLog(getTag() + " : " + info);
        }
    }

    public void logDebug(String info) {
        Log.d(getTag(), info);
    }

    public void logException(Throwable e) {
        // The full stack trace is logged at debug level under the device tag and is not written to
        // the file log.
        logDebug(Log.getStackTraceString(e));
    }

}

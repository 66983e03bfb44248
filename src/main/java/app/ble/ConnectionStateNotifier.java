/*
 * Keeps a strongly held, duplicate-free list of connection-state listeners and calls each one in
 * order when a device's connection state changes.
 */
package app.ble;

import connection.ConnectionStateListener;
import im.evrolio.lib.devices.api.SmartDevice;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionStateNotifier {
    /**
     * Copy-on-write iteration works on a snapshot, so a listener that adds or removes listeners
     * inside its callback doesn't disturb the current loop.
     */
    private volatile CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public synchronized void notifyConnectionStateChanged(SmartDevice device, int oldState, int newState) {
        if (listeners != null) {
            // One try covers the whole loop. An exception thrown by a listener is printed and ends
            // notification, so the listeners after it miss that change.
            try {
                Iterator it;
                it = listeners.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    ConnectionStateListener listener = (ConnectionStateListener) it.next();
                    if (listener != null) {
                        listener.onConnectionStateChanged(device, oldState, newState);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public synchronized void addListener(ConnectionStateListener listener) {
        if (listener != null) {
            // contains compares with equals, so adding an equal listener twice keeps a single
            // entry.
            if (!listeners.contains(listener)) {
                try {
                    listeners.add(listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public synchronized void removeListener(ConnectionStateListener listener) {
        if (listener != null) {
            final CopyOnWriteArrayList _listeners = this.listeners;
            if (_listeners != null && !_listeners.isEmpty()) {
                if (listeners.contains(listener)) {
                    try {
                        listeners.remove(listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

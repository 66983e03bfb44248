/*
 * Tracks device-state listeners through weak references in an insertion-ordered set and calls each
 * live one when a device's state changes. This class does not keep listeners alive, so one that is
 * collected simply stops being called.
 */
package app.ble;

import peer.DeviceStateListener;
import im.evrolio.lib.devices.api.SmartDevice;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceStateNotifier {
    private Set listeners;

    public synchronized void notifyDeviceStateChanged(SmartDevice device, int state) {
        if (listeners != null) {
            // Iterating a copy lets listeners add or remove listeners during their callback
            // without a ConcurrentModificationException on the shared set.
            Iterator it = new LinkedHashSet(listeners).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                DeviceStateListener listener = (DeviceStateListener) ((WeakReference) next).get();
                // A reference cleared because its listener was collected returns null here and is
                // skipped.
                if (listener != null) {
                    listener.onDeviceStateChanged(device, state);
                }
            }
        }
    }

    public synchronized void addListener(DeviceStateListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new LinkedHashSet();
            }
            WeakReference wrapper = null;
            // WeakReference does not override equals, so the set can't detect duplicates itself.
            // The scan compares referents to keep one entry per equal listener.
            for (WeakReference tmp : (Set<WeakReference>) listeners) {
                if (listener.equals(tmp.get())) {
                    wrapper = tmp;
                    break;
                }
            }
            if (wrapper == null) {
                listeners.add(new WeakReference(listener));
            }
        }
    }

    public synchronized void removeListener(DeviceStateListener listener) {
        if (listener != null) {
            Set set = listeners;
            if (set != null) {
                if (!set.isEmpty()) {
                    Iterator it = listeners.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        WeakReference ref = (WeakReference) next;
                        if (listener.equals(ref.get())) {
                            ref.clear();
                            // Both the reference and its set entry are removed, and the loop stops
                            // at the first match since addListener keeps at most one.
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }
}

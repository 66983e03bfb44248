/*
 * Keeps callbacks in a copy-on-write list: addIfAbsent skips duplicates, nulls are dropped, and
 * iteration works on a snapshot, so registering during a report does not disturb it.
 */
package ble.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.CallbackSink;

/**
 * A callback sink holding its listeners in registration order; a listener is held once, and
 * listeners may register or unregister while a report is being handed out.
 */
public class ListenerSink implements CallbackSink {
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object callback) {
        if (callback != null) {
            listeners.addIfAbsent(callback);
        }
    }

    @Override
    public void unregister(Object callback) {
        listeners.remove(callback);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Object> getListeners() {
        return listeners;
    }
}

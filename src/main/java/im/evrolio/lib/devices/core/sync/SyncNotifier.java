/*
 * Relays sync events from any thread to registered SyncListener objects on the Android main
 * thread. Each send method packs its arguments into a Message and posts it to a MainThreadHandler
 * bound to the main Looper. The message code is 1 for sync status, 2 for a file list, 3 for
 * progress and 4 for device status. handleMessage unpacks the message and calls the matching
 * notify method, which fans it out to every listener. addListener creates the listener set lazily,
 * and release clears it, drops queued messages and detaches the handler.
 */
package im.evrolio.lib.devices.core.sync;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SyncNotifier {

    /**
     * Null until the first addListener; handleMessage skips dispatch while it is null or empty, so
     * the notify methods can iterate it without a null check.
     */
    private Set<SyncListener> listeners;
    private long syncStartTime = -1;

    private MainThreadHandler handler;

    public SyncNotifier() {
        handler = new MainThreadHandler(this);
    }

    private void notifyDeviceStatus(byte status) {
        for(Iterator it = listeners.iterator(); it.hasNext(); ) {
            SyncListener listener = (SyncListener) it.next();
            listener.onDeviceStatus(status);
        }
    }

    private void notifyReadFile(List files) {
        for(Iterator it = listeners.iterator(); it.hasNext(); ) {
            SyncListener listener = (SyncListener) it.next();
            // Each listener gets its own copy of the list, so one listener changing it does not
            // affect the next; a null list is passed on as null.
            listener.onReadFile(files != null ? new ArrayList(files) : null);
        }
    }

    private void notifyProgress(DeviceFile file, float progress) {
        for(Iterator it = listeners.iterator(); it.hasNext(); ) {
            SyncListener listener = (SyncListener) it.next();
            listener.onProgressUpdate(file, progress);
        }
    }

    private void notifySyncStatus(DeviceFile file, int status, String message) {
        // Iterates a snapshot, so a listener may add or remove listeners from inside onSyncStatus
        // without disturbing this loop.
        for (SyncListener listener : new ArrayList<>(listeners)) {
            listener.onSyncStatus(file, status, message);
        }
    }

    /**
     * Once release has nulled the field, each call builds a fresh, unstored handler bound to this
     * notifier.
     */
    public Handler getHandler() {
        MainThreadHandler h = handler;
        if (h == null) {
            return new MainThreadHandler(this);
        } else {
            return h;
        }
    }

    public void sendDeviceStatus(byte status) {
        // The byte is boxed to Byte in obj, and case 4 of handleMessage unboxes it.
        getHandler().obtainMessage(4, status).sendToTarget();
    }

    public void sendProgress(DeviceFile file, float progress) {
        Bundle data = new Bundle();
        data.putFloat("progress", progress);
        Message msg = getHandler().obtainMessage(3, file);
        msg.setData(data);
        getHandler().sendMessage(msg);
    }

    public void sendReadFile(List files) {
        getHandler().obtainMessage(2, files).sendToTarget();
    }

    public void sendSyncStatus(DeviceFile file, int status, String message) {
        Bundle bundel = new Bundle();
        bundel.putString("mesg", message);
        // The status code travels in arg1 and the file in obj; the message text goes in the Bundle
        // under the key that case 1 reads back.
        Message msg = getHandler().obtainMessage(1, status, 0, file);
        msg.setData(bundel);
        msg.sendToTarget();
    }

    public void addListener(SyncListener listener) {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(listener);
    }

    public void release() {
        if (listeners != null) {
            listeners.clear();
        }
        if (handler != null) {
            // Removing pending messages and clearing owner means anything still queued finds owner
            // null and is ignored.
            handler.removeCallbacksAndMessages(null);
            handler.owner = null;
            handler = null;
        }
    }

    public void removeListener(SyncListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    // Dispatches listener callbacks on the main thread.
    private static class MainThreadHandler extends Handler {

        /**
         * A plain field of a static class, not an implicit outer reference, so release can cut the
         * link by nulling it.
         */
        SyncNotifier owner;

        MainThreadHandler(SyncNotifier owner) {
            super(Looper.getMainLooper());
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            if (owner != null && owner.listeners != null && !owner.listeners.isEmpty()) {
                Bundle bundle = msg.getData();
                switch (msg.what) {
                    case 1:
                        String message = null;
                        if (bundle != null) {
                            message = bundle.getString("mesg");
                        }
                        owner.notifySyncStatus((DeviceFile) msg.obj, msg.arg1, message);
                        break;
                    case 3:
                        float progress = 0f;
                        if (bundle != null) {
                            progress = bundle.getFloat("progress");
                        }
                        owner.notifyProgress((DeviceFile) msg.obj, progress);
                        break;
                    case 2:
                        owner.notifyReadFile((List) msg.obj);
                        break;
                    case 4:
                        owner.notifyDeviceStatus((Byte) msg.obj);
                        break;
                }
            }
        }
    }
}

/*
 * Binds a client to SyncService and obtains one wrapped SyncManager for a given device key and
 * manager class name. bind starts the binding. When the service connects, the factory it returns
 * creates or reuses the manager and the weakly held AttachListener is told; unbind or a lost
 * connection reports the detach. Static helpers read SyncService.instance directly to answer tag
 * and syncing queries without a binding, returning null or false while no service instance exists.
 */
package im.evrolio.lib.devices.core.sync;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class SyncServiceConnection implements ServiceConnection {

    private ComponentName componentName;
    private String deviceKey;
    /**
     * Holds the AttachListener weakly, so this connection does not keep it alive; callbacks are
     * skipped once it has been collected.
     */
    private WeakReference managerRef;
    private String syncManagerClassName;
    private Bundle arguments;
    /**
     * True from bind until unbind. A lost connection leaves it set, so a later unbind still calls
     * unbindService.
     */
    private boolean bound;

    public SyncServiceConnection(ComponentName componentName, String deviceKey, String syncManagerName, Bundle arguments, AttachListener listener) {
        this.componentName = componentName;
        this.deviceKey = deviceKey;
        this.syncManagerClassName = syncManagerName;
        this.arguments = arguments;
        managerRef = new WeakReference(listener);
    }

    public SyncServiceConnection(ComponentName componentName, String deviceKey, String syncManagerName, AttachListener listener) {
        this(componentName, deviceKey, syncManagerName, null, listener);
    }

    public void bind(Context context) {
        // Without a device key nothing is bound, so no manager arrives and unbind simply returns.
        if (deviceKey == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(componentName);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        bound = true;
    }

    public static Object getSyncManagerTag(String syncManagerClassName, String deviceKey) {
        if (SyncService.instance == null || deviceKey == null) {
            return null;
        }
        SyncManagerHolder syncManagerHolder = SyncService.instance.syncManagerHolderMap.get(deviceKey);
        if (syncManagerHolder == null) {
            return null;
        }
        // A null class name falls back to the holder's first manager.
        SyncManager manager = syncManagerHolder.getManager(syncManagerClassName);
        return manager == null ? null : manager.getTag();
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    /**
     * Set in onServiceConnected and cleared on detach; null until the service connects.
     */
    private SyncManager syncManager;

    public SyncManager getSyncManager() {
        return syncManager;
    }

    public static boolean isAnySynchronising() {
        if (SyncService.instance == null) {
            return false;
        }
        // True as soon as any manager of any device reports that it is synchronising.
        for (SyncManagerHolder holder : SyncService.instance.syncManagerHolderMap.values()) {
            Iterator<SyncManager> iterator = holder.iterator();
            while (iterator.hasNext()) {
                SyncManager syncManager = iterator.next();
                if (syncManager.isSynchronising()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSynchronisingFor(String syncManagerClassName, String deviceKey) {
        if (SyncService.instance == null || deviceKey == null) {
            return false;
        }
        SyncManagerHolder syncManagerHolder = SyncService.instance.syncManagerHolderMap.get(deviceKey);
        SyncManager syncManager = syncManagerHolder != null ? syncManagerHolder.getManager(syncManagerClassName) : null;
        return syncManager != null && syncManager.isSynchronising();
    }

    public boolean isSynchronising() {
        return deviceKey != null && isSynchronisingFor(syncManagerClassName, deviceKey);
    }

    /**
     * Only releases the binding if not connected. With keepRunning the service is started so it survives the
     * unbind. Otherwise the manager is released, and the service stops only when no other manager
     * is still syncing.
     */
    public void unbind(Context context, boolean keepRunning) {
        if (syncManager == null) {
            if (bound) {
                bound = false;
                context.unbindService(this);
            }
            return;
        }
        // The listener hears of the detach before the manager is released or the service is
        // stopped.
        notifyDetached(syncManager);
        Intent intent = new Intent();
        intent.setComponent(componentName);

        if (keepRunning) {
            context.startService(intent);
        } else {
            syncManager.release();
            // When the manager came from SyncService's wrapper, its release has already removed it
            // from its holder, so only other managers are counted here.
            if (!isAnySynchronising()) {
                context.stopService(intent);
            }
        }
        // Cleared before unbindService, so a repeated unbind takes the early path and does not
        // unbind twice.
        syncManager = null;
        bound = false;
        context.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast relies on the binder implementing SyncManagerFactory, as the one from
        // SyncService.onBind does; any other binder throws ClassCastException.
        SyncManagerFactory factory = (SyncManagerFactory) service;
        // Each connection asks the factory again, so reconnecting yields a new wrapper around a
        // reused or newly built manager.
        syncManager = factory.create(syncManagerClassName, deviceKey, arguments);
        AttachListener attachListener = managerRef != null ? (AttachListener) this.managerRef.get() : null;
        if (attachListener != null && syncManager != null) {
            attachListener.onAttachedToSyncManager(syncManager);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Runs when the service's process is lost; bound stays true because the binding itself
        // remains.
        if (syncManager != null) {
            notifyDetached(syncManager);
            syncManager = null;
        }
    }

    public interface AttachListener {
        void onAttachedToSyncManager(SyncManager syncManager);

        void onDetachedFromSyncManager(SyncManager syncManager);
    }

    private void notifyDetached(SyncManager syncManager) {
        AttachListener attachListener = managerRef != null ? (AttachListener) this.managerRef.get() : null;
        if (attachListener != null) {
            attachListener.onDetachedFromSyncManager(syncManager);
        }
    }
}

/*
 * Android Service that owns every SyncManager, grouped by device key, and hands clients wrappers
 * around them. onBind returns a factory binder. Its create call finds or builds the manager
 * through the subclass's factory and wraps it in a SyncManagerBinder that forwards each call. A
 * static instance field, set in onCreate and cleared in onDestroy, lets SyncServiceConnection and
 * the wrapper reach the holder map without a binding. onDestroy releases every held manager and
 * empties the map.
 */
package im.evrolio.lib.devices.core.sync;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class SyncService extends Service {

    static SyncService instance;
    /**
     * Maps each device key to the holder of that device's managers; SyncServiceConnection reads it
     * through instance.
     */
    final Map<String, SyncManagerHolder> syncManagerHolderMap = new HashMap<>();

    private class SyncManagerFactoryBinder extends Binder implements SyncManagerFactory {

        public SyncManagerFactoryBinder() {
        }

        @Override
        public SyncManager create(String syncManagerName, String deviceKey, Bundle arguments) {
            return obtainSyncManager(syncManagerName, deviceKey, arguments);
        }
    }

    private SyncManager obtainSyncManager(String syncManagerName, String deviceKey, Bundle arguments) {
        SyncManagerFactory syncManagerFactory = getSyncManagerFactory();
        SyncManager syncManager;
        SyncManagerHolder syncManagerHolder = syncManagerHolderMap.get(deviceKey);

        // Three cases. A new device key gets a new holder with a freshly created manager. A known
        // key whose holder already has the name reuses that manager. Otherwise a new manager joins
        // the existing holder. Since the holder keys by class name, reuse needs syncManagerName to
        // equal the created manager's class name.
        if (syncManagerHolder == null) {
            syncManagerHolder = new SyncManagerHolder();
            syncManager = syncManagerFactory.create(syncManagerName, deviceKey, arguments);
            syncManagerHolder.addManager(syncManager);
            syncManagerHolderMap.put(deviceKey, syncManagerHolder);
        } else if (syncManagerHolder.hasManager(syncManagerName)) {
            syncManager = syncManagerHolder.getManager(syncManagerName);
        } else {
            syncManager = syncManagerFactory.create(syncManagerName, deviceKey, arguments);
            syncManagerHolder.addManager(syncManager);
        }
        // Each call returns a new wrapper, even when the manager is reused. The device key goes
        // where the constructor expects syncManagerName, and release later uses it to find the
        // holder.
        return new SyncManagerBinder(deviceKey, syncManager);
    }

    /**
     * Remove sync manager from list
     *
     * @param syncManagerName
     * @param deviceKey
     */
    private static void removeSyncManager(String syncManagerName, String deviceKey) {
        // With no live service there is no holder map to edit.
        if (instance == null) {
            return;
        }
        SyncManagerHolder syncManagerHolder = instance.syncManagerHolderMap.get(deviceKey);
        if (syncManagerHolder != null && syncManagerHolder.hasManager(syncManagerName)) {
            syncManagerHolder.removeManager(syncManagerName);
        }
    }

    /**
     * Forwards each SyncManager call to the wrapped manager; only release and abortAll do more.
     */
    private static class SyncManagerBinder extends Binder implements SyncManager {

        private SyncManager manager;
        private String syncManagerName;

        public SyncManagerBinder(String syncManagerName, SyncManager syncManager) {
            this.syncManagerName = syncManagerName;
            manager = syncManager;
        }

        @Override
        public void abort() {
            manager.abort();
        }

        @Override
        public void abortAll() {
            // The wrapper's own abort forwards to the manager, so the manager sees abort followed
            // by abortAll.
            abort();
            manager.abortAll();
        }

        @Override
        public void delete(long fileId) {
            manager.delete(fileId);
        }

        @Override
        public void delete(String fileName) {
            manager.delete(fileName);
        }

        @Override
        public int getSyncState(long id) {
            return manager.getSyncState(id);
        }

        @Override
        public Object getTag() {
            return manager.getTag();
        }

        @Override
        public boolean isSynchronising() {
            return manager.isSynchronising();
        }

        @Override
        public boolean isSynchronisingWithMultiFiles() {
            return manager.isSynchronisingWithMultiFiles();
        }

        @Override
        public void readFileList() {
            manager.readFileList();
        }

        @Override
        public void registerSyncListener(SyncListener syncListener) {
            manager.registerSyncListener(syncListener);
        }

        @Override
        public void release() {
            // Removes the manager from its holder before releasing it. The key is the class name,
            // as addManager used, and syncManagerName here holds the device key. As a result,
            // isAnySynchronising no longer sees this manager.
            SyncService.removeSyncManager(manager.getClass().getName(), syncManagerName);
            manager.release();
        }

        @Override
        public boolean resync(DeviceFile file) {
            return manager.resync(file);
        }

        @Override
        public void setTag(Object tag) {
            manager.setTag(tag);
        }

        @Override
        public void unregisterSyncListener(SyncListener syncListener) {
            manager.unregisterSyncListener(syncListener);
        }

        @Override
        public boolean sync() {
            return manager.sync();
        }

        @Override
        public boolean sync(DeviceFile file) {
            return manager.sync(file);
        }

        @Override
        public boolean sync(long fileId) {
            return manager.sync(fileId);
        }

        @Override
        public boolean sync(String fileName) {
            return manager.sync(fileName);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new SyncManagerFactoryBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published so the static helpers in SyncServiceConnection can read the holder map.
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the service, it is not recreated just to deliver a null
        // intent.
        return Service.START_NOT_STICKY;
    }

    protected abstract SyncManagerFactory getSyncManagerFactory();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first so static lookups stop finding holders while they are being released.
        instance = null;
        for (SyncManagerHolder holder : syncManagerHolderMap.values()) {
            Iterator<SyncManager> iterator = holder.iterator();
            while (iterator.hasNext()) {
                SyncManager syncManager = iterator.next();
                // Each held manager is released directly, not through a wrapper, so holders are
                // not edited during the loop; the map is emptied afterwards.
                syncManager.release();
            }
        }
        syncManagerHolderMap.clear();
    }
}

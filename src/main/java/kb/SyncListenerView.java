package kb;

import im.evrolio.lib.devices.core.sync.SyncManager;

/**
 * A screen told when its sync service connection binds to or leaves the device's sync manager.
 */
public interface SyncListenerView {

    void onAttachedToSyncManager(SyncManager syncManager);

    void onDetachedFromSyncManager(SyncManager syncManager);
}

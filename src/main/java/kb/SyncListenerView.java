/*
 * Both callbacks receive the SyncManager concerned, so a view can tell which manager it joins or
 * leaves.
 */
package kb;

import im.evrolio.lib.devices.core.sync.SyncManager;

/**
 * A sync screen told when the sync manager of its device is attached and detached.
 */
public interface SyncListenerView {

    void onAttachedToSyncManager(SyncManager syncManager);

    void onDetachedFromSyncManager(SyncManager syncManager);
}

/*
 * Combines IView and SyncListenerView: it supplies a device address, receives remaining memory as
 * a long, and is told of SyncManager attach and detach.
 */
package co.qualano.sprint.view.sprint;

import co.qualano.sprint.view.IView;

import im.evrolio.lib.devices.core.sync.SyncManager;

import kb.SyncListenerView;

public interface SprintMapView extends SyncListenerView, IView {
    String getAddress();
    void onRemainingMemory(long remainingSize);
    @Override
    void onAttachedToSyncManager(SyncManager syncManager);
    @Override
    void onDetachedFromSyncManager(SyncManager syncManager);
}

/*
 * Base fragment that binds to a device sync service for one device address and one sync manager
 * name, and keeps the SyncManager it is attached to. A subclass calls bindSyncService, which
 * builds a SyncServiceConnection from the "EXTRA_DEVICE_ADDRESS" argument, the subclass's manager
 * name and the optional getArgs bundle, then binds it. The connection reports back through
 * onAttachedToSyncManager and onDetachedFromSyncManager, which set and clear mSyncManager.
 * onDestroy unbinds and passes along whether a sync is still running.
 */
package co.qualano.sprint.ui.sprint;

import android.content.ComponentName;
import android.os.Bundle;

import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.ui.base.BaseFragment;

import im.evrolio.lib.devices.core.sync.SyncService;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;
import im.evrolio.lib.devices.core.sync.SyncManager;

public abstract class SprintSyncFragment extends BaseFragment implements SyncServiceConnection.AttachListener {
    protected SyncServiceConnection mSyncHelper;
    protected SyncManager mSyncManager;

    /**
     * Returns null when the fragment has no arguments or the address key is absent.
     */
    protected String getAddress() {
        final Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("EXTRA_DEVICE_ADDRESS") : null;
    }

    protected Bundle getArgs() {
        return null;
    }

    protected abstract String getSyncManagerName();

    protected Class<? extends SyncService> getSyncServiceClass() {
        return XossSyncService.class;
    }

    /**
     * Each call builds a fresh connection and overwrites mSyncHelper, so calling bindSyncService
     * twice leaves only the newest connection referenced.
     */
    private void initSyncHelper() {
        final String address = getAddress();
        final String syncManagerName = getSyncManagerName();
        final Bundle args = getArgs();
        ComponentName componentName = new ComponentName(getContext(), XossSyncService.class);
        mSyncHelper = new SyncServiceConnection(componentName, address, syncManagerName, args, this);
    }

    /**
     * The static check also counts a sync that another connection started for the same manager
     * name and address, so this can be true before bindSyncService has run.
     */
    protected boolean isSynchronising() {
        return (mSyncHelper != null && mSyncHelper.isSynchronising()) || SyncServiceConnection.isSynchronisingFor(getSyncManagerName(), getAddress());
    }

    protected boolean shouldRunningInBackground() {
        return isSynchronising();
    }

    protected void bindSyncService() {
        initSyncHelper();
        if (mSyncHelper != null) {
            mSyncHelper.bind(getContext());
        }
    }

    /**
     * Does nothing when bindSyncService was never called.
     */
    protected void unbindSyncService(boolean shouldRunningInBackground) {
        if (mSyncHelper != null) {
            mSyncHelper.unbind(getContext(), shouldRunningInBackground);
        }
    }

    @Override
    public void onAttachedToSyncManager(SyncManager syncManager) {
        mSyncManager = syncManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag comes from shouldRunningInBackground, which subclasses can override; by default
        // it is whether a sync is under way.
        unbindSyncService(shouldRunningInBackground());
    }

    /**
     * After detach mSyncManager is null, so subclass code must null-check it before use.
     */
    public void onDetachedFromSyncManager(SyncManager syncManager) {
        mSyncManager = null;
    }
}

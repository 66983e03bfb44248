/*
 * Keeps one sync service connection and routes binding, unbinding, manager lookup and file-list
 * reads through it. While no connection exists, each call becomes a no-op, returns a null manager
 * or returns false. Subclasses build the connection in createSyncHelper. Within this class the
 * connection is created only by bindSyncService, so binding must come first. getSyncService
 * returns XossSyncService unless a subclass overrides it.
 */
package co.qualano.sprint.presenter.sync.impl;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.sync.SyncPresenter;
import co.qualano.sprint.service.XossSyncService;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncService;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;

public abstract class AbstractSyncPresenter extends BasePresenter implements SyncPresenter {

    protected SyncServiceConnection syncHelper;

    @Override
    public void bindSyncService() {
        // A new helper is created only when none exists; an existing one is kept and bound again.
        if (syncHelper == null) {
            syncHelper = createSyncHelper();
        }
        if (syncHelper != null) {
            syncHelper.bind(getContext());
        }
    }

    /**
     * A null result leaves the field null, so nothing is bound and the next bindSyncService call
     * asks again.
     */
    @Nullable
    protected abstract SyncServiceConnection createSyncHelper();

    @CallSuper
    @Override
    public void destroy() {
        // The sync state is read before the field is cleared, so a running sync unbinds with
        // keepAlive true. After clearing, a later bind builds a new connection.
        unbindSyncService(isSynchronising());
        syncHelper = null;
    }

    @CallSuper
    @Override
    public SyncManager getSyncManager() {
        return syncHelper != null ? syncHelper.getSyncManager() : null;
    }

    @Override
    public Class<? extends SyncService> getSyncService() {
        return XossSyncService.class;
    }

    @CallSuper
    @Override
    public boolean isSynchronising() {
        return syncHelper != null && syncHelper.isSynchronising();
    }

    @Override
    public void requestFiles() {
        SyncManager syncManager = getSyncManager();
        if (syncManager != null) {
            syncManager.readFileList();
        }
    }

    @Override
    public void unbindSyncService(boolean keepAlive) {
        if (syncHelper != null) {
            syncHelper.unbind(getContext(), keepAlive);
        }
    }
}

/*
 * Presents the device's map sync screen by connecting to XossSyncService through a
 * SyncServiceConnection keyed by the view's address and the SprintMapManager class name. Attach
 * and detach of the sync manager are passed on to the view. The constructor points the shared home
 * model at the same address, and remaining-memory replies requested through requestRemainingMemory
 * reach the view as the pair's second value. destroy nulls the view after the base class
 * tear-down, after which callbacks and getContext stop reaching it.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.presenter.sprint.SprintMapPresenter;
import co.qualano.sprint.presenter.sync.impl.AbstractSyncPresenter;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.sync.SprintMapManager;
import co.qualano.sprint.view.sprint.SprintMapView;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;

import rx.functions.Action1;

public class SprintMapPresenterImpl extends AbstractSyncPresenter implements SprintMapPresenter, SyncServiceConnection.AttachListener {
    SprintHomeModel sprintHomeModel;
    SprintMapView syncView;

    public SprintMapPresenterImpl(SprintHomeModel sprintHomeModel, SprintMapView syncView) {
        this.sprintHomeModel = sprintHomeModel;
        this.syncView = syncView;
        this.sprintHomeModel.setAddress(syncView.getAddress());
        // Only the second element of the pair is forwarded; the first is not used here.
        this.sprintHomeModel.subscribeMemoryRemaining(new Action1<Pair<Long, Long>>() {
            @Override
            public void call(Pair<Long, Long> memory) {
                if (SprintMapPresenterImpl.this.syncView != null) {
                    SprintMapPresenterImpl.this.syncView.onRemainingMemory(memory.second);
                }
            }
        });
    }

    @Override
    protected SyncServiceConnection createSyncHelper() {
        // Reads the address and the activity from the view at call time, so the view must still be
        // set.
        String address = syncView.getAddress();
        String syncManagerName = getSyncManagerName();
        Bundle argument = getArguments();
        ComponentName serviceComponent = new ComponentName(getContext(), XossSyncService.class);
        return new SyncServiceConnection(serviceComponent, address, syncManagerName, argument, this);
    }

    @Override
    public void delete(long id) {
        SyncManager manager = getSyncManager();
        // No-op while no sync manager is attached.
        if (manager != null) {
            manager.delete(id);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        syncView = null;
    }

    @Override
    public Bundle getArguments() {
        // No extra arguments; the connection receives a null bundle.
        return null;
    }


    @Override
    public Context getContext() {
        return syncView != null ? syncView.getActivity() : null;
    }

    @Override
    public String getSyncManagerName() {
        return SprintMapManager.class.getName();
    }

    @Override
    public void onAttachedToSyncManager(SyncManager manager) {
        if (syncView != null) {
            syncView.onAttachedToSyncManager(manager);
        }
    }

    public void onDetachedFromSyncManager(SyncManager manager) {
        if (syncView != null) {
            syncView.onDetachedFromSyncManager(manager);
        }
    }

    @Override
    public void requestRemainingMemory() {
        sprintHomeModel.requestMemoryRemaining();
    }
}

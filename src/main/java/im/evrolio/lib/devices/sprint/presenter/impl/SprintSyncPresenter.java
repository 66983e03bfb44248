/*
 * Uploads a batch of navigation routes to a Sprint device through a bound sync service and reports
 * progress and results to a SyncView. uploadToSprint stores the routes in a SyncInfo2 and calls
 * the subclass's onUploadToSprint. Each synced or failed status from the SyncManager goes to the
 * view and to onSyncResult, whose return value decides whether another upload starts. The index
 * advances only on success, so after a failure the same route is sent again if the subclass
 * continues. loadNavigation reads the device's file list, binding the service first when needed.
 */
package im.evrolio.lib.devices.sprint.presenter.impl;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.collection.LongSparseArray;

import im.evrolio.lib.devices.core.sync.BaseSyncDevice;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.SyncListener;
import im.evrolio.lib.devices.core.sync.SyncHost;
import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;
import im.evrolio.lib.devices.sprint.entity.SprintNav;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kb.SyncListenerView;
import kb.SyncView;

public abstract class SprintSyncPresenter extends BaseSyncDevice implements SyncHost, SyncServiceConnection.AttachListener, SyncListener {

    SyncView view;
    private LongSparseArray<SprintNav> routeBookLongSparseArray;
    /**
     * Current batch; replaced by each uploadToSprint call and read by the status and progress
     * callbacks, so it is null before the first upload.
     */
    private SyncInfo2 syncInfo;

    public SprintSyncPresenter(SyncView view) {
        this.view = view;
    }

    private void startUpload(SyncInfo2 syncInfo) {
        onUploadToSprint(syncInfo);
    }

    /**
     * The view is told about the route at syncInfo.index. For example, with count 3 and index 1, a
     * success reports navs[1], moves the index to 2, and uploads again if onSyncResult returned
     * true.
     */
    private void handleSyncOutcome(long serverId, boolean success) {
        SyncView view = this.view;
        if(view != null) {
            view.onSyncResult(syncInfo.getCurrentNav(), success);
        }

        // Called before the index moves, so the subclass sees the index of the route just
        // reported.
        boolean uploadNext = onSyncResult(syncInfo, success);
        if(success) {
            syncInfo.index++;
        }

        if(uploadNext) {
            startUpload(syncInfo);
        }

    }

    public SyncView getView() {
        return this.view;
    }

    public void abort() {
        SyncManager syncManager = getSyncManager();
        if(syncManager != null) {
            syncManager.abort();
        }

    }

    @Override
    protected SyncServiceConnection createSyncHelper() {
        Context context = getContext();
        // The context comes from the view's activity, so this needs an attached view.
        ComponentName componentName = new ComponentName(context, getSyncService());
        String address = this.view != null ? this.view.getAddress() : null;
        return new SyncServiceConnection(componentName, address, this.getSyncManagerName(), this.getArguments(), this);
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, the callbacks that check for a null view stop updating it.
        this.view = null;
    }

    /**
     * No extra arguments by default; a subclass can override this to pass a Bundle to the service
     * connection.
     */
    public Bundle getArguments() {
        return null;
    }

    @Override
    public Context getContext() {
        return this.view != null ? this.view.getActivity() : null;
    }

    public SyncInfo2 getSyncInfo() {
        return this.syncInfo;
    }

    @Override
    public boolean isSynchronising() {
        return this.syncHelper != null && this.syncHelper.isSynchronising();
    }

    public void loadNavigation() {
        // With no manager yet, the service is bound instead, and onAttachedToSyncManager then
        // reads the list.
        SyncManager syncManager = getSyncManager();
        if(syncManager != null) {
            syncManager.readFileList();
        } else {
            this.bindSyncService();
        }

    }

    protected abstract SprintNav loadSprintNavByServerId(long serverId);

    @Override
    public void onAttachedToSyncManager(SyncManager syncManager) {
        if(this.view != null && this.view instanceof SyncListenerView) {
            ((SyncListenerView)this.view).onAttachedToSyncManager(syncManager);
        }

        // Reads the file list on every attach, then registers for sync status and progress
        // callbacks.
        syncManager.readFileList();
        syncManager.registerSyncListener(this);
    }

    public void onDetachedFromSyncManager(SyncManager syncManager) {
        if(this.view != null && this.view instanceof SyncListenerView) {
            ((SyncListenerView)this.view).onDetachedFromSyncManager(syncManager);
        }

        syncManager.unregisterSyncListener(this);
    }

    @Override
    public void onProgressUpdate(DeviceFile file, float percent) {
        SyncView view = this.view;
        if(view != null) {
            // Shows a 1-based position: index 0 of 3 displays 1 of 3.
            view.showProgressDialog(this.syncInfo.index + 1, this.syncInfo.count, percent, false);
        }

    }

    @Override
    public void onReadFile(List<DeviceFile> files) {
        SyncView view = this.view;
        if(view != null) {
            if(files != null) {
                List<SprintNav> navList = new ArrayList<>();

                // Files whose id maps to no local route are skipped, while a null file list
                // reaches the view as null.
                for (DeviceFile file : files) {
                    SprintNav nav = this.loadSprintNavByServerId(file.getId());
                    if(nav != null) {
                        navList.add(nav);
                    }
                }

                this.view.onRouteBook(navList);
            } else {
                view.onRouteBook(null);
            }
        }

    }

    protected abstract boolean onSyncResult(SyncInfo2 syncInfo, boolean success);

    @Override
    public void onSyncStatus(DeviceFile file, int status, String error) {
        long id;
        boolean success = true;
        // Only synced and failed statuses are handled; every other status returns early.
        switch(DeviceFileStatus.valueOf(status)) {
            case STATUS_SYNCED:
                id = file.getId();
                break;
            case STATUS_SYNC_FAIL:
                success = false;
                id = file.getId();
                break;
            default:
                return;
        }

        this.handleSyncOutcome(id, success);
    }

    protected abstract void onUploadToSprint(SyncInfo2 syncInfo);

    public void uploadToSprint(SprintNav... navs) {
        // Null or empty input starts nothing and keeps the previous batch.
        if(navs != null && navs.length != 0) {
            this.syncInfo = new SyncInfo2();
            this.syncInfo.index = 0;
            this.syncInfo.count = navs.length;
            // Copies the array so later writes to the caller's array do not change the batch.
            this.syncInfo.navs = Arrays.copyOf(navs, navs.length);
            this.startUpload(this.syncInfo);
        }

    }

    /**
     * State of one upload batch: index is the route being sent and count the batch size. The
     * private fields are set only by the enclosing presenter.
     */
    public static class SyncInfo2 {
        private int index;
        private int count;
        private SprintNav[] navs;

        protected SyncInfo2() {
        }

        public int getIndex() {
            return this.index;
        }

        public SprintNav getCurrentNav() {
            // Throws once index reaches count, which happens after the last route succeeds.
            return this.navs[this.index];
        }

        public SprintNav[] getNavs() {
            return this.navs;
        }

        public int getCount() {
            return this.count;
        }
    }
}

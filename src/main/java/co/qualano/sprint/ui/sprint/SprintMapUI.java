/*
 * Lists the device files a sync manager reports, one row per file, and keeps each row's state in
 * step with sync callbacks. The presenter binds the sync service. When a SyncManager is attached,
 * the fragment registers as its listener and asks for the file list. onReadFile rebuilds two maps
 * keyed by file id, one of sync status items and one of row view models. Status and progress
 * callbacks update the status item, and refreshRow then copies its state into the row the binding
 * shows. Pull to refresh asks the presenter for the files and the free memory again.
 */
package co.qualano.sprint.ui.sprint;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import javax.inject.Inject;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.FragmentSprintMapBinding;
import co.qualano.sprint.databinding.ItemSprintMapItemBinding;
import co.qualano.sprint.databinding.sprint.SprintMapItem;
import co.qualano.sprint.databinding.sprint.SprintMapsSyncItem;
import co.qualano.sprint.presenter.sprint.SprintMapPresenter;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.SprintMapView;

import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.SyncListener;
import im.evrolio.lib.devices.core.sync.SyncManager;

/**
 * The maps of a Sprint ("EXTRA_DEVICE_ADDRESS"): the maps the device holds and the ones it can
 * get, one row each. Tapping a map the device lacks sends it; a long press deletes it from the
 * device.
 */
public class SprintMapUI extends DaggerFragment implements SprintMapView, SyncListener {

    @Inject
    SprintMapPresenter presenter;

    /**
     * Set in onCreateView; the callbacks below use it without null checks.
     */
    private FragmentSprintMapBinding binding;
    private SyncManager syncManager;
    /**
     * Sync state per file id; rows holds the matching view models. Both are cleared and refilled
     * together on each file list, so an id is in both or in neither.
     */
    private final LongSparseArray<SprintMapsSyncItem> statuses = new LongSparseArray<>();
    private final LongSparseArray<SprintMapItem> rows = new LongSparseArray<>();

    @Override
    public String getAddress() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("EXTRA_DEVICE_ADDRESS") : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sprint_map, container, false);
        // Until the first file list arrives, the screen shows itself as not initialized and as
        // holding no map on the device.
        binding.setIsInitialized(false);
        binding.setHasMapInDevice(false);
        binding.setOnRefreshListener(() -> {
            binding.setRefreshing(true);
            presenter.requestFiles();
            presenter.requestRemainingMemory();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays on until onReadFile turns it off.
        binding.setRefreshing(true);
        presenter.bindSyncService();
        presenter.requestRemainingMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed first. The presenter then unbinds, told whether a sync is
        // running, and is destroyed.
        if (syncManager != null) {
            syncManager.unregisterSyncListener(this);
        }
        presenter.unbindSyncService(presenter.isSynchronising());
        presenter.destroy();
    }

    @Override
    public void onAttachedToSyncManager(SyncManager syncManager) {
        // The manager is kept for sync states and taps. A null manager is stored but is neither
        // registered nor asked for files.
        this.syncManager = syncManager;
        if (syncManager != null) {
            syncManager.registerSyncListener(this);
            syncManager.readFileList();
        }
    }

    @Override
    public void onDetachedFromSyncManager(SyncManager syncManager) {
        if (syncManager != null) {
            syncManager.unregisterSyncListener(this);
        }
        // Cleared so that taps and later file lists stop using the detached manager, and states
        // read in onReadFile fall back to 0.
        this.syncManager = null;
    }

    @Override
    public void onRemainingMemory(long remainingSize) {
        // Shows the remaining byte count as a human-readable size for the current locale.
        binding.setRemainingMemory(Formatter.formatFileSize(requireContext(), remainingSize));
    }

    @Override
    public void onReadFile(List deviceFiles) {
        binding.setRefreshing(false);
        binding.setIsInitialized(true);
        // Old views and both maps are dropped first, so a new list replaces the old one rather
        // than adding to it; a null list leaves the screen empty.
        binding.ctMapItems.removeAllViews();
        statuses.clear();
        rows.clear();
        boolean hasMapInDevice = false;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Object element : deviceFiles != null ? deviceFiles : java.util.Collections.emptyList()) {
            DeviceFile file = (DeviceFile) element;
            SprintMapsSyncItem status = new SprintMapsSyncItem();
            status.setDeviceFile(file);
            // Without an attached manager, every file gets status 0.
            status.setStatus(syncManager != null ? syncManager.getSyncState(file.getId()) : 0);
            // Becomes true as soon as one file is fully synced; for example, two files, one
            // syncing and one synced, give true.
            hasMapInDevice |= status.getStatus() == DeviceFileStatus.STATUS_SYNCED.getStatus();
            SprintMapItem row = new SprintMapItem();
            row.setId(file.getId());
            // The title is read from the status item after its device file has been set.
            row.setTitle(status.getTitle());
            statuses.put(file.getId(), status);
            rows.put(file.getId(), row);
            // Fills the row from its status before its view is inflated and bound.
            refreshRow(file.getId());

            ItemSprintMapItemBinding item = ItemSprintMapItemBinding.inflate(inflater, binding.ctMapItems, true);
            item.setViewModel(row);
            item.getRoot().setOnClickListener(v -> {
                // A tap starts a sync only for a row not yet synced, only while a manager is
                // attached and only when no sync is running; otherwise it does nothing.
                if (syncManager != null && Boolean.TRUE.equals(row.getUnsynced()) && !syncManager.isSynchronising()) {
                    syncManager.sync(file);
                }
            });
            item.getRoot().setOnLongClickListener(v -> {
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.device_sprint_delete_map)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> presenter.delete(file.getId()))
                        .show());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        binding.setHasMapInDevice(hasMapInDevice);
    }

    /**
     * Copies a status item into its row; ids missing from either map are ignored. Any status other
     * than synced marks the row unsynced, so a row that is syncing is both syncing and unsynced.
     */
    private void refreshRow(long id) {
        SprintMapsSyncItem status = statuses.get(id);
        SprintMapItem row = rows.get(id);
        if (status == null || row == null) {
            return;
        }
        row.setSyncing(status.getStatus() == DeviceFileStatus.STATUS_SYNCING.getStatus());
        row.setUnsynced(status.getStatus() != DeviceFileStatus.STATUS_SYNCED.getStatus());
        row.setProgress(status.getProgressInt());
        row.setStatusTextColor(status.getStatusTextColor());
        row.setStatusText(status.getStatusText());
    }

    @Override
    public void onSyncStatus(DeviceFile file, int status, String message) {
        // Updates for files not in the current list are skipped.
        SprintMapsSyncItem item = statuses.get(file.getId());
        if (item != null) {
            item.setStatus(status);
            refreshRow(file.getId());
        }
        // A finished sync reads the free memory again.
        if (status == DeviceFileStatus.STATUS_SYNCED.getStatus()) {
            presenter.requestRemainingMemory();
        }
    }

    @Override
    public void onProgressUpdate(DeviceFile file, float progress) {
        SprintMapsSyncItem item = statuses.get(file.getId());
        if (item != null) {
            item.setProgress(progress);
            refreshRow(file.getId());
        }
    }

    @Override
    public void onDeviceStatus(byte deviceStatus) {
    }
}

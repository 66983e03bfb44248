/*
 * Shows a list of device files in a RecyclerView, binding each row through data binding to a
 * DeviceSyncItem that holds the file and its sync status. Items are cached by file id in syncItems
 * and reused, being reset and refilled on each bind. setDeviceFiles must run before the list is
 * shown, because getItemCount and onBindViewHolder read deviceFiles and syncItems without null
 * checks. setSyncManager only affects statuses computed on later binds.
 */
package co.qualano.sprint.adapter.sprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ItemWorkoutXossGBinding;
import co.qualano.sprint.databinding.sprint.DeviceSyncItem;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.FitDeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.SyncManager;

import java.util.ArrayList;
import java.util.List;

import filesync.FileSyncUtils;

public class XossGWorkoutAdapter extends RecyclerView.Adapter<XossGWorkoutAdapter.ViewHolder> {
    /**
     * Stays null until setSyncManager is called; while null, a row whose path is valid gets status
     * -1.
     */
    protected SyncManager syncManager;

    List<FitDeviceFile> deviceFiles;
    /**
     * Filled lazily in onBindViewHolder, so getDeviceSyncItem returns null for a file whose row
     * has not been bound yet.
     */
    protected LongSparseArray<DeviceSyncItem> syncItems;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_workout_xoss_g, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceFile df = deviceFiles.get(position);
        DeviceSyncItem syncItem = syncItems.get(df.getId());
        if (syncItem == null) {
            syncItem = makeSyncItem(df);
            syncItems.put(df.getId(), syncItem);
        }

        // The cached item may still hold values from an earlier bind, so it is cleared before this
        // file and its status are set.
        syncItem.reset();
        syncItem.setDeviceFile(df);
        int status = DeviceFileStatus.STATUS_NONE.getStatus();

        if (FileSyncUtils.isPathValid(df.getPath())) {
            // has path: ask the sync manager for the state, -1 when there is none
            SyncManager manager = syncManager;
            if (manager != null) {
                status = manager.getSyncState(df.getId());
            } else {
                status = -1;
            }
        }
        syncItem.setStatus(status);

        ItemWorkoutXossGBinding binding = holder.getBinding();
        binding.setSyncItem(syncItem);
        // Applies the binding now, so a recycled row shows this file before the bind returns
        // rather than on a later frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return deviceFiles.size();
    }

    public void clear() {
        // Empties the list object the caller passed to setDeviceFiles, since that reference is
        // stored, not copied.
        if (deviceFiles != null) {
            deviceFiles.clear();
        }
        if (syncItems != null) {
            syncItems.clear();
        }
        notifyDataSetChanged();
    }

    protected DeviceSyncItem makeSyncItem(DeviceFile df) {
        return new DeviceSyncItem();
    }

    public List<FitDeviceFile> getDeviceFiles() {
        // Returns a new list, so adding to or removing from it leaves the adapter's rows
        // unchanged.
        List<FitDeviceFile> list = new ArrayList<>();
        for (DeviceFile df : deviceFiles) {
            list.add((FitDeviceFile) df);
        }
        return list;
    }

    public DeviceSyncItem getDeviceSyncItem(long id) {
        return syncItems != null ? syncItems.get(id) : null;
    }

    public void setDeviceFiles(List<FitDeviceFile> deviceFiles) {
        this.deviceFiles = deviceFiles;
        if (syncItems != null) {
            syncItems.clear();
        }
        syncItems = new LongSparseArray<>();
        notifyDataSetChanged();
    }

    public void setSyncManager(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        ItemWorkoutXossGBinding binding;

        public ItemWorkoutXossGBinding getBinding() {
            return binding;
        }
    }

}

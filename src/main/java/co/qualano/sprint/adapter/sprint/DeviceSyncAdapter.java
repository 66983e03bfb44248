/*
 * Shows device files in a RecyclerView, one data-bound row per file. Long-pressing a row opens a
 * context menu, and tapping its status text forwards that file to the registered EventListener.
 * setDeviceFiles supplies the list and starts an empty cache of DeviceSyncItem models keyed by
 * file id. onBindViewHolder fills or reuses that cache and sets each item's status from the
 * SyncManager, or STATUS_NONE when the file's path doesn't exist. Subclasses override makeSyncItem
 * to choose the model type.
 */
package co.qualano.sprint.adapter.sprint;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ItemDeviceSyncFileBinding;
import co.qualano.sprint.databinding.sprint.DeviceSyncItem;

import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.SyncManager;

import java.util.Iterator;
import java.util.List;

import filesync.FileSyncUtils;

public class DeviceSyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnCreateContextMenuListener {

    /**
     * Kept by reference. delete removes entries through this list's iterator, so the caller's list
     * changes too and must support removal.
     */
    protected List<DeviceFile> deviceFiles;

    /**
     * Maps file id to model, so a file keeps one DeviceSyncItem across rebinds. It is replaced by
     * an empty map on every setDeviceFiles.
     */
    protected LongSparseArray<DeviceSyncItem> syncItems;

    protected SyncManager syncManager;

    private EventListener eventListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_device_sync_file, parent, false);
        RecyclerView.ViewHolder holder = new DeviceSyncViewHolder(view);
        // Setting the adapter on each row is what makes a long press build menu_device_sync_item
        // through onCreateContextMenu.
        holder.itemView.setOnCreateContextMenuListener(this);
        return holder;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        (new MenuInflater(v.getContext())).inflate(R.menu.menu_device_sync_item, menu);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceSyncViewHolder viewHolder = (DeviceSyncViewHolder) holder;
        final DeviceFile deviceFile = deviceFiles.get(position);
        // Looks up by file id rather than by position, so the same model survives reordering. A
        // miss creates one through makeSyncItem.
        DeviceSyncItem item = syncItems.get(deviceFile.getId());
        if (item == null) {
            item = makeSyncItem(deviceFile);
            syncItems.put(deviceFile.getId(), item);
        }
        item.reset();
        item.setDeviceFile(deviceFile);
        int status;
        // A file missing at its path shows STATUS_NONE whatever the SyncManager holds. An existing
        // file takes the manager's state for its id, or -1 when no manager is set.
        if (FileSyncUtils.fileExists(deviceFile.getPath())) {
            status = syncManager != null ? syncManager.getSyncState(deviceFile.getId()) : -1;
        } else {
            status = DeviceFileStatus.STATUS_NONE.getStatus();
        }
        item.setStatus(status);

        ItemDeviceSyncFileBinding binding = viewHolder.getBinding();
        // A fresh listener per bind captures this row's deviceFile, so a tap on a recycled holder
        // forwards the file shown now. With no EventListener set, the tap is ignored.
        binding.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onSync(deviceFile);
                }
            }
        });
        binding.setSyncItem(item);
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows the previous file's values.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count stays 0 until setDeviceFiles runs, so no row binds before syncItems exists.
        return deviceFiles != null ? deviceFiles.size() : 0;
    }

    public interface EventListener {
        void onSync(DeviceFile item);
    }

    public void setClickListener(EventListener listener) {
        eventListener = listener;
    }

    public void setSyncManager(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    public void setDeviceFiles(List<DeviceFile> deviceFiles) {
        this.deviceFiles = deviceFiles;
        if (syncItems != null) {
            syncItems.clear();
        }
        this.syncItems = new LongSparseArray<>();
        this.notifyDataSetChanged();
    }

    public DeviceSyncItem getDeviceSyncItem(long id) {
        // Returns null before setDeviceFiles and for files not yet bound, since models are only
        // created in onBindViewHolder.
        return syncItems != null ? syncItems.get(id) : null;
    }

    public DeviceFile getDeviceFileByPosition(int position) {
        if (deviceFiles != null && position < deviceFiles.size()) {
            return deviceFiles.get(position);
        } else {
            return null;
        }
    }

    public List<DeviceFile> getDeviceFiles() {
        return deviceFiles;
    }

    protected DeviceSyncItem makeSyncItem(DeviceFile deviceFile) {
        return new DeviceSyncItem();
    }

    public class DeviceSyncViewHolder extends RecyclerView.ViewHolder {

        ItemDeviceSyncFileBinding binding;

        public DeviceSyncViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ItemDeviceSyncFileBinding getBinding() {
            return binding;
        }
    }

    public void delete(long deviceFileId) {
        int pos = 0;
        // pos tracks the adapter position. After each removal it is decremented, so the loop's
        // increment lands on the index the next element now holds. Example: removing matches at
        // indices 1 and 2 of four files notifies position 1 twice. Every entry with the id is
        // removed.
        for (Iterator<DeviceFile> iterator = deviceFiles.iterator(); iterator.hasNext(); pos++) {
            DeviceFile item = iterator.next();
            if (item.getId() == deviceFileId) {
                iterator.remove();
                notifyItemRemoved(pos);
                pos--;
            }
        }
    }
}

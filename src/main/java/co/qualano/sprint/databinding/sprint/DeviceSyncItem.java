/*
 * Wraps one file read from a device as a list row for data binding, turning its sync status,
 * progress and metadata into display text and colours. A row's state is the DeviceFile plus a
 * numeric status and a float progress. setStatus and setProgress raise change notifications for
 * the getters derived from those values, and setDeviceFile refreshes every binding at once.
 * Strings and colours come from the application context.
 */
package co.qualano.sprint.databinding.sprint;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.util.DateUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.utils.ui.SizeFormatter;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.FitDeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFile;

import java.text.MessageFormat;

import filesync.FileSyncUtils;

public class DeviceSyncItem extends BaseObservable {
    private DeviceFile deviceFile;

    private float progress;
    private int status;
    /**
     * The application context is captured when the item is created and is used for colour lookups.
     */
    private Context context = App.get();

    public DeviceSyncItem() {
    }

    public DeviceSyncItem(DeviceFile deviceFile) {
        this.setDeviceFile(deviceFile);
    }

    @Bindable
    public boolean getShowProgressBar() {
        // Only the syncing status shows the progress bar.
        return this.getStatus() == DeviceFileStatus.STATUS_SYNCING.getStatus();
    }

    @Bindable
    public String getSize() {
        // A file that is not a FitDeviceFile, or a null deviceFile, gets no size text.
        FitDeviceFile file = deviceFile instanceof FitDeviceFile ? (FitDeviceFile) deviceFile : null;
        if (null == file) {
            return null;
        }
        // Picks the first positive value among distance, byte size and duration, so a file with a
        // distance never shows its byte size.
        if (file.distance > 0) {
            // Below 1000 the km value keeps up to two decimals, and above it keeps none. A km
            // value of 0.856 prints as "0.86Km" and one of 12.4 prints as "12Km".
            String distance = file.distance < 1000 ?
                    MessageFormat.format("{0,number,#.##}", file.getDistanceInKm()) :
                    MessageFormat.format("{0,number,#}", file.getDistanceInKm());
            return distance + "Km";
        } else if (file.size > 0) {
            return SizeFormatter.formatFileSize(App.get(), file.getSize());
        } else if (file.duration > 0) {
            return DateUtil.timeFormat.format(file.getDuration());
        }
        return null;
    }

    @Bindable
    public String getTitle() {
        FitDeviceFile file = (deviceFile != null && deviceFile instanceof FitDeviceFile) ? (FitDeviceFile) deviceFile : null;
        // A positive start time takes priority over the file name. deviceFile must be set here,
        // because the fallback reads its name.
        return file != null && file.getStartTime() > 0 ? DateUtil.formatDateTime(file.getStartTime()) : this.deviceFile.getName();
    }

    @Bindable
    public String getStatusText() {
        DeviceFileStatus deviceFileStatus = DeviceFileStatus.valueOf(this.status);
        Context context = App.get();
        switch (deviceFileStatus) {
            case STATUS_SYNC_FAIL:
                return context.getString(R.string.str_sync_failed);
            case STATUS_SYNCING:
                // Only the syncing text includes the current progress value.
                return context.getString(R.string.str_sync_import_data_with_percent, getProgress());
            case STATUS_SYNCED:
                return context.getString(R.string.str_sync_already_exists);
            case STATUS_SYNC_PENDING:
                return context.getString(R.string.str_sync_pending);
            default:
                // Any status without its own case, such as none, falls back to checking whether
                // the file's path is already synced locally.
                return FileSyncUtils.isSynced(deviceFile.getPath()) ? context.getString(R.string.str_sync_already_exists) : context.getString(R.string.str_sync_new_record);
        }
    }

    @Bindable
    public Integer getStatusTextColor() {
        // An already-synced path shows blue whatever the status. Otherwise syncing, synced and
        // pending show blue, and every other status, such as a failure, shows red.
        if (FileSyncUtils.isSynced(deviceFile.getPath())) {
            return ContextCompat.getColor(App.get(), R.color.common_blue);
        }
        DeviceFileStatus deviceFileStatus = DeviceFileStatus.valueOf(this.status);
        switch (deviceFileStatus) {
            case STATUS_SYNCING:
            case STATUS_SYNCED:
            case STATUS_SYNC_PENDING:
                return ContextCompat.getColor(context, R.color.common_blue);
            default:
                return ContextCompat.getColor(context, R.color.common_red);
        }
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
        // Raises each property id that depends on status, so the bar, text and colour refresh
        // together.
        notifyPropertyChanged(194);
        notifyPropertyChanged(195);
        notifyPropertyChanged(196);
        notifyPropertyChanged(183);
    }

    public DeviceFile getDeviceFile() {
        return deviceFile;
    }

    public void setDeviceFile(DeviceFile deviceFile) {
        this.deviceFile = deviceFile;
        // notifyChange refreshes all bindings, because most getters read deviceFile.
        notifyChange();
    }

    public Long getFileId() {
        // Returns -1 when no file is set.
        return deviceFile != null ? deviceFile.getId() : -1L;
    }

    @Bindable
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Progress feeds both the percentage and the syncing status text, so several ids are
        // raised.
        notifyPropertyChanged(164);
        notifyPropertyChanged(166);
        notifyPropertyChanged(195);
    }

    @Bindable
    public int getProgressInt() {
        // Rounds up and caps at 100, so 0.2 gives 1 and 100.5 gives 100.
        return (int) Math.min(100, Math.ceil(progress));
    }

    public void reset() {
        // Clears the row for reuse without raising any notification. Callers that need the views
        // redrawn must call a setter or notifyChange afterwards.
        status = DeviceFileStatus.STATUS_NONE.getStatus();
        deviceFile = null;
        progress = 0f;
    }
}

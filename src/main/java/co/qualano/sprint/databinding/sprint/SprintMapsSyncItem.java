/*
 * Turns the sync state of one device map file into the text, colour, progress-bar flag and title
 * that a bound list row shows. Each getter re-reads the status and the file from the inherited
 * item state on every call, so the results follow the latest status. The status is looked up as a
 * DeviceFileStatus, and each case picks a string or colour resource that is resolved through the
 * application context.
 */
package co.qualano.sprint.databinding.sprint;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.util.TextUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.utils.ui.SizeFormatter;

import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.sprint.entity.SprintMaps;

public class SprintMapsSyncItem extends DeviceSyncItem {

    /**
     * Supplies no separate size text, because getTitle already appends the formatted file size.
     */
    @Override
    public String getSize() {
        return null;
    }

    /**
     * Returns null when the status lookup gives null or no file is attached. Otherwise the syncing
     * and downloading states embed the current progress in their string, and any status not listed
     * falls to the add-map text.
     */
    @Override
    public String getStatusText() {
        DeviceFileStatus s = DeviceFileStatus.valueOf(getStatus());
        DeviceFile file = getDeviceFile();
        if (s == null || file == null) {
            return null;
        }

        // Maps without a download URL show no status
        if (file instanceof SprintMaps) {
            SprintMaps sprintMaps = (SprintMaps) file;
            if (TextUtils.isEmpty(sprintMaps.getUrl())) {
                return null;
            }
        }

        Context app = App.get();
        int status;
        switch (s) {
            case STATUS_SYNC_PENDING:
                status = R.string.str_sync_pending;
                break;

            case STATUS_SYNCED:
                status = R.string.str_sync_already_exists;
                break;

            case STATUS_SYNC_FAIL:
                status = R.string.device_sprint_map_sync_again;
                break;

            case STATUS_SYNCING:
                return app.getString(R.string.str_sync_import_data_with_percent, getProgress());

            case STATUS_DOWNLOADING:
                return app.getString(R.string.str_sync_device_downloading, getProgress());


            case STATUS_DOWNLOAD_FAIL:
                status = R.string.str_sync_device_download_fail;
                break;

            default:
                status = R.string.str_sync_device_maps_add;
                break;

        }
        return app.getString(status);
    }

    /**
     * Synced gives light grey, the in-progress and pending states give blue, either failure gives
     * red, and anything else gives dark grey. getColor resolves the chosen resource into an ARGB
     * int.
     */
    @Override
    public Integer getStatusTextColor() {
        DeviceFileStatus s = DeviceFileStatus.valueOf(getStatus());
        if (s == null) {
            return null;
        }

        int color;
        switch (s) {
            case STATUS_SYNCED:
                color = R.color.font_grey_light;
                break;

            case STATUS_SYNCING:
            case STATUS_DOWNLOADING:
            case STATUS_SYNC_PENDING:
                color = R.color.common_blue;
                break;

            case STATUS_SYNC_FAIL:
            case STATUS_DOWNLOAD_FAIL:
                color = R.color.common_red;
                break;

            default:
                color = R.color.font_grey_dark;

        }
        return ContextCompat.getColor(App.get(), color);
    }

    /**
     * True only while downloading or syncing, the same two states whose status text carries a
     * percentage.
     */
    @Override
    public boolean getShowProgressBar() {
        int status = getStatus();
        return status == DeviceFileStatus.STATUS_DOWNLOADING.getStatus()
                || status == DeviceFileStatus.STATUS_SYNCING.getStatus();
    }

    /**
     * Joins the capitalised English map name and the formatted file size with a hyphen. A file
     * that is not a SprintMaps starts from an empty name.
     */
    @Override
    public String getTitle() {
        DeviceFile file = getDeviceFile();
        String title = "";
        if (file != null && file instanceof SprintMaps) {
            SprintMaps sprintMaps = (SprintMaps) file;
            title = sprintMaps.getNameEn();
        }

        return TextUtil.capitalizeWords(title) + "-" + SizeFormatter.formatFileSize(getDeviceFile().getSize());
    }
}

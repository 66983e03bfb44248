/*
 * Syncs workout files from a device through a DeviceController found by address, and registers
 * itself as that controller's CommandListener so all results come back through the callbacks.
 * readFileList publishes a cached filelist.txt from workDir or asks the device for a fresh list.
 * The received list is parsed into FitDeviceFile entries, sorted newest first. A downloaded file
 * is matched to its list entry by name and handed to onFitReceived for FIT decoding. Delete
 * results arrive in onCmdStatus under command code 13. Once release clears the controller,
 * requests to the device do nothing.
 */
package im.evrolio.lib.devices.sprint.sync;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;
import ble.ymodem.FrameUtils;

import im.evrolio.lib.devices.core.sync.BaseSyncManager;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.FitDeviceFile;
import im.evrolio.lib.devices.sprint.XossDeviceFile;
import im.evrolio.lib.devices.sync.FitDeviceSync;
import im.evrolio.lib.devices.sync.FitTransfer;

import device.ControllerFactory;
import device.DeviceCache;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Xoss设备数据同步管理器。
 *
 */
public abstract class XossFileSync extends FitDeviceSync implements CommandListener {

    /**
     * Only used to look up the controller; it never changes after construction.
     */
    private String address;
    /**
     * Directory where the cached filelist.txt is looked up.
     */
    private String workDir;

    /**
     * Null when the factory has no controller for the address or after release, so each method
     * checks it before use.
     */
    private DeviceController controller;

    public XossFileSync(String address, String workDir) {
        this.address = address;
        this.workDir = workDir;

        // Runs during construction, so an override sees subclass fields that are not yet assigned.
        initController();
    }

    protected void initController() {
        // With no controller, no listener is registered and no callbacks ever reach this object.
        controller = ControllerFactory.getController(address);
        if (controller != null)
            controller.addListener(this);
    }

    @Override
    protected boolean syncImpl(DeviceFile deviceFile) {
        // Returning false makes FitDeviceSync.onSync mark the file as failed.
        if (controller == null) {
            return false;
        }
        // Only starts the download. The file arrives later in onFileReceived, and a failure
        // arrives in onCmdStatus with command code 5.
        controller.download(deviceFile.getName());
        return true;
    }

    @Override
    public boolean sync(String id) {
        return false;
    }

    @Override
    public boolean resync(DeviceFile deviceFile) {
        return false;
    }

    @Override
    public void delete(long id) {
        // The outcome comes back in onCmdStatus, where the file is found again by name.
        DeviceFile file = getDeviceFileById(id);
        if (file == null) return;
        if (controller == null) return;
        controller.delete(file.getName());
    }

    @Override
    public void delete(String name) {
        // Null or empty names are ignored, so no request is sent for them.
        if (name == null || name.isEmpty())
            return;

        if (controller != null) {
            controller.delete(name);
        }
    }

    @Override
    public void readFileList() {
        // A filelist.txt left in workDir can answer the request without talking to the device.
        File filelist = new File(workDir, "filelist.txt");
        if (filelist.exists()) {
            List<DeviceFile> files = convertToDeviceFiles(filelist.getAbsolutePath());
            long length1 = getDeviceFiles() != null ? getDeviceFiles().size() : -1;
            long length = filelist.length();
            if (length1 == length) {
                // On this path the cached list is stored and published, and no request reaches the
                // device.
                setDeviceFiles(files);
                notifyDeviceFiles(files);
                return;
            }
        }
        // Nothing is requested once the controller has been released.
        if (controller != null)
            controller.requestFileList();
    }

    @Override
    public void release() {
        // The base release runs first and clears the FIT pipeline and current file. The listener
        // is then detached so no late callback acts on released state.
        super.release();

        if (controller != null) {
            controller.removeListener(this);
            controller = null;
        }
    }

    @Override
    public void abort() {
        if (controller != null) {
            controller.abort();
        }
    }

    @Override
    public void abortAll() {
        // Stops the running transfer and also drops every file still waiting to be synced.
        abort();
        clearPendingFiles();
    }

    /**
     * Returns null when DeviceCache cannot parse the listing, and callers pass that null straight
     * on. Each entry gets a fresh id from generateSeq, so ids from one parse do not match those
     * from another.
     */
    protected List<DeviceFile> convertToDeviceFiles(String filePath) {
        File file = new File(filePath);
        List<XossDeviceFile> xossFiles = DeviceCache.parseFileList(file.getParent(), file.getAbsolutePath());
        if (xossFiles == null) return null;

        List<DeviceFile> files = new ArrayList<>();
        Date date;
        // Built per call in the default locale, for 14-digit names such as 20230101120000.
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        for (XossDeviceFile df : xossFiles) {
            // Reset on every pass so a failed parse yields a start time of 0 instead of the
            // previous entry's date.
            date = null;
            try {
                String fileName = df.getName();
                // Names are expected as a timestamp plus extension, e.g. "20230101120000.fit"
                // gives 2023-01-01 12:00:00 local time. A name with no dot is read whole.
                int dot = fileName.lastIndexOf(".");
                date = format.parse(dot >= 0 ? fileName.substring(0, dot) : fileName);
            } catch (ParseException e) {
            }
            FitDeviceFile fit = new FitDeviceFile();
            // A new sequence id on every parse, and later lookups by id use this value.
            fit.setId(BaseSyncManager.generateSeq());
            fit.setSize(df.getSize());
            // Unparsable names get start time 0 and so sort after every file with a later parsed
            // time.
            fit.setStartTime(date != null ? date.getTime() : 0);
            fit.setName(df.getName());
            fit.setPath(df.getPath());
            files.add(fit);
        }

        // sort desc
        Collections.sort(files, new Comparator<DeviceFile>() {
            @Override
            public int compare(DeviceFile o1, DeviceFile o2) {
                return compareByStartTime(o1, o2);
            }

            public int compareByStartTime(DeviceFile d1, DeviceFile d2) {
                // The cast holds because every entry was built as a FitDeviceFile above. Start
                // times are compared in whole seconds as int.
                int st1 = (int) (((FitDeviceFile) d1).getStartTime() / 1000);
                int st2 = (int) (((FitDeviceFile) d2).getStartTime() / 1000);
                // Descending order: with st1 = 100 and st2 = 200 the result is 100, so the newer
                // o2 sorts first.
                return st2 - st1;
            }
        });

        return files;
    }

    @Override
    public void onCmdStatus(CommandFrame frame, int status, byte[] data) {
        // For file commands the frame data is the file name, and it is used to tell a list request
        // from a per-file one.
        String filename = FrameUtils.dataAsString(frame);
        // With no frame, the code falls back to 1, which matches neither branch below. Only the
        // status-3 and file-list checks then apply.
        byte cmdCode = frame != null ? frame.getCmd() : 1;
        // Status 3 is forwarded as a device status whatever the command.
        if (status == 3) {
            notifyDeviceStatus((byte) 0xAC);
        }
        // A failed list request publishes a null list so the readFileList caller still gets an
        // answer. A successful list is handled in onFileReceived instead.
        if (DeviceCache.isFileList(filename)) {
            if (status != 0) {
                notifyDeviceFiles(null);
            }
            return;
        }

        DeviceFile fit;
        // Only assigned and used in the delete branch.
        int syncStatus;
        // Only download failures are handled here. A successful download finishes through
        // onFileReceived and the FIT decode.
        if (cmdCode == 5) {
            fit = getCurrentDeviceFile();
            if (fit == null) return;
            if (status != 0) {
                // error
                notifySyncStatus(fit, DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());
            }
        } else if (cmdCode == 13) {
            // Delete results are matched by name, because the frame carries only the file name.
            fit = getDeviceFileByName(filename);
            if (fit == null) return;

            if (status == 0) {
                // Removed from the list before listeners hear STATUS_DELETED, so they see the
                // updated list.
                removeById(fit.getId());
                syncStatus = DeviceFileStatus.STATUS_DELETED.getStatus();
            } else {
                syncStatus = DeviceFileStatus.STATUS_DELETE_FAIL.getStatus();
            }
            notifySyncStatus(fit, syncStatus);
        }
    }

    @Override
    public void onProgressUpdate(CommandFrame frame, float progress) {
        // Progress is reported only for download commands while a current file exists.
        DeviceFile file = getCurrentDeviceFile();
        if (file == null) return;

        if (frame.getCmd() == 5)
            notifyProgressUpdate(file, progress);
    }

    @Override
    public void onFileReceived(String path) {
        // A received file list replaces the stored list and is published. Any other file goes to
        // FIT decoding.
        if (DeviceCache.isFileList(path)) {
            List<DeviceFile> files = convertToDeviceFiles(path);
            setDeviceFiles(files);
            notifyDeviceFiles(files);
        } else {
            // Only the bare file name is used to find the matching list entry.
            String fileId = new File(path).getName();
            // When no entry matches, this pooled transfer is left unused and nothing is reported.
            FitTransfer transfer = FitTransfer.obtain();
            DeviceFile file = getDeviceFileByName(fileId);
            if (file != null) {
                transfer.setTransferId(file.getId());
                // Setting the path stops FitManager.enqueue from building its default path under
                // the target dir.
                transfer.setPath(path);
                onFitReceived(transfer);
            }
        }
    }

    @Override
    public String getPath(long fileId) {
        // Returns the path stored on the listed entry, or null for an unknown id.
        DeviceFile file = getDeviceFileById(fileId);
        return file != null ? file.getPath() : null;
    }

    @Override
    public int getSyncState(long fileId) {
        // A file the base reports as synced but that isSynchronised rejects is downgraded to
        // STATUS_NONE. Listeners are told of the change.
        int status = super.getSyncState(fileId);
        if (!isSynchronised(fileId) && DeviceFileStatus.STATUS_SYNCED.getStatus() == status) {
            status = DeviceFileStatus.STATUS_NONE.getStatus();

            DeviceFile deviceFile = getDeviceFileById(fileId);
            if (deviceFile != null)
                notifySyncStatus(deviceFile, status);
        }
        return status;
    }
}

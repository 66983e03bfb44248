/*
 * Abstract sync manager that runs one device file at a time through a FIT decode pipeline. onSync
 * asks the subclass's syncImpl to start a transfer and records the file as current. The subclass
 * then hands the finished file to onFitReceived, which starts the FitProcessor and queues the file
 * on FitManager. FitManager calls back onSport, onMesg and onError on its worker thread. A null
 * message from onMesg marks the end of a file. A synced or failed status swaps the current file
 * for the result of pop(). init must run before received files can be decoded; without it, each
 * one is marked failed.
 */
package im.evrolio.lib.devices.sync;

import com.garmin.fit.Mesg;
import com.garmin.fit.SessionMesg;

import im.evrolio.lib.devices.core.sync.BaseSyncManager;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;

import java.io.File;

/**
 * 抽象FIT解析设备同步管理器。
 *
 */
public abstract class FitDeviceSync extends BaseSyncManager implements FitManager.Listener {

    /**
     * Both set by init. The manager is null before init and after release.
     */
    protected FitManager fitManager;
    protected FitProcessor fitProcessor;
    /**
     * While non-null, isSynchronising reports true even if the base class does not.
     */
    private DeviceFile currentDeviceFile;

    public DeviceFile getCurrentDeviceFile() {
        return currentDeviceFile;
    }

    @Override
    public void release() {
        super.release();
        if (fitManager != null) {
            fitManager.release();
            fitManager = null;
        }
        currentDeviceFile = null;
    }

    @Override
    public boolean isSynchronising() {
        return super.isSynchronising() || currentDeviceFile != null;
    }

    @Override
    protected void notifySyncStatus(DeviceFile deviceFile, int syncStatus, String file, boolean result) {
        super.notifySyncStatus(deviceFile, syncStatus, file, result);
        // Codes that valueOf does not recognise reach only the base notification.
        DeviceFileStatus status = DeviceFileStatus.valueOf(syncStatus);
        if (status == null) return;

        switch (status) {
            case STATUS_SYNCED:
            case STATUS_SYNC_FAIL:
                // Only synced and failed end a file, and whatever pop returns becomes the current
                // file.
                currentDeviceFile = pop();
                break;
        }
    }

    @Override
    protected boolean onSync(DeviceFile deviceFile) {

        // True means the transfer started, not that the file has arrived.
        if (syncImpl(deviceFile)) {
            currentDeviceFile = deviceFile;
            notifySyncStatus(currentDeviceFile, DeviceFileStatus.STATUS_SYNCING.getStatus());
            return true;
        }
        // On failure the current file is cleared. The failed notification then runs pop, which
        // replaces it again.
        currentDeviceFile = null;
        notifySyncStatus(deviceFile, DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());
        return false;
    }

    /**
     * Should start the transfer and return false when it cannot.
     */
    protected abstract boolean syncImpl(DeviceFile deviceFile);

    /**
     * Called after decoding ends and before STATUS_SYNCED is sent.
     */
    protected abstract void uploadToServer(DeviceFile deviceFile);

    @Override
    public void onError(FitTransfer transfer, Throwable throwable) {
        throwable.printStackTrace();
        // The transfer id holds the device file id that the subclass set.
        long fileId = transfer.getTransferId();
        DeviceFile deviceFile = getDeviceFileById(fileId);
        if (deviceFile == null) return;

        notifySyncStatus(deviceFile, DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());

        if (transfer.path != null) {
            // The failed file is deleted from disk, so a later retry does not reuse a bad
            // download.
            File file = new File(transfer.path);
            if (file.exists()) file.delete();
        }
    }

    @Override
    public void onSport(FitTransfer transfer, SessionMesg sport) {
        if (fitProcessor != null)
            fitProcessor.onSport(sport);
    }

    @Override
    public void onMesg(FitTransfer transfer, Mesg mesg) {
        // A null message is FitManager's end signal, sent after a full decode or after a tolerated
        // decode error.
        if (mesg == null) {
            long fileId = transfer.getTransferId();
            DeviceFile deviceFile = getDeviceFileById(fileId);

            fitProcessor.onComplete(transfer);
            // The synced notification comes last, so the queue moves on only after the processor
            // and upload have finished.
            uploadToServer(deviceFile);
            notifySyncStatus(deviceFile, DeviceFileStatus.STATUS_SYNCED.getStatus());
        } else {
            fitProcessor.onMesg(mesg);
        }
    }

    @Override
    public void onFitReceived(FitTransfer transfer) {
        long fileId = transfer.getTransferId();
        DeviceFile deviceFile = getDeviceFileById(fileId);
        if (deviceFile == null) return;

        if (fitManager != null && fitProcessor != null) {
            // onStart runs before the transfer is queued, so the processor is ready before
            // messages arrive on the worker thread.
            fitProcessor.onStart(transfer);
            fitManager.enqueue(transfer);
        } else {
            // error
            notifySyncStatus(deviceFile, DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());
        }
    }

    protected void init(String targetDir, FitProcessor fitProcessor) {
        if (fitManager != null) {
            // Releasing the old manager stops its thread and deletes its temp files.
            fitManager.release();
        }
        fitManager = new FitManager(targetDir, this);
        this.fitProcessor = fitProcessor;
    }
}

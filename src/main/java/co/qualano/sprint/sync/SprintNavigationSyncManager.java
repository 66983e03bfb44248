/*
 * Sends route files to a device, only through a YModem controller. The constructor injects a
 * "local" and a "device" lushu model, gives both the device address and chains their
 * subscriptions. readFileList loads the device's routes; success or error reloads the local
 * routes; the local list, minus routes already on the device, becomes the pending DeviceFile list
 * and is announced. Status and progress events from the local model are matched back to
 * DeviceFiles by id or by file name. onSync starts an upload. notifySyncStatus pops on success and
 * clears the queue on failure.
 */
package co.qualano.sprint.sync;

import android.util.Pair;

import co.qualano.sprint.dagger.sprint.SprintInjection;
import co.qualano.sprint.dagger.sprint.SprintNavModel;
import co.qualano.sprint.model.sprint.SprintNavigationLushuModel;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

import ble.ymodem.YModemDevice;
import ble.ymodem.DeviceController;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.FitDeviceFile;
import im.evrolio.lib.devices.core.sync.BaseSyncManager;
import im.evrolio.lib.devices.core.sync.DeviceFile;

import device.ControllerFactory;

import filesync.FileSyncUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SprintNavigationSyncManager extends BaseSyncManager {

    /**
     * Source of route books, of uploads and of the status and progress events.
     */
    @SprintNavModel("local")
    SprintNavigationLushuModel localModel;
    /**
     * Reads the routes already held by the device; lushuToDeviceFiles uses it to skip them.
     */
    @SprintNavModel("device")
    SprintNavigationLushuModel deviceNavigationLushuModel;

    /**
     * Device address, given to both models and used in onSync to look up the controller.
     */
    private String address;

    public SprintNavigationSyncManager(String address) {
        // Must come first: the lines below dereference the injected models.
        SprintInjection.inject(this);

        this.address = address;
        localModel.setAddress(address);
        deviceNavigationLushuModel.setAddress(address);

        // On success or error alike the local list is reloaded, so a failed device read only means
        // no route is skipped on the device's account.
        deviceNavigationLushuModel.subscribeLushu(new Subscriber<List<RouteBook>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                localModel.loadNavigationLushu();
            }

            @Override
            public void onNext(List<RouteBook> lushuList) {
                localModel.loadNavigationLushu();
            }
        });

        localModel.subscribeLushu(new Subscriber<List<RouteBook>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Listeners get a null list when the local load fails.
                notifyDeviceFiles(null);
            }

            @Override
            public void onNext(List<RouteBook> lushuList) {
                List<DeviceFile> list = lushuToDeviceFiles(lushuList);
                // The stored list and the list sent to listeners are separate objects, so a
                // listener changing its list leaves the stored one intact.
                setDeviceFiles(list);
                notifyDeviceFiles(new ArrayList<>(list));
            }
        });

        localModel.subscribeNavigationStatus(new Subscriber<Pair<Long, Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Pair<Long, Integer> pair) {
                long id = pair.first;
                int status = pair.second;
                // Status events for ids not in the current list are dropped.
                DeviceFile deviceFile = getDeviceFileById(id);
                if (deviceFile == null) {
                    return;
                }
                notifySyncStatus(deviceFile, status);
            }
        });

        localModel.subscribeProgressUpdate(new Subscriber<Pair<String, Float>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Pair<String, Float> pair) {
                if (pair == null) {
                    return;
                }

                // The name goes through the override below, so only names ending in ".ro" can
                // match.
                DeviceFile deviceFile = getDeviceFileByName(pair.first);
                if (deviceFile == null) {
                    return;
                }
                notifyProgressUpdate(deviceFile, pair.second);
            }
        });
    }


    /**
     * Skips routes the device already holds. Each file is named serverId + ".ro", for example 1234
     * gives "1234.ro"; getDeviceFileByName depends on that suffix. Its path is the route file the
     * app writes for the route book (SprintNavFileModelImpl.convertAndSaveRoute).
     */
    private List<DeviceFile> lushuToDeviceFiles(List<RouteBook> lushuList) {
        List<DeviceFile> fileList = new ArrayList<>();
        for (RouteBook lushu : lushuList) {
            if (deviceNavigationLushuModel.isExists(lushu.getServerId())) {
                continue;
            }
            FitDeviceFile fitDeviceFile = new FitDeviceFile();
            fitDeviceFile.id = lushu.getServerId();
            fitDeviceFile.name = lushu.getServerId() + ".ro";
            // onSync fails the file unless a file exists at this path.
            fitDeviceFile.path = FileSyncUtils.buildPath("route/direction/sprint/") + fitDeviceFile.name;

            fileList.add(fitDeviceFile);
        }
        return fileList;
    }


    @Override
    public void readFileList() {
        deviceNavigationLushuModel.loadNavigationLushu();
    }

    @Override
    public boolean sync(String fileName) {
        // Syncing by name and resyncing are not supported here; both return false.
        return false;
    }

    @Override
    public boolean resync(DeviceFile deviceFile) {
        return false;
    }

    @Override
    public void abort() {
        // Stops the current upload; the pending queue is left as it is.
        if (localModel != null) {
            localModel.abort();
        }
    }

    @Override
    public void abortAll() {
        abort();
        // Stops the upload first, then drops the queued files.
        clearPendingFiles();
    }

    @Override
    public void delete(long id) {

    }

    @Override
    public void delete(String fileName) {

    }

    @Override
    protected DeviceFile getDeviceFileByName(String name) {
        // For example, "1234.ro" reaches the base lookup, while "1234.fit" or null returns null
        // without a lookup.
        if (name == null || !name.endsWith(".ro")) {
            return null;
        }
        return super.getDeviceFileByName(name);
    }

    @Override
    public String getPath(long id) {
        DeviceFile deviceFile = getDeviceFileById(id);
        return deviceFile != null ? deviceFile.getPath() : null;
    }

    @Override
    public boolean isSynchronised(long id) {
        // Always false; files the device already holds are left out of the list in
        // lushuToDeviceFiles.
        return false;
    }

    @Override
    public boolean isSynchronisingWithMultiFiles() {
        return false;
    }

    @Override
    protected boolean onSync(DeviceFile deviceFile) {
        if (deviceFile == null) {
            return false;
        }
        // Three conditions must all hold: a positive id, an existing file at the path and a YModem
        // controller for the address. For example, id 0 or a missing file ends in SYNC_FAIL.
        if (deviceFile.getId() > 0) {
            String lushuPath = deviceFile.getPath();
            File lushuFile = lushuPath != null ? new File(lushuPath) : null;
            if (lushuFile != null && lushuFile.exists()) {
                DeviceController controller = ControllerFactory.getController(address);
                if (controller != null && controller instanceof YModemDevice) {
                    localModel.upload(lushuPath);
                    // True means the upload started; completion arrives through the navigation
                    // status subscription.
                    return true;
                }
            }
        }

        notifySyncStatus(deviceFile, DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());
        return false;
    }

    @Override
    public void release() {
        super.release();
        // The local model is released after the base class.
        if (localModel != null) {
            localModel.release();
        }
    }

    @Override
    protected void notifySyncStatus(DeviceFile deviceFile, int status, String info, boolean differentTimeZone) {
        // The base class handles the status first; the queue is changed afterwards.
        super.notifySyncStatus(deviceFile, status, info, differentTimeZone);
        DeviceFileStatus syncStatus = DeviceFileStatus.valueOf(status);

        // SYNCED pops the finished file; SYNC_FAIL drops the rest of the queue. Other statuses
        // leave the queue untouched.
        switch (syncStatus) {
            case STATUS_SYNCED:
                pop();
                break;
            case STATUS_SYNC_FAIL:
                clearPendingFiles();
                break;
        }
    }
}

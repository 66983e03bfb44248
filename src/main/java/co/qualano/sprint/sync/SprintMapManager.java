/*
 * Lists the maps offered for a Sprint device and tracks each map's download and sync state by
 * combining three map models: one for the device at the given address, one for a static catalog
 * and one for a server catalog. readFileList loads the models on an RxJava io thread. notifyMaps
 * then fills in display names from the catalogs, publishes the top-level map list and computes a
 * status for every downloadable map in the tree. The models report status and progress back
 * through the SprintMapModel.Callback methods, which look the map up as a DeviceFile and forward
 * it to the base-class listeners. Path-based sync and resync throw UnsupportedOperationException.
 */
package co.qualano.sprint.sync;

import android.content.Context;
import android.text.TextUtils;

import co.qualano.sprint.model.sprint.SprintMapModel;
import co.qualano.sprint.model.sprint.impl.ServerSprintMapsModel;
import co.qualano.sprint.model.sprint.impl.SprintDeviceMapModel;
import co.qualano.sprint.model.sprint.impl.StaticSprintMapsModel;

import ble.ymodem.DeviceController;

import im.evrolio.lib.devices.core.sync.BaseSyncManager;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.util.ArrayList;
import java.util.List;

import device.ControllerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class SprintMapManager extends BaseSyncManager implements SprintMapModel.Callback {

    /**
     * The controller for the address, created once in the constructor; in this class only abort
     * uses it.
     */
    protected DeviceController controller;

    protected SprintMapModel sprintMapModel;
    protected SprintMapModel staticMapModel;
    protected SprintMapModel serverMapModel;

    private String address;

    /**
     * Holds the most recent readFileList load so that a new request can cancel the previous one.
     */
    private Subscription requestMapsSub;

    /**
     * Creates the controller and the three models for one device address and registers this
     * manager as the callback of each model. Status and progress from any of them therefore reach
     * onMapStatus and onProgressUpdate.
     */
    public SprintMapManager(Context context, String address) {

        this.controller = ControllerFactory.create(address);
        this.address = address;

        sprintMapModel = new SprintDeviceMapModel(context, address);
        staticMapModel = new StaticSprintMapsModel(context);
        serverMapModel = new ServerSprintMapsModel(context);

        sprintMapModel.setCallback(this);
        serverMapModel.setCallback(this);
        staticMapModel.setCallback(this);
    }

    /**
     * Flattens each top-level entry into its downloadable descendants through getAvailableMaps
     * with an effectively unlimited level. Returns null for null input and an empty list for an
     * empty one.
     */
    private List<SprintMaps> expandMaps(List<SprintMaps> maps) {
        if (maps != null) {
            List<SprintMaps> tmpMaps = new ArrayList<>();
            List<SprintMaps> tmpChildrenMaps = null;
            for (SprintMaps cmaps : maps) {
                tmpChildrenMaps = getAvailableMaps(Integer.MAX_VALUE, cmaps);
                if (tmpChildrenMaps != null) {
                    tmpMaps.addAll(tmpChildrenMaps);
                }
            }

            return tmpMaps;
        } else {
            return null;
        }
    }

    /**
     * maps must be non-null. notifyMaps passes the result of expandMaps, which is non-null there
     * because its input was non-null.
     */
    private void initSprintMapsStatus(List<SprintMaps> maps) {
        for (SprintMaps cmaps : maps) {
            updateMapsStatus(cmaps);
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
        // Stops the controller's current transfer before dropping the queued files.
        abort();
        clearPendingFiles();
    }

    @Override
    public void delete(long id) {
        sprintMapModel.deleteById(id);
    }

    @Override
    public void delete(String name) {

    }

    /**
     * Recursively collects currentMaps and its descendants that have a non-empty URL, each as a
     * new SprintMaps built only from name, English name, id, size and version. Returns null when
     * currentMaps is null or mapLevel is not positive. mapLevel is decremented before each child,
     * so siblings share one budget. With mapLevel 2 and three children, the first child is
     * searched with 1 and the others with 0 and -1, which return null.
     */
    public List<SprintMaps> getAvailableMaps(int mapLevel, SprintMaps currentMaps) {
        if (currentMaps == null || mapLevel <= 0)
            return null;

        List<SprintMaps> result_maps = new ArrayList<>();
        List<SprintMaps> children_maps = currentMaps.getMaps();
        List<SprintMaps> tmp_children_maps = null;
        if (!TextUtils.isEmpty(currentMaps.getUrl())) {
            result_maps.add(new SprintMaps(currentMaps.getName(), currentMaps.getNameEn(), currentMaps.getId(),
                    currentMaps.getSize(), currentMaps.getVersion()));

        }

        if (children_maps != null) {
            for (SprintMaps cmaps : children_maps) {
                mapLevel--;
                tmp_children_maps = getAvailableMaps(mapLevel, cmaps);
                if (tmp_children_maps != null) {
                    result_maps.addAll(tmp_children_maps);
                }
            }
        }

        return result_maps;
    }

    @Override
    protected DeviceFile getDeviceFileById(long id) {
        // Lookup order is server, device, static, then the base class; the first non-null result
        // wins, so server metadata shadows the others for the same id.
        DeviceFile res = serverMapModel.getSprintMapById(id);
        if (res == null) {
            res = sprintMapModel.getSprintMapById(id);
        }
        if (res == null) {
            res = staticMapModel.getSprintMapById(id);
        }
        if (res == null) {
            res = super.getDeviceFileById(id);
        }
        return res;
    }

    @Override
    protected DeviceFile getDeviceFileByName(String name) {
        // By name the device model is asked first, unlike getDeviceFileById, which starts with the
        // server model.
        DeviceFile res = sprintMapModel.getSprintMapByName(name);
        if (res == null) {
            res = serverMapModel.getSprintMapByName(name);
        }
        if (res == null) {
            res = staticMapModel.getSprintMapByName(name);
        }
        if (res == null) {
            res = super.getDeviceFileByName(name);
        }
        return res;
    }

    @Override
    public String getPath(long id) {
        return staticMapModel.getPath(id);
    }

    @Override
    public boolean isSynchronised(long id) {
        return sprintMapModel.isSynced(id);
    }

    @Override
    public boolean isSynchronising() {
        return false;
    }

    @Override
    public boolean isSynchronisingWithMultiFiles() {
        return false;
    }

    /**
     * Emits the device model's map list once, on an io thread. The static model is loaded first
     * and its exceptions are ignored. A failure in the device model goes to onError instead, and
     * nothing is emitted once the subscriber has unsubscribed.
     */
    protected Observable<List<SprintMaps>> loadSprintMapsFromModels() {
        return Observable.create(new Observable.OnSubscribe<List<SprintMaps>>() {

            @Override
            public void call(Subscriber<? super List<SprintMaps>> subscriber) {
                try {
                    staticMapModel.loadSprintMaps();
                } catch (Exception e) {
                }

                List<SprintMaps> maps;
                try {
                    maps = sprintMapModel.loadSprintMaps();
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }

                if (subscriber.isUnsubscribed()) {
                    return;
                }

                subscriber.onNext(maps);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Gives each device-reported map the name and English name found by id in the server catalog,
     * or else in the static one; maps found in neither keep their names. The top-level list then
     * becomes the device files and each expanded entry gets a status before listeners are told. A
     * null list is passed on to listeners as null.
     */
    protected void notifyMaps(List<SprintMaps> maps) {
        if (maps != null) {
            SprintMaps tmp = null;
            for (SprintMaps cmaps : maps) {
                tmp = serverMapModel.getSprintMapById(cmaps.getId());
                if (tmp == null) {
                    tmp = staticMapModel.getSprintMapById(cmaps.getId());
                    if (tmp == null)
                        continue;
                }
                cmaps.setName(tmp.getName());
                cmaps.setNameEn(tmp.getNameEn());
            }

            List<SprintMaps> expandedMaps = expandMaps(maps);
            List<DeviceFile> files = new ArrayList<>(maps);
            setDeviceFiles(files);
            initSprintMapsStatus(expandedMaps);
            notifyDeviceFiles(files);
        } else {
            notifyDeviceFiles(null);
        }

    }

    @Override
    public void onMapStatus(long mapId, int status) {
        // Resolves the id through getDeviceFileById, so the forwarded file is null when neither
        // the models nor the base class know the id.
        DeviceFile file = getDeviceFileById(mapId);
        notifySyncStatus(file, status);
    }

    @Override
    public void onProgressUpdate(long mapId, float progress) {
        DeviceFile file = getDeviceFileById(mapId);
        notifyProgressUpdate(file, progress);
    }

    @Override
    protected boolean onSync(DeviceFile device) {
        return false;
    }

    @Override
    public void readFileList() {
        // isSynchronising returns false in this class, so this branch runs only in a subclass that
        // overrides it.
        if (isSynchronising()) {
            notifyDeviceFiles(getDeviceFiles());
            return;
        }

        // Cancels any load still running so that only the most recent request reaches notifyMaps.
        if (requestMapsSub != null && !requestMapsSub.isUnsubscribed()) {
            requestMapsSub.unsubscribe();
        }

        requestMapsSub = loadSprintMapsFromModels().subscribe(new Subscriber<List<SprintMaps>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A load failure reaches listeners as a null list.
                if (isUnsubscribed()) {
                    return;
                }

                notifyMaps(null);
            }

            @Override
            public void onNext(List<SprintMaps> sprintMaps) {
                if (isUnsubscribed()) {
                    return;
                }

                notifyMaps(sprintMaps);
            }
        });

    }

    @Override
    public void release() {
        // Base resources are released first, then each model. The fields are then set to null, so
        // methods that use the models must not be called after release.
        super.release();
        if (staticMapModel != null) {
            staticMapModel.release();
        }

        if (serverMapModel != null) {
            serverMapModel.release();
        }

        if (sprintMapModel != null) {
            sprintMapModel.release();
        }

        staticMapModel = null;
        serverMapModel = null;
        sprintMapModel = null;
    }

    @Override
    public boolean resync(DeviceFile file) {
        throw new UnsupportedOperationException("No impl");
    }

    @Override
    public boolean sync(String path) {
        throw new UnsupportedOperationException("No impl");
    }

    /**
     * Derives one map's status from the server download state and the device sync state, checked
     * in this order. Downloaded and synced gives SYNCED, downloaded only gives DOWNLOADED, and
     * downloading gives DOWNLOADING. Otherwise an unsynced map is NONE, or NEED_UPGRADE when the
     * device copy's version is lower than the server's (for example 3 against 4), and a synced map
     * is SYNCED.
     */
    protected void updateMapsStatus(SprintMaps maps) {
        long id = maps.getId();
        DeviceFile file = getDeviceFileById(id);
        DeviceFileStatus status;

        if (serverMapModel.isDownloaded(id)) {
            if (!sprintMapModel.isSynced(id)) {
                status = DeviceFileStatus.STATUS_DOWNLOADED;
            } else {
                status = DeviceFileStatus.STATUS_SYNCED;
            }
        } else if (serverMapModel.isDownloading(id)) {
            status = DeviceFileStatus.STATUS_DOWNLOADING;
        } else if (!sprintMapModel.isSynced(id)) {
            status = DeviceFileStatus.STATUS_NONE;
            SprintMaps preMaps = serverMapModel.getSprintMapById(id);

            SprintMaps cmaps = sprintMapModel.getSprintMapById(id);
            if (cmaps != null && preMaps != null && cmaps.getVersion() < preMaps.getVersion()) {
                status = DeviceFileStatus.STATUS_NEED_UPGRADE;
            }
        } else {
            status = DeviceFileStatus.STATUS_SYNCED;
        }
        // The status is stored through the base class by id, as the status's integer code.
        updateStatus(id, status.getStatus());
    }
}

/*
 * Synchronises sprint maps onto a device one file at a time, driven by map status callbacks.
 * loadSprintMapsFromModels builds the map list on an io thread from the server model, falling back
 * to the static model, and emits it only after the device-side map model has loaded. onSync either
 * pushes an already downloaded map to the device or starts its download, and records it in
 * currentDeviceFile. onMapStatus turns a finished download into a device sync and, on final
 * statuses, replaces currentDeviceFile with whatever the superclass pop() returns.
 */
package co.qualano.sprint.sync;

import android.content.Context;

import co.qualano.sprint.model.sprint.SprintMapModel;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SprintMapSyncManager extends SprintMapManager implements SprintMapModel.Callback {

    /**
     * The file now being downloaded or synced; non-null is what isSynchronising reports as busy.
     * Set by onSync and replaced on a final status in onMapStatus.
     */
    private DeviceFile currentDeviceFile;

    public SprintMapSyncManager(Context context, String address) {
        super(context, address);
    }

    @Override
    public boolean isSynchronising() {
        return currentDeviceFile != null;
    }

    @Override
    protected Observable<List<SprintMaps>> loadSprintMapsFromModels() {
        return Observable.create(new Observable.OnSubscribe<List<SprintMaps>>() {
            @Override
            public void call(Subscriber<? super List<SprintMaps>> subscriber) {
                List<SprintMaps> fromServer = null;
                List<SprintMaps> fromStatic = null;
                // Failures of either source are swallowed and leave that list null, so one missing
                // source does not stop the other.
                try {
                    fromServer = serverMapModel.loadSprintMaps();
                } catch (Exception e) {
                }

                try {
                    fromStatic = staticMapModel.loadSprintMaps();
                } catch (Exception e) {
                }

                // 如果服务器上的数据没有，则直接使用静态地图文件
                List<SprintMaps> vectors = fromServer;
                // For example, an empty server list and three static maps emit the three static
                // maps; if both sources failed, null is emitted.
                if (vectors == null || vectors.isEmpty()) {
                    vectors = fromStatic;
                }

                // 获取设备上的数据，更新设备上的地图信息，读取失败或中断，则不做后续操作
                try {
                    // Its return value is not used here; the call only has to succeed, and an
                    // exception ends the stream with onError before anything is emitted.
                    sprintMapModel.loadSprintMaps();
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }

                // Emits nothing if the subscriber left during the blocking loads.
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                subscriber.onNext(vectors);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void onMapStatus(long id, int status) {
        DeviceFileStatus mapStatus = DeviceFileStatus.valueOf(status);
        switch (mapStatus) {
            // Final outcomes, success or failure, advance to the next file from pop().
            case STATUS_SYNCED:
            case STATUS_DOWNLOAD_FAIL:
            case STATUS_SYNC_FAIL:
                currentDeviceFile = pop();
                break;
            // Returns before super.onMapStatus, so DOWNLOADED is not passed on; currentDeviceFile
            // stays set until the device sync reports its own result.
            case STATUS_DOWNLOADED:
                // 地图文件下载成功后需要及时同步到设备
                sprintMapModel.syncWithDevice(serverMapModel.getSprintMapById(id));
                return;

        }

        super.onMapStatus(id, status);
    }

    @Override
    protected boolean onSync(DeviceFile deviceFile) {
        // With no connection the file fails at once and currentDeviceFile is left unchanged.
        if (!controller.isConnected()) {
            notifySyncStatus(deviceFile, DeviceFileStatus.STATUS_SYNC_FAIL.getStatus());
            return false;
        }
        long id = deviceFile.getId();
        if (serverMapModel.isDownloaded(id)) {
            // Already on the device: returns false and nothing is sent.
            if(isSynchronised(id)){
                return false;
            }
            sprintMapModel.syncWithDevice(serverMapModel.getSprintMapById(deviceFile.getId()));
        } else {
            // Not downloaded yet: the DOWNLOADED status later reaches onMapStatus, which pushes
            // the map to the device.
            serverMapModel.downloadMapById(id);
        }

        currentDeviceFile = deviceFile;
        return true;
    }

    @Override
    public void release() {
        super.release();
        // Cleared after super.release, which may still use the inherited controller.
        controller = null;
    }
}

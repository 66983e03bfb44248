package co.qualano.sprint.model.sprint;

import androidx.annotation.WorkerThread;

import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.util.List;

public interface SprintMapModel {

    /**
     * Progress and status callbacks are keyed by map id, so one listener can follow several
     * downloads.
     */
    interface Callback {
        void onProgressUpdate(long mapId, float progress);

        void onMapStatus(long mapId, int status);
    }

    /**
     * Set a single callback; whether it replaces an earlier one is up to the implementation.
     */
    void setCallback(Callback callback);

    /**
     * 获取地图列表
     */
    List<SprintMaps> getSprintMaps();

    /**
     * 获取地图列表
     */
    @WorkerThread
    List<SprintMaps> loadSprintMaps();

    /**
     * 根据地图名字获取地图对象
     * @param name 地图名字
     * @return 地图
     */
    SprintMaps getSprintMapByName(String name);

    /**
     * 根据地图名字获取地图对象
     * @param englishName 地图英文名字
     * @return 地图
     */
    SprintMaps getSprintMapByEnglishName(String englishName);

    /**
     * 根据地图id获取地图对象
     * @param mapId 地图id
     * @return 地图
     */
    SprintMaps getSprintMapById(long mapId);

    /**
     * 判断地图是否已经下载过
     * @param mapId 地图id
     * @return 是否已经下载
     */
    boolean isDownloaded(long mapId);

    /**
     * 地图同步标记
     * @param mapId 地图id
     * @return 是否已经同步
     */
    boolean isSynced(long mapId);

    /**
     * 判断地图是否正在下载
     * @param mapId 地图id
     * @return 是否正在下载
     */
    boolean isDownloading(long mapId);

    /**
     * 下载地图
     * @param mapId 地图id
     * @return 是否开启下载
     */
    boolean downloadMapById(long mapId);

    /**
     * Sends one map to the device; the return tells whether the sync was started.
     */
    boolean syncWithDevice(SprintMaps map);

    /**
     * The local path for the map id; whether a missing map gives null is up to the implementation.
     */
    String getPath(long mapId);

    void deleteById(long mapId);

    void release();
}

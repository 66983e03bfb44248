/*
 * Keeps the list of maps stored on a Sprint device in step with the device, through a
 * DeviceController looked up by address. loadSprintMaps either parses a cached maplist.txt from
 * the work directory, or asks the controller to download it and blocks the caller on lock. The
 * caller wakes when onFileReceived, setSprintMaps, release or a failed list command notifies it.
 * onCmdStatus turns controller replies for map files, named like "42_V3.map", into per-id status
 * notifications. It clears the cached list after a successful send or delete so the next load
 * fetches a fresh one. syncWithDevice and deleteById start those transfers.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import app.ble.AppStorageHelper;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;
import ble.ymodem.FrameUtils;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.sprint.XossDeviceFile;
import im.evrolio.lib.devices.sprint.entity.SprintMaps;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.ControllerFactory;
import device.DeviceCache;

/**
 * Sprint 设备 Map 资源管理。
 * Map 列表(maplist.txt)从设备端获取。
 */
public class SprintDeviceMapModel extends AbstractSprintMapModel implements CommandListener {

    /**
     * Group 1 is the map id and group 2 its version, so "42_V3.map" gives id 42 and version 3.
     */
    private static final Pattern PATTERN_MAP = Pattern.compile("(\\d+)_V(\\d+).map");

    /**
     * Monitor that loadSprintMaps waits on; each path that changes or abandons the list calls
     * notifyAll on it so the waiting caller returns before the timeout.
     */
    private final Object lock = new Object();

    private DeviceController controller;
    /**
     * Id of the map last passed to syncWithDevice; progress is only forwarded while it is above
     * zero, and it is not reset when a transfer ends.
     */
    private long syncingId;

    public SprintDeviceMapModel(Context context, final String address) {
        super(context);

        // The listener is registered at construction, so replies can arrive before any load is
        // requested; release is the only place that removes it.
        controller = ControllerFactory.getController(address);
        controller.addListener(this);
    }

    @Override
    public void onCmdStatus(CommandFrame cmd, int status, byte[] data) {
        byte command = cmd.getCmd();
        final String
                filename = FrameUtils.dataAsString(cmd);

        Matcher matcher = PATTERN_MAP.matcher(filename);
        // Frames whose name does not fit the pattern get id -1, which the send and delete branches
        // treat as not being a map file.
        final long id = matcher.matches() ? Long.parseLong(matcher.group(1)) : -1;

        DeviceFileStatus mapStatus;
        switch (command) {
            case 5:
                // A failed command 5 reply for the list file clears the list and wakes a caller
                // blocked in loadSprintMaps, so it returns at once instead of after 20 seconds.
                if (DeviceCache.isMapListFile(filename) && status != 0) {
                    setSprintMaps(null);

                    synchronized (lock) {
                        lock.notifyAll();
                    }
                }
                return;
            case 7:
                if (id == -1) {
                    return;
                }

                if (status == 0) {
                    // Dropping the cached list after a successful transfer makes the next
                    // loadSprintMaps download it again, so the new map appears.
                    DeviceCache.clearMapListCache(
                            AppStorageHelper.getWorkDir(13, null));
                    mapStatus = DeviceFileStatus.STATUS_SYNCED;
                } else {
                    mapStatus = DeviceFileStatus.STATUS_SYNC_FAIL;
                }

                break;

            case 13:
                if (id == -1) {
                    return;
                }

                if (status == 0) {
                    DeviceCache.clearMapListCache(
                            AppStorageHelper.getWorkDir(13, null));
                    // Calls the superclass version because this class's own deleteById would send
                    // another delete command to the device.
                    super.deleteById(id);
                    return;
                }

                mapStatus = DeviceFileStatus.STATUS_DELETE_FAIL;
                break;

            default:
                return;
        }

        notifyMapsStatus(id, mapStatus);
    }

    @Override
    public void onProgressUpdate(CommandFrame cmd, float progress) {
        // Only command 7 progress is reported, tagged with the id recorded in syncWithDevice
        // rather than one parsed from the frame.
        if (cmd.getCmd() == 7 && syncingId > 0) {
            notifyProgressUpdate(syncingId, progress);
        }
    }

    @Override
    public void deleteById(long id) {
        SprintMaps sprintMaps = getSprintMapById(id);
        if (sprintMaps == null) {
            notifyMapsStatus(id, DeviceFileStatus.STATUS_DELETE_FAIL);
            return;
        }

        // Rebuilds the device file name from the stored version: id 42 with version 3 gives
        // "42_V3.map". A map absent from the current list reports STATUS_DELETE_FAIL at once
        // instead.
        String filename = id + "_V" + sprintMaps.getVersion() + ".map";
        controller.delete(filename);
    }

    @Override
    public boolean isSynced(long id) {
        // A map counts as synced only if it appears in the list last read from the device.
        return getSprintMapById(id) != null;
    }

    @Override
    public List<SprintMaps> loadSprintMaps() {
        String path = AppStorageHelper.getWorkDir(13, null);
        File file = new File(path, "maplist.txt");

        if (file.exists()) {
            onFileReceived(file.getAbsolutePath());
        } else {
            // download is issued while holding lock, so a reply on another thread cannot reach
            // notifyAll before this thread is waiting. If nothing answers within 20 seconds,
            // whatever list is already held is returned.
            synchronized (lock) {
                controller.download("maplist.txt");
                try {
                    // 等待设备返回列表，最多 20 秒
                    lock.wait(20000);
                } catch (InterruptedException e) {
                    // Interruption is rethrown unchecked, so callers see a RuntimeException rather
                    // than an empty list.
                    throw new RuntimeException(e);
                }
            }
        }

        return getSprintMaps();
    }

    @Override
    public void onFileReceived(String filename) {
        if (DeviceCache.isMapListFile(filename)) {
            List<XossDeviceFile> deviceFiles =
                    DeviceCache.parseMapList(filename);

            if (deviceFiles != null) {
                List<SprintMaps> sprintMaps = new ArrayList<>();
                // Entries whose names do not match the map pattern are skipped; each kept entry
                // passes its file name as both of the first two constructor arguments.
                for (XossDeviceFile deviceFile : deviceFiles) {
                    String name = deviceFile.getName();

                    Matcher matcher = PATTERN_MAP.matcher(name);
                    if (!matcher.matches()) {
                        continue;
                    }

                    long id = Long.parseLong(matcher.group(1));
                    int version = Integer.parseInt(matcher.group(2));

                    SprintMaps sprintMap = new SprintMaps(name, name, id,
                            deviceFile.getSize(), version);

                    sprintMaps.add(sprintMap);
                }

                setSprintMaps(sprintMaps);
            } else {
                // A list that cannot be parsed becomes null, which still wakes the waiting loader.
                setSprintMaps(null);
            }

            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public void release() {
        super.release();

        controller.removeListener(this);
        controller = null;

        // This final notifyAll frees a thread still blocked in loadSprintMaps so it does not wait
        // out the timeout.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void setSprintMaps(List<SprintMaps> maps) {
        // Each list change wakes waiters, including the null set by the failure paths.
        super.setSprintMaps(maps);

        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public boolean syncWithDevice(SprintMaps sprintMap) {
        if (sprintMap == null) {
            return false;
        }

        // createFile must yield an existing local file; otherwise STATUS_SYNC_FAIL is reported and
        // nothing is sent.
        File file = createFile(sprintMap);
        if (file == null || !file.exists()) {
            notifyMapsStatus(sprintMap.getId(), DeviceFileStatus.STATUS_SYNC_FAIL);
            return false;
        }

        notifyMapsStatus(sprintMap.getId(), DeviceFileStatus.STATUS_SYNCING);

        // Recorded before sendFile so progress frames arriving during the transfer are attributed
        // to this map. Returning true only means the transfer started; its result arrives later
        // through onCmdStatus with command 7.
        syncingId = sprintMap.getId();

        controller.sendFile(file.getAbsolutePath());
        return true;
    }
}

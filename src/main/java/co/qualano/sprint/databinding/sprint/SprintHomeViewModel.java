/*
 * Holds the state shown on the device home page and turns sync callbacks into counts and progress
 * for data binding. onReadFile splits the device's file list into synced and unsynced
 * LongSparseArrays keyed by file id, judging each by whether a local file exists at its path.
 * onSyncStatus then moves files from the unsynced array to the synced one as each finishes, and
 * onProgressUpdate feeds the progress bar. setUnsyncedDeviceFiles keeps a cloned snapshot, so file
 * names stay available after their entries leave the live array. The address from setAddress is
 * what the syncing flag is checked against.
 */
package co.qualano.sprint.databinding.sprint;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.qualano.sprint.sync.XossSprintHistorySyncManager;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.SyncListener;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;

import java.io.File;
import java.util.List;

/**
 * Sprint 设备首页的 VM 层，同时监听记录同步状态
 */
public class SprintHomeViewModel extends BaseObservable implements SyncListener {
    private String address;
    private String athleteName;
    private Integer deviceStatus;
    private Integer battery;
    private String firmwareVersion;
    private long localRecordCount;
    private String navigationName;
    private Boolean needUpgrade;
    private Boolean showAboutSprintFlag;
    private Integer syncIndex;
    private Integer duration;
    private String syncStatus;
    private Boolean syncing;
    private  String currentFileName;
    private float progress;
    private Boolean showStravaTip = false;

    /**
     * Both arrays are keyed by the device file id, so putting a file whose id is already present
     * replaces the entry rather than adding to the count.
     */
    private LongSparseArray<DeviceFile> syncedDeviceFiles;
    private LongSparseArray<DeviceFile> unsyncedDeviceFiles;

    private List<DeviceFile> deviceFiles;
    /**
     * This clone is taken when the unsynced array is assigned. removeUnsycnedDeviceFileForKey does
     * not touch it, so setSyncFileId can still look up a file's name after the file has left
     * unsyncedDeviceFiles.
     */
    private LongSparseArray<DeviceFile> unsyncedDeviceFilesInmmutable;




    @Bindable
    public String getAthleteName() {
        return athleteName;
    }

    public void setAthleteName(String athleteName) {
        this.athleteName = athleteName;
        notifyPropertyChanged(9);
    }

    @Bindable
    public Boolean getConnecting() {
        // Status value 1 counts as connecting; any other value, or null, gives false.
        return deviceStatus != null && deviceStatus == 1;
    }


    @Bindable
    public Boolean getConnected() {
        // Status values 2 and 8 both count as connected; null gives false.
        return deviceStatus != null && (deviceStatus == 2 || deviceStatus == 8);
    }

    public void setDeviceStatus(Integer deviceStatus) {
        this.deviceStatus = deviceStatus;
        notifyPropertyChanged(35);
    }

    @Bindable
    public Integer getBattery() {
        return battery;
    }

    @Bindable
    public void setBattery(Integer battery) {
        this.battery = battery;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(66);
    }

    @Bindable
    public long getLocalRecordCount() {
        return localRecordCount;
    }

    public void setLocalRecordCount(long localRecordCount) {
        this.localRecordCount = localRecordCount;
        notifyPropertyChanged(122);
    }

    @Bindable
    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
        notifyPropertyChanged(143);
    }

    @Bindable
    public Boolean getNeedUpgrade() {
        // A null flag reads as false.
        return null != needUpgrade && needUpgrade;
    }

    public void setNeedUpgrade(Boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
        notifyPropertyChanged(144);
    }

    @Bindable
    public Boolean getShowAboutSprintFlag() {
        return showAboutSprintFlag;
    }

    public void setShowAboutSprintFlag(Boolean showAboutSprintFlag) {
        this.showAboutSprintFlag = showAboutSprintFlag;
        notifyPropertyChanged(178);
    }

    @Bindable
    public Integer getSyncIndex() {
        return syncIndex;
    }

    public void setSyncIndex(Integer syncIndex) {
        this.syncIndex = syncIndex;
        notifyPropertyChanged(200);
    }

    @Bindable
    public String getCurrentFileName() {
        // A null or empty name reads as an empty string, so the bound text never shows null.
        return TextUtils.isEmpty(currentFileName) ? "" : currentFileName;
    }

    public void setCurrentFileName(String currentFileName) {
        this.currentFileName = currentFileName;
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
        notifyPropertyChanged(203);
    }

    public void addSyncedDeviceFile(DeviceFile deviceFile) {
        // The array is created on first use. deviceFile must not be null, because its id is read.
        if (null == syncedDeviceFiles) {
            syncedDeviceFiles = new LongSparseArray<>();
        }
        syncedDeviceFiles.put(deviceFile.getId(), deviceFile);
        notifyPropertyChanged(204);
    }

    @Bindable
    public int getSyncedRecords() {
        // Returns zero both before any array is set and when the array is empty.
        return null != syncedDeviceFiles ? syncedDeviceFiles.size() : 0;
    }

    public void setSyncedDeviceFiles(LongSparseArray<DeviceFile> syncedDeviceFiles) {
        this.syncedDeviceFiles = syncedDeviceFiles;
        notifyPropertyChanged(204);
    }

    public void removeUnsycnedDeviceFileForKey(long key) {
        // Does nothing until setUnsyncedDeviceFiles has supplied an array, and the snapshot in
        // unsyncedDeviceFilesInmmutable is left unchanged.
        if (null != this.unsyncedDeviceFiles) {
            this.unsyncedDeviceFiles.remove(key);
            notifyPropertyChanged(217);
        }
    }

    @Bindable
    public Boolean getSyncing() {
        return syncing;
    }

    public void setSyncing(Boolean syncing) {
        this.syncing = syncing;
        notifyPropertyChanged(205);
    }

    @Bindable
    public Integer getUnsyncedRecords() {
        // Returns -1 before any file list has been read, unlike 0, which means a list was read and
        // nothing is left to sync.
        return null != unsyncedDeviceFiles ? unsyncedDeviceFiles.size() : -1;
    }

    public void setUnsyncedDeviceFiles(LongSparseArray<DeviceFile> unsyncedDeviceFiles) {
        this.unsyncedDeviceFiles = unsyncedDeviceFiles;
        // The argument must not be null, since it is cloned here; the clone is the lookup table
        // that setSyncFileId uses.
        unsyncedDeviceFilesInmmutable = unsyncedDeviceFiles.clone();

        notifyPropertyChanged(217);
    }

    @Override
    public void onDeviceStatus(byte byte2) {

    }

    @Override
    public void onProgressUpdate(final DeviceFile deviceFile, float percent) {
        // The file argument is not used, and the percent is stored raw. getProgress rounds it, and
        // getProgressFloat returns it unchanged.
        this.progress = percent;
        notifyPropertyChanged(164);
    }

    @Bindable
    public int getProgress() {
        // Rounds up and caps at 100, so 42.1 gives 43 and 100.4 gives 100.
        return Math.min((int)Math.ceil(progress), 100);
    }

    @Bindable
    public float getProgressFloat() {
        return progress;
    }

    @Override
    public void onReadFile(List<DeviceFile> file) {
        // Ignored while a sync is in progress so a re-read does not reset the running counts.
        if (!Boolean.TRUE.equals(getSyncing()) && null != file) {
            // Both arrays are rebuilt from scratch on each accepted read, so files the device no
            // longer reports drop out of both.
            LongSparseArray<DeviceFile> unsyncedDeviceFiles = new LongSparseArray<>();
            LongSparseArray<DeviceFile> syncedDeviceFiles = new LongSparseArray<>();
            for (DeviceFile f : file) {
                String path = f.getPath();
                // A file with no path joins neither array but still counts in getTotalRecords, so
                // the total can exceed synced plus unsynced.
                if (null != path) {
                    File d = new File(f.getPath());
                    // A local file already at the path marks the record as synced; otherwise it is
                    // unsynced. For example, three files where only the first path exists give one
                    // synced and two unsynced.
                    if (!d.exists()) {
                        unsyncedDeviceFiles.put(f.getId(), f);
                    } else {

                        syncedDeviceFiles.put(f.getId(), f);
                    }
                }
            }
            setDeviceFiles(file);
            setSyncedDeviceFiles(syncedDeviceFiles);
            // This setter runs last and refreshes the snapshot that setSyncFileId reads during the
            // coming sync.
            setUnsyncedDeviceFiles(unsyncedDeviceFiles);
        }
    }

    @Bindable
    public Integer getTotalRecords() {
        // Stays null until the first accepted onReadFile or setDeviceFiles call.
        return  deviceFiles != null? deviceFiles.size(): null;
    }

    public void setDeviceFiles(List<DeviceFile> deviceFiles) {
        this.deviceFiles = deviceFiles;
        notifyPropertyChanged(211);
    }

    @Override
    public void onSyncStatus(DeviceFile file, int status, String des) {
        // A status that valueOf cannot map returns null and is ignored. Mapped statuses without a
        // case here, such as pending, pass through the switch with no effect.
        if (null == DeviceFileStatus.valueOf(status)) {
            return;
        }
        switch (DeviceFileStatus.valueOf(status)) {
            case STATUS_SYNCING:
                // When a file starts transferring, syncing is set to true and the file's name and
                // position are shown.
                setSyncing(true);
                setSyncFileId(file.getId());
                break;
            case STATUS_SYNCED:
                // Once a file finishes, syncing stays true only while the sync service still
                // reports work for this device's address. The file then moves from the unsynced
                // array to the synced one, so 4 unsynced and 2 synced become 3 and 3.
                setSyncing(SyncServiceConnection.isSynchronisingFor(XossSprintHistorySyncManager.class.getName(), address));
                removeUnsycnedDeviceFileForKey(file.getId());
                addSyncedDeviceFile(file);
                break;
            case STATUS_SYNC_FAIL:
                // A failed file leaves both arrays as they are; only the syncing flag is read
                // again from the service.
                setSyncing(SyncServiceConnection.isSynchronisingFor(XossSprintHistorySyncManager.class.getName(), address));
                break;
        }
    }

    public void setSyncFileId(Long id) {
        // setUnsyncedDeviceFiles must have run first, because the lookup uses its snapshot. An id
        // missing from the snapshot keeps the previous file name.
        DeviceFile unsyncedFile = unsyncedDeviceFilesInmmutable.get(id);
        if (unsyncedFile != null) {
            setCurrentFileName(unsyncedFile.getName());
        }
        // Gives the position of the file now syncing, counted from the files already synced, so
        // with 2 synced it shows 3.
        setSyncIndex(getSyncedRecords() + 1);
    }

    public void setAddress(String address) {
        // The address is not bound; it is used only to ask SyncServiceConnection whether a sync is
        // still running for this device.
        this.address = address;
    }

    @Bindable
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
        notifyPropertyChanged(51);
    }

    @Bindable
    public boolean isShowStravaTip() {
        return showStravaTip;
    }

    public void setShowStravaTip(Boolean needBindStrava) {
        this.showStravaTip = needBindStrava;
        notifyPropertyChanged(186);
    }
}

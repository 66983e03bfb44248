/*
 * Holds the observable state of a device home screen for data binding, and also acts as a
 * SyncListener so that sync callbacks update it directly. onReadFile splits the device's file list
 * into synced and unsynced sparse arrays keyed by file id, judging each file by whether its local
 * path exists. onSyncStatus then moves ids from the unsynced array to the synced one as files
 * finish, and onProgressUpdate feeds the progress value. Setters store a value and fire
 * notifyPropertyChanged so bound views refresh, while getters turn null or missing state into
 * display defaults.
 */
package co.qualano.sprint.databinding.sprint;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.collection.LongSparseArray;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.qualano.sprint.databinding.DataBindingAdapters;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;

import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.SyncListener;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;

import java.io.File;
import java.util.List;

/**
 * 设备信息展示
 */
public class XossGHomeViewModel extends BaseObservable implements SyncListener {

    /**
     * Prefix for an embedded document viewer. getManualUrl appends a PDF address to it, so the
     * result is the viewer page for that document.
     */
    private static String googleDriver = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
    /**
     * Device type code that drives getTitle, getImage, getManualName and getManualUrl.
     * setDeviceType fires two property ids when it changes.
     */
    private int deviceType;

    /**
     * 首页
     */
    private String athleteName;
    private Integer battery;
    private String currentFileName;
    private String firmwareVersion;
    private long localRecordCount;
    private String memoryInfo;
    private Integer memoryProgress;
    private Boolean needUpgrade;
    private Integer syncIndex;
    private String syncStatus;
    private Boolean syncing;
    /**
     * Last value from onProgressUpdate. getProgress rounds it up and caps it, while
     * getProgressFloat returns it unchanged.
     */
    private float progress;
    /**
     * Raw connection state. getConnected and getConnecting derive booleans from it, and both are
     * false while it is null.
     */
    private Integer deviceStatus;
    private Boolean showAboutSprintFlag;
    private Integer duration;

    private String navigationName;

    /**
     * Device address passed to SyncServiceConnection.isSynchronisingFor when a file finishes or
     * fails. That call decides whether syncing is still running for this device.
     */
    private String address;
    /**
     * Files still to sync, keyed by DeviceFile id. Entries are removed as STATUS_SYNCED arrives,
     * so its size counts down during a sync.
     */
    private LongSparseArray<DeviceFile> unsyncedDeviceFiles;

    // 未同步文件的快照，同步过程中用于按 id 查找文件名
    private LongSparseArray<DeviceFile> unsyncedDeviceFilesInmmutable;
    /**
     * Files whose local copy already existed, plus files added as they finish syncing. Its size is
     * what getSyncedRecords returns.
     */
    private LongSparseArray<DeviceFile> syncedDeviceFiles;
    /**
     * Full list from the last onReadFile. It includes files with a null path that neither sparse
     * array holds, so getTotalRecords can exceed synced plus unsynced.
     */
    private List<DeviceFile> deviceFiles;

    /**
     * Same lookup as the instance getTitle, but usable without a view model instance.
     */
    public static int getTitle(int deviceType) {
        return DataBindingAdapters.getDeviceNameResource(deviceType);
    }

    /**
     * Creates the array lazily, so a synced file can be recorded even before onReadFile has run. A
     * file whose id is already present is replaced rather than counted twice. It fires the same
     * property id as setSyncedDeviceFiles.
     */
    public void addSyncedDeviceFile(DeviceFile deviceFile) {
        if (syncedDeviceFiles == null) {
            syncedDeviceFiles = new LongSparseArray<>();
        }
        syncedDeviceFiles.put(deviceFile.getId(), deviceFile);
        notifyPropertyChanged(204);
    }

    @Bindable
    @StringRes
    public int getTitle() {
        return DataBindingAdapters.getDeviceNameResource(deviceType);
    }

    @Bindable
    public String getAthleteName() {
        return athleteName;
    }

    @Bindable
    public Integer getBattery() {
        return battery;
    }

    @Bindable
    public Boolean getConnected() {
        // 状态 2 和 8 都视为已连接
        return deviceStatus != null && (deviceStatus == 2 ||
                deviceStatus == 8);
    }

    @Bindable
    public Boolean getConnecting() {
        return deviceStatus != null && deviceStatus == 1;
    }

    @Bindable
    public String getCurrentFileName() {
        // Never returns null, so bound text gets an empty string while no file name has been set.
        return TextUtils.isEmpty(currentFileName) ? "" : currentFileName;
    }

    @Bindable
    public Integer getDuration() {
        return duration;
    }

    @Bindable
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Bindable
    @DrawableRes
    public int getImage() {
        return DataBindingAdapters.getDeviceLogoResource(deviceType, "");
    }

    @Bindable
    public long getLocalRecordCount() {
        return localRecordCount;
    }

    public String getManualName() {
        return XossDeviceConstants.Companion.getManualName(deviceType);
    }

    /**
     * Picks a PDF for each device type and wraps it in the viewer prefix. Types 17 and 26 share
     * one document, and every other type falls back to the default manual.
     */
    public String getManualUrl() {
        StringBuilder stringBuilder;
        // 按设备类型选择说明书地址
        switch (deviceType) {
            case 18:
                stringBuilder = new StringBuilder();
                stringBuilder.append(googleDriver).append("https://downloads.example/src/assets/new_img/BC102%20USER%20MANUAL%2020190905.pdf");
                break;
            case 19:
                stringBuilder = new StringBuilder();
                stringBuilder.append(googleDriver).append("https://downloads.example/src/assets/new_img/BC200%20USER%20MANUAL%2020190905.pdf");
                break;
            case 17:
                stringBuilder = new StringBuilder();
                stringBuilder.append(googleDriver).append("https://downloads.example/src/assets/new_img/%E7%A0%81%E8%A1%A8%E8%AF%B4%E6%98%8E%E4%B9%A6PDF20190820.pdf");
                break;
            case 26:
                stringBuilder = new StringBuilder();
                stringBuilder.append(googleDriver).append("https://downloads.example/src/assets/new_img/%E7%A0%81%E8%A1%A8%E8%AF%B4%E6%98%8E%E4%B9%A6PDF20190820.pdf");
                break;
            default:
                stringBuilder = new StringBuilder();
                stringBuilder.append(googleDriver).append("https://downloads.example/src/assets/new_img/G-MANNUL.pdf");
        }
        return stringBuilder.toString();
    }

    @Bindable
    public String getMemoryInfo() {
        return memoryInfo;
    }

    @Bindable
    public Integer getMemoryProgress() {
        return memoryProgress;
    }

    @Bindable
    public String getNavigationName() {
        return navigationName;
    }

    @Bindable
    public Boolean getNeedUpgrade() {
        // Treats a null flag as false.
        return needUpgrade != null && needUpgrade;
    }

    @Bindable
    public int getProgress() {
        // Rounds up before capping. For example, 42.1 becomes 43, and 100.4 becomes 101, which is
        // then capped to 100.
        return Math.min((int) Math.ceil(progress), 100);
    }

    @Bindable
    public float getProgressFloat() {
        return progress;
    }

    @Bindable
    public Boolean getShowAboutSprintFlag() {
        return showAboutSprintFlag;
    }

    @Bindable
    public Integer getSyncIndex() {
        return syncIndex;
    }

    @Bindable
    public String getSyncStatus() {
        return syncStatus;
    }

    @Bindable
    public int getSyncedRecords() {
        // Returns 0 while no synced array exists yet.
        return syncedDeviceFiles != null ? syncedDeviceFiles.size() : 0;
    }

    @Bindable
    public Boolean getSyncing() {
        return syncing;
    }

    @Bindable
    public Integer getTotalRecords() {
        // Returns null rather than 0 until onReadFile has supplied a list.
        return deviceFiles != null ? deviceFiles.size() : null;
    }

    @Bindable
    public Integer getUnsyncedRecords() {
        // Returns -1 while no list is loaded, unlike the 0 from getSyncedRecords and the null from
        // getTotalRecords.
        return unsyncedDeviceFiles != null ? unsyncedDeviceFiles.size() : -1;
    }

    /**
     * Status bytes from the sync layer are ignored here. Connection state changes only through
     * setDeviceStatus.
     */
    @Override
    public void onDeviceStatus(byte status) {

    }

    @Override
    public void onProgressUpdate(DeviceFile deviceFile, float progress) {
        // The deviceFile argument is not checked, so progress from any file overwrites the stored
        // value.
        this.progress = progress;
        notifyPropertyChanged(164);
    }

    @Override
    public void onReadFile(List<DeviceFile> files) {
        // Ignores file lists while a sync is running, so the unsynced array and its snapshot are
        // not replaced mid-sync. A null syncing flag counts as not syncing.
        if (!Boolean.TRUE.equals(getSyncing())) {
            if (files != null) {
                LongSparseArray<DeviceFile> unsyncedFiles = new LongSparseArray<>();
                LongSparseArray<DeviceFile> syncedFiles = new LongSparseArray<>();
                for (DeviceFile file : files) {
                    String filePath = file.getPath();
                    if (filePath != null) {
                        // A file counts as synced when its local path already exists on disk.
                        // Files with a null path are left out of both arrays.
                        if (!new File(filePath).exists()) {
                            unsyncedFiles.put(file.getId(), file);
                        } else {
                            syncedFiles.put(file.getId(), file);
                        }
                    }
                }

                // init
                setDeviceFiles(files);
                setSyncedDeviceFiles(syncedFiles);
                // Runs last and also takes the snapshot that setSyncFileId reads, so the snapshot
                // holds exactly the files found unsynced here.
                setUnsyncedDeviceFiles(unsyncedFiles);
            }
        }

    }

    @Override
    public void onSyncStatus(DeviceFile deviceFile, int status, String extra) {

        // When valueOf yields null for a status code, the callback does nothing.
        DeviceFileStatus valueOf = DeviceFileStatus.valueOf(status);
        if (valueOf == null) {
            return;
        }
        switch (valueOf) {
            case STATUS_SYNCING:
                // Starting a file sets the current file name and the index shown for it.
                setSyncing(true);
                setSyncFileId(deviceFile.getId());
                break;
            case STATUS_SYNCED:
                // After a file finishes, syncing stays true only while the sync service still
                // reports work for this address under XossSprintHistorySyncManager. This lets the
                // flag drop when the last file completes.
                setSyncing(SyncServiceConnection.isSynchronisingFor(XossSprintHistorySyncManager.class.getName(), address));
                // The id moves from unsynced to synced here, before the next STATUS_SYNCING
                // arrives. This order matters because setSyncFileId computes the index from the
                // synced count.
                removeUnsycnedDeviceFileForKey(deviceFile.getId());
                addSyncedDeviceFile(deviceFile);
                break;
            case STATUS_SYNC_FAIL:
                // A failed file stays in the unsynced array, and only the syncing flag is
                // refreshed.
                setSyncing(SyncServiceConnection.isSynchronisingFor(XossSprintHistorySyncManager.class.getName(), address));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before a list is loaded. Removing an id that is absent still fires the change.
     */
    public void removeUnsycnedDeviceFileForKey(long fileId) {
        if (unsyncedDeviceFiles != null) {
            unsyncedDeviceFiles.remove(fileId);
            notifyPropertyChanged(217);
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAthleteName(String athleteName) {
        this.athleteName = athleteName;
        notifyPropertyChanged(9);
    }

    @Bindable
    public void setBattery(Integer battery) {
        this.battery = battery;
        notifyPropertyChanged(22);
    }

    public void setCurrentFileName(String currentFileName) {
        this.currentFileName = currentFileName;
        notifyPropertyChanged(39);
    }

    public void setDeviceFiles(List<DeviceFile> deviceFiles) {
        this.deviceFiles = deviceFiles;
        notifyPropertyChanged(211);
    }

    public void setDeviceStatus(Integer status) {
        this.deviceStatus = status;
        notifyPropertyChanged(35);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        notifyPropertyChanged(208);
        notifyPropertyChanged(86);
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
        notifyPropertyChanged(51);
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(66);
    }

    public void setLocalRecordCount(long localRecordCount) {
        this.localRecordCount = localRecordCount;
        notifyPropertyChanged(122);
    }

    public void setMemoryInfo(String memoryInfo) {
        this.memoryInfo = memoryInfo;
        notifyPropertyChanged(135);
    }

    public void setMemoryProgress(Integer memoryProgress) {
        this.memoryProgress = memoryProgress;
        notifyPropertyChanged(136);
    }

    public void setNavigationName(String name) {
        this.navigationName = name;
        notifyPropertyChanged(143);
    }

    public void setNeedUpgrade(Boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
        notifyPropertyChanged(144);
    }

    public void setShowAboutSprintFlag(Boolean showAboutSprintFlag) {
        this.showAboutSprintFlag = showAboutSprintFlag;
        notifyPropertyChanged(178);
    }

    public void setShowStravaTip(Boolean showStravaTip) {
        this.showStravaTip = showStravaTip;
        notifyPropertyChanged(186);
    }

    public void setSyncFileId(Long fileId) {
        // Reads the snapshot taken by setUnsyncedDeviceFiles, so that setter must have run first.
        // An id missing from the snapshot leaves the previous file name shown.
        DeviceFile deviceFile = unsyncedDeviceFilesInmmutable.get(fileId);
        if (deviceFile != null) {
            setCurrentFileName(deviceFile.getName());
        }
        // The index is one past the files already synced. With 3 synced, the file now starting is
        // shown as number 4.
        setSyncIndex(getSyncedRecords() + 1);
    }

    public void setSyncIndex(Integer syncIndex) {
        this.syncIndex = syncIndex;
        notifyPropertyChanged(200);
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
        notifyPropertyChanged(203);
    }

    public void setSyncedDeviceFiles(LongSparseArray<DeviceFile> syncedDeviceFiles) {
        this.syncedDeviceFiles = syncedDeviceFiles;
        notifyPropertyChanged(204);
    }

    public void setSyncing(Boolean syncing) {
        this.syncing = syncing;
        notifyPropertyChanged(205);
    }

    public void setUnsyncedDeviceFiles(LongSparseArray<DeviceFile> unsyncedDeviceFiles) {
        this.unsyncedDeviceFiles = unsyncedDeviceFiles;
        // Clones the array so that later removals from the live array leave the snapshot intact.
        // The argument must not be null.
        unsyncedDeviceFilesInmmutable = unsyncedDeviceFiles.clone();
        notifyPropertyChanged(217);
    }

    /**
     * Starts as false, so isShowStravaTip has a value before setShowStravaTip is ever called.
     */
    private Boolean showStravaTip = false;

    @Bindable
    public boolean isShowStravaTip() {
        return showStravaTip;
    }

}

/*
 * Presenter that checks for a newer device firmware, downloads the update package when needed and
 * flashes it through a `DfuContext`, relaying progress and results to the view. The constructor
 * subscribes once to the `FirmwareInfo` model. `requestNewestFirmware` registers a download
 * broadcast receiver and asks the model for the version. The subscriber then stores version data
 * in `FirmwarePrefs` and either reports an existing package or starts `DownloadService`, whose
 * completion or failure broadcasts reach `FirmwareReceiver`. `startUpgradeCycleUseFirmwareList`
 * walks the model's general firmware list by `currentRequestIndex`, downloading or flashing each
 * entry, while `onUpgradeFail` and the receiver re-enter it until an upgrade completes or the list
 * runs out. `destroy` aborts and releases DFU, unregisters the receiver and clears the view, after
 * which the null checks on `view` silence callbacks.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import app.util.FileUriUtils;

import co.qualano.sprint.R;
import co.qualano.sprint.dfu.DfuContext;
import co.qualano.sprint.dfu.IDfuProgressCallback;
import co.qualano.sprint.presenter.sprint.SprintFirmwarePresenter;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.view.sprint.SprintFirmwareUpdateView;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;

import app.firmware.FirmwareInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.ble.gatt.FirmwarePrefs;

import rx.Subscriber;

import logging.Logger;

public class SprintFirmwarePresenterImpl implements SprintFirmwarePresenter, IDfuProgressCallback {

    /**
     * Set to null by `destroy`; every callback checks it first so late DFU or download events
     * after teardown are dropped.
     */
    private SprintFirmwareUpdateView view;
    private int mDeviceType;
    /**
     * Created once and reused by `startUpgrade`, but replaced for every entry flashed by the
     * firmware-list cycle.
     */
    private DfuContext dfuContext;
    /**
     * Address, offline flag and device name are saved by the cycle so failure and download
     * callbacks can re-enter it with the same arguments.
     */
    private String address;
    private boolean isOfflineMode;
    private FirmwareReceiver downloadReceiver;
    private FirmwareInfo firmwareModel ;
    private List<GeneralFirmware> generalFirmwares;
    private String TAG = SprintFirmwarePresenterImpl.class.getSimpleName();
    private String deviceName = "";
    /**
     * Index of the next `generalFirmwares` entry to try; advanced before flashing or when a path
     * can't be resolved, and reset to 0 on completion or when the list is used up.
     */
    private int currentRequestIndex = 0;
    /**
     * True only while the firmware-list cycle runs; it makes `onUpgradeFail` and the
     * download-completed broadcast re-enter the cycle.
     */
    private boolean isForceUpdate = false;


    public SprintFirmwarePresenterImpl( SprintFirmwareUpdateView view,int deviceType,FirmwareInfo firmwareModel ) {
        this.view = view;
        this.mDeviceType = deviceType;
        this.firmwareModel = firmwareModel;
        // One subscription for the presenter's lifetime; `onNext` fires after each
        // `requestFirmwareVersion`, while errors and completion are ignored.
        this.firmwareModel.subscribeFirmware(new Subscriber<Map<String, String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Map<String, String> maps) {
                // A null map signals a failed fetch; the map's contents are never read, as the
                // values come from the model's getters.
                if(maps!=null) {
                    updateFirmwareInfo(
                            SprintFirmwarePresenterImpl.this.firmwareModel.getFirmwareVersionName(),
                            SprintFirmwarePresenterImpl.this.firmwareModel.getFirmwareVersionDesc(),
                            SprintFirmwarePresenterImpl.this.firmwareModel.getFirmwareUri(),
                            SprintFirmwarePresenterImpl.this.firmwareModel.getFirmwareDevicePlatform()
                    );
                }else {
                    if(SprintFirmwarePresenterImpl.this.view!=null) {
                        SprintFirmwarePresenterImpl.this.view.toast(R.string.device_sprint_upgrade_version_fetch_fail);
                    }
                }
            }
        });
    }

    private void updateFirmwareInfo(String version, String description, Uri uri,String devicePlatform) {
        if (view == null) {
            return;
        }
        String newVersion;
        String newDescription;
        String downloadUrl;
        String newPath;
        Activity activity = view.getActivity();


        newVersion = version;
        newDescription = description;
        // Version and description are stored per device type before the package path is worked
        // out.
        FirmwarePrefs.saveNewFirmwareVersion(activity, mDeviceType, newVersion);
        FirmwarePrefs.saveNewFirmwareVersionDesc(activity, mDeviceType, newDescription);
        String oldVersion = FirmwarePrefs.getFirmwareVersion(activity, view.getDeviceAddress());
        // A file URI needs no download: its path is resolved and a null URL stored. Otherwise the
        // package goes to the work dir as platform+version+".zip", e.g. platform "A", version
        // "1.2.0" gives "A1.2.0.zip".
        if ("file".equals(uri.getScheme())) {
            downloadUrl = null;
            newPath = FileUriUtils.getPath(activity, uri);
        } else {
            downloadUrl = uri.toString();
            newPath = new File(AppStorageHelper.getWorkDir(mDeviceType, null),
                    devicePlatform+newVersion+".zip").getAbsolutePath();
        }
        FirmwarePrefs.saveNewFirmwareVersionUrl(activity, mDeviceType, downloadUrl);
        FirmwarePrefs.saveFirmwarePath(activity, mDeviceType, newPath);
        FirmwarePrefs.isNewerVersion(oldVersion, newVersion);

        // An existing package is reported as ready at once. A missing one with a URL starts a
        // download, and the loading dialog stays open until `FirmwareReceiver` dismisses it.
        if (newPath != null) {

            File file = new File(newPath);
            if (file.exists()) {

                view.onNewestFirmware(newVersion, newDescription);
                view.dismissLoadingDialog();
            } else {
                // 需要下载更新包
                if (downloadUrl != null) {
                    view.toast(R.string.dialog_downloading);
                    // The outcome comes back only through the broadcasts registered in
                    // `requestNewestFirmware`.
                    DownloadService.download(activity, downloadUrl, newPath, true);
                }
            }
        } else {
            // 可能是file uri
            view.dismissLoadingDialog();
            view.onNewestFirmware(newVersion, newDescription);
        }


    }

    @Override
    public void abort() {
        if (dfuContext != null) {
            dfuContext.abort();
        }
    }

    @Override
    public void destroy() {
        // Aborting precedes releasing, and the receiver is unregistered through the view's
        // activity, so this must run before `view` is cleared.
        abort();
        if (dfuContext != null) {
            dfuContext.release();
        }
        if (downloadReceiver != null) {
            view.getActivity().unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        view = null;
    }


    @Override
    public boolean isBatteryTooLower() {
        // Always reports the battery as sufficient.
        return false;
    }

    @Override
    public void onProgressChanged(int progress) {
        if (view != null) {
            view.onProgressChanged(progress);
        }
    }

    @Override
    public void onDfuProcessMessage(String msg) {
        if (view != null) {
            view.onDfuProcessMessage(msg);
        }
    }

    @Override
    public void onUpgradeStarted() {
        if (view != null) {
            view.onUpgradeStarted();
        }
    }

    @Override
    public void onUpgradeCompleted() {
        // Completion ends any cycle, so the next cycle starts again from the first list entry.
        this.isForceUpdate = false;
        this.currentRequestIndex = 0;
        if (view != null) {
            view.onUpgradeCompleted();
        }
    }

    @Override
    public void onUpgradeFail(String error) {
        Logger.error(this.TAG,"error" + error);
        if (view != null) {
            view.onUpgradeFail(error);
        }
        // While a cycle runs, a failure re-enters it; the index was already advanced before
        // flashing, so each failure moves on to the next firmware entry.
        if(this.isForceUpdate){
            this.startUpgradeCycleUseFirmwareList(address,isOfflineMode,mDeviceType,deviceName);
        }
    }

    @Override
    public void requestNewestFirmware() {

        // The receiver is registered once per presenter, and later calls reuse it.
        if (downloadReceiver == null) {

            // registerReceiver
            downloadReceiver = new FirmwareReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("im.evrolio.download_completed");
            filter.addAction("im.evrolio.download_fail");
            // The `RECEIVER_NOT_EXPORTED` flag exists from API 33 and keeps the receiver
            // unreachable for other apps' broadcasts.
            if (Build.VERSION.SDK_INT>=33) {
                view.getActivity().registerReceiver(downloadReceiver, filter,Context.RECEIVER_NOT_EXPORTED);
            } else {
                view.getActivity().registerReceiver(downloadReceiver, filter);
            }
        }
        // Cleared so a download finishing from this plain version check doesn't start the
        // firmware-list cycle.
        this.isForceUpdate = false;
        // The reply arrives asynchronously through the subscriber set up in the constructor.
        this.firmwareModel.requestFirmwareVersion(this.view.getActivity().getApplicationContext());
        view.showLoadingDialog(R.string.device_sprint_upgrade_version_fetch, null);


    }

    @Override
    public void startUpgrade(String address, boolean incremental, int selectDeviceType, String name) {
        // Uses the path stored by `updateFirmwareInfo` for the selected type and returns silently
        // if none is stored.
        Context ctx = view.getActivity().getApplicationContext();
        String firmwarePath = FirmwarePrefs.getFirmwarePath(ctx, selectDeviceType);
        if (firmwarePath == null) {
            return;
        }
        // A DFU context that already exists keeps its original address, name and path, and only
        // `enterDfuMode` is called again.
        if (dfuContext == null) {
            dfuContext = new DfuContext(ctx.getApplicationContext(), address, name, selectDeviceType, firmwarePath, incremental, this);
            dfuContext.setIncremental(!incremental);
        }
        dfuContext.enterDfuMode();
    }

    @Override
    public void startUpgradeCycleUseFirmwareList(String address, boolean isOfflineMode, int mDeviceType, String deviceName) {

        view.showLoadingDialog(R.string.device_sprint_upgrade_version_fetch, null);
        this.address = address;
        this.isOfflineMode = isOfflineMode;
        this.mDeviceType = mDeviceType;
        this.deviceName = deviceName;
        this.isForceUpdate = true;
        final Context ctx = view.getActivity().getApplicationContext();
        this.generalFirmwares = firmwareModel.getGeneralFirmwareList();
        // An index equal to the list size means every entry has been tried, so the state resets
        // and a fetch failure is shown.
        if(this.generalFirmwares==null||this.generalFirmwares.size()==0||this.currentRequestIndex==this.generalFirmwares.size()){
            this.isForceUpdate = false;
            this.currentRequestIndex = 0;
            view.dismissLoadingDialog();
            view.toast(R.string.device_sprint_upgrade_version_fetch_fail);
            return;
        }
        GeneralFirmware generalFirmware = this.generalFirmwares.get(currentRequestIndex);

        // Whichever branch follows, the dialog is closed first, and the download branch reopens
        // it.
        view.dismissLoadingDialog();
        Uri uri = Uri.parse(generalFirmware.getFirmwareUrl());
        String downloadUrl;
        String newPath;
        // For a file URI the local path is resolved from the URI, nothing is downloaded, and its
        // existence is checked just like a downloaded zip.
        if ("file".equals(uri.getScheme())) {
            downloadUrl = null;
            newPath = FileUriUtils.getPath(ctx, uri);
        } else {
            downloadUrl = generalFirmware.getFirmwareUrl();
            newPath = new File(AppStorageHelper.getWorkDir(mDeviceType, null), generalFirmware.getPlatform()+generalFirmware.getVersion()+".zip").getAbsolutePath();
        }

        // For an existing package the index advances before flashing, so a failure retry picks the
        // next entry. The previous DFU context is aborted and released before its replacement is
        // built.
        if (newPath != null) {

            File file = new File(newPath);
            if (file.exists()) {
                view.dismissLoadingDialog();
                currentRequestIndex = currentRequestIndex + 1;
                if (dfuContext != null) {
                    dfuContext.abort();
                    dfuContext.release();
                }
                dfuContext = new DfuContext(ctx.getApplicationContext(), address, deviceName, mDeviceType, newPath, isOfflineMode, this);
                dfuContext.setIncremental(!isOfflineMode);
                Logger.info(this.TAG, "Update: firmware path: " + newPath);
                dfuContext.enterDfuMode();

            } else {
                // 需要下载更新包
                if (downloadUrl != null) {
                    Logger.info(this.TAG, "Download: firmware url: " + downloadUrl + " | path: " + newPath);
                    view.showLoadingDialog(R.string.dialog_downloading, null);
                    DownloadService.download(ctx, downloadUrl, newPath, true);
                }
            }
        } else {
            // An unresolvable path skips the entry by recursion; depth is bounded by the list
            // size, since reaching it ends the cycle.
            view.dismissLoadingDialog();
            currentRequestIndex = currentRequestIndex + 1;
            startUpgradeCycleUseFirmwareList(address,isOfflineMode,mDeviceType,deviceName);
        }


    }

    @Override
    public String getNewestVersionDesc() {
        // The model's value is preferred, and the stored preference is read only when the model
        // has none.
        String newDesc = this.firmwareModel.getFirmwareVersionDesc();
        if(newDesc == null){
            newDesc = FirmwarePrefs.getNewFirmwareVersionDesc(this.view.getActivity(), 13);
        }
        return newDesc;
    }

    @Override
    public String getFirmwarePath() {
        return FirmwarePrefs.getFirmwarePath(this.view.getActivity(), 13);
    }

    @Override
    public String getNewestVersionName() {
        String newVersion = this.firmwareModel.getFirmwareVersionName();
        if(newVersion == null){
            newVersion = FirmwarePrefs.getNewFirmwareVersion(this.view.getActivity(), 13);
        }
        return newVersion;
    }


    /**
     * A completed download notifies the view and, during a cycle, re-enters it. A failed download
     * only toasts, leaving the index and `isForceUpdate` unchanged.
     */
    private class FirmwareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("im.evrolio.download_completed".equals(action)) {
                // 下载更新成功
                if (view != null) {
                    view.onNewestFirmware(SprintFirmwarePresenterImpl.this.firmwareModel.getFirmwareVersionName(), SprintFirmwarePresenterImpl.this.firmwareModel.getFirmwareVersionDesc());
                    view.dismissLoadingDialog();
                    // Re-entering with the unchanged index makes the cycle find the downloaded
                    // file and flash it.
                    if(SprintFirmwarePresenterImpl.this.isForceUpdate) {
                        startUpgradeCycleUseFirmwareList(address,isOfflineMode,mDeviceType,deviceName);
                    }
                }

            } else if ("im.evrolio.download_fail".equals(action)) {
                // 下载更新失败
                intent.getStringExtra("im.evrolio.output_path");
                if (view != null) {
                    view.toast(R.string.str_sync_device_download_fail);
                    view.dismissLoadingDialog();
                }

            }
        }
    }
}

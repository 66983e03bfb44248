/*
 * Drives a device management screen for one device type. When a device of that type reports an
 * address, it binds a controller, asks for identity, battery, memory and version values, and
 * passes each answer to the view. Serial, model and manufacturer answers also trigger a one-time
 * activation once all identity fields are known, while model plus hardware version pick a server
 * firmware source. Firmware results are saved per device type, decide the upgrade flag, and may
 * start a download whose completion broadcast refreshes that flag. The constructor registers
 * listeners and a receiver; destroy() releases them and nulls the models and controller.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import analytics.AnalyticsEvents;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.XossGHomeViewModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.model.sprint.impl.XossGServerFirmwareModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.view.sprint.SprintHomeView;

import connection.ConnectionStateListener;

import device.ControllerFactory;

import app.firmware.FirmwareInfo;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.api.SmartDevice;

import java.io.File;
import java.util.Map;

import app.ble.gatt.FirmwarePrefs;

import rx.Subscriber;
import rx.functions.Action1;

import app.scan.DeviceScanner;
import app.scan.LeScanner;
import app.scan.Scanner;

import app.util.FileUriUtils;

/**
 * xoss G设备管理界面
 */
public class XossGHomePresenterImpl implements SprintHomePresenter, ConnectionStateListener, CommandListener, Scanner.ScanListener {

    /**
     * Talks to the bound device; destroy() sets it to null, which is why the public request
     * methods check it first.
     */
    private SprintHomeModel sprintModel;
    /**
     * Starts as the injected firmware source; requestFirmwareForG replaces it with a server source
     * when the device type is 16.
     */
    private FirmwareInfo firmwareModel;
    private DeviceController controller;
    /**
     * Set by onStart and cleared by onPause; startScan does nothing while it is false.
     */
    private boolean isVisible;
    private SprintHomeView view;
    private LeScanner scanner;
    /**
     * sn, model and manufacturer are filled by the subscribers and reset to "" in state 4; all
     * must be non-empty before activation runs.
     */
    private String sn;
    private String model;
    private String manufacturer;
    private String hardwareVersion;
    private boolean isConnecting;
    private String deviceName;
    /**
     * Keeps activation to once per connection; state 4 clears it so the next full set of values
     * activates again.
     */
    private boolean isActive;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Guards initSubscriber so repeated setAddress calls do not add duplicate subscribers; cleared
     * together with sprintModel.clear().
     */
    private boolean isSubscribed;
    /**
     * The last source passed to initFirmwareSubscriber, compared by identity rather than equals.
     */
    private FirmwareInfo subscribedFirmwareModel;

    /**
     * SharedManager key under which state 8 stores the address of the device.
     */
    final String LAST_XOSS_G_CONNECTED_DEVICE_ADDRESS = "last_xoss_g_connected_device_address";

    /**
     * Set by setAddress; getAddress falls back to it while no controller is bound.
     */
    private String deviceAddress;
    // 初始化为G设备类别
    private int deviceType = 16;

    /**
     * Registers for connection changes, builds a scanner on the application context and registers
     * the download receiver; destroy() undoes each of these. The view must be non-null here
     * because its context is read.
     */
    public XossGHomePresenterImpl(SprintHomeView sprintHomeView,
                                  SprintHomeModel sprintModel,
                                  FirmwareInfo firmwareModel) {

        this.view = sprintHomeView;
        this.firmwareModel = firmwareModel;
        this.sprintModel = sprintModel;

        AppStorageHelper.addConnectionStateListener(this);
        scanner = new DeviceScanner(sprintHomeView.getContext().getApplicationContext(), this, AppStorageHelper.getDeviceProvider());
        registerReceiver(sprintHomeView.getContext());
    }

    /**
     * Subscribes to client-update and firmware results from the given source. A null model, or
     * the one already subscribed, is ignored, so repeated calls do not stack up on the same model.
     */
    private void initFirmwareSubscriber(FirmwareInfo model) {

        if (model == null || model == subscribedFirmwareModel) {
            return;
        }
        subscribedFirmwareModel = model;

        // When the first value is true, the second is saved with saveMiniClientVersion under the
        // current getAddress() value.
        model.subscribeClientNeedUpdate(new Subscriber<Pair<Boolean, String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Pair<Boolean, String> result) {
                if (result.first) {
                    FirmwarePrefs.saveMiniClientVersion(App.get().getApplicationContext(), getAddress(), result.second);
                }
            }
        });

        model.subscribeFirmware(new Subscriber<Map<String, String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Map<String, String> deviceInfos) {

                // A null map is ignored; otherwise only its arrival matters, since its contents
                // are never read.
                if (deviceInfos == null) {
                    return;
                }

                // Reads the firmwareModel field, not the subscribed model; requestFirmwareForG
                // sets the field to the new source just before subscribing, so both are normally
                // the same object.
                if (firmwareModel != null) {

                    updateFirmwareInfo(
                            firmwareModel.getFirmwareVersionName(),
                            firmwareModel.getFirmwareVersionDesc(),
                            firmwareModel.getFirmwareUri(),
                            firmwareModel.getFirmwareDevicePlatform()
                    );
                }
            }
        });
    }

    @Override
    public void connect() {
        // Does nothing until initSprintController has obtained a controller.
        if (controller != null) {
            controller.connect();
        }
    }

    @Override
    public void onCmdStatus(CommandFrame commandFrame, int i, byte[] bytes) {
    }

    @Override
    public void onProgressUpdate(CommandFrame commandFrame, float progress) {
        if (view != null) {
            view.onProgressUpdate(commandFrame, progress);
        }
    }

    @Override
    public void connect(SmartDevice device) {

        // The outcome comes back through onConnectionStateChanged, where state 2 or 4 clears
        // isConnecting again.
        isConnecting = true;
        view.showLoadingDialog(R.string.device_sprint_home_connecting, true);
        stopScan();
        AppStorageHelper.connect(device);
    }

    public void onDevice(SmartDevice device) {
    }

    @Override
    public void onDevice(Object device) {
        // A device that is not a SmartDevice makes the cast throw ClassCastException.
        onDevice((SmartDevice) device);
    }

    /**
     * Called by the serial, model and manufacturer subscribers, so whichever of them arrives last
     * with all five values set triggers activation. deviceAddress and deviceName come from state
     * 8. A null among the five throws inside the condition and is swallowed by the catch, so
     * activation simply waits for a later call.
     */
    private void activateDeviceIfNecessary() {

        try {
            if (!sn.isEmpty() && !model.isEmpty()
                    && !manufacturer.isEmpty() && !deviceAddress.isEmpty() && !deviceName.isEmpty()) {

                // Without this flag every later serial, model or manufacturer answer would
                // activate the device again.
                if (!isActive) {
                    sprintModel.activateDevice(sn, model, manufacturer,
                            deviceAddress, deviceName);

                    isActive = true;
                    // 更新设备的激活, 首次绑定
                    FirebaseEventUtils.Companion.getInstance()
                            .send(
                                    AnalyticsEvents.DEVICE_ACTIVATED,
                                    new BundleWrapper().putValue("user_id", AccountManager.getInstance().getUserId())
                                            .putValue("device_type", XossGHomeViewModel.getTitle(deviceType))
                            );
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Called from the first setAddress and again from the first one after clear() dropped the
     * model's subjects. Later addresses reuse the same subscriptions on the same model.
     */
    private void initSubscriber(SprintHomeModel sprintModel) {

        sprintModel.subscribeBattery(new Action1<Integer>() {
            @Override
            public void call(Integer battery) {
                if (view != null) {
                    view.setBattery(battery);
                }
            }
        });

        // 获取固件版本号
        sprintModel.subscribeFirmwareVersion(new Action1<String>() {
            @Override
            public void call(String version) {
                if (view != null) {
                    view.setFirmware(version);
                    // Recomputes the upgrade flag on each firmware version answer, then for types
                    // other than 16 asks the injected source for the newest version.
                    view.setNeedUpgrade(isNeedUpgrade());
                    requestFirmwareForOther();
                }
            }
        });

        sprintModel.subscribeModel(new Action1<String>() {
            @Override
            public void call(String model) {

                // Stored first because activateDeviceIfNecessary and requestFirmwareForG both read
                // the field, not the argument.
                XossGHomePresenterImpl.this.model = model;

                if (view != null) {
                    view.setModel(model);
                }

                activateDeviceIfNecessary();
                // requestFirmwareForG returns early until both values are non-empty, so whichever
                // of model and hardware arrives second starts the lookup: model "A" with hardware
                // null returns, then hardware "H" builds a server source for ("A", "H").
                requestFirmwareForG(XossGHomePresenterImpl.this.model,
                        XossGHomePresenterImpl.this.hardwareVersion);
            }
        });

        sprintModel.subscribeHardwareVersion(new Action1<String>() {
            @Override
            public void call(String hardware) {

                XossGHomePresenterImpl.this.hardwareVersion = hardware;

                if (view != null) {
                    view.setHardware(hardware);
                }
                requestFirmwareForG(XossGHomePresenterImpl.this.model, XossGHomePresenterImpl.this.hardwareVersion);
            }
        });

        sprintModel.subscribeMemoryRemaining(new Action1<android.util.Pair<Long, Long>>() {
            @Override
            public void call(android.util.Pair<Long, Long> pair) {
                if (view != null) {
                    // intValue keeps only the low 32 bits of each long, so a count above
                    // 2,147,483,647 reaches the view wrapped.
                    view.setMemoryInfo(pair.first.intValue(), pair.second.intValue());
                }
            }
        });

        sprintModel.subscribeSoftwareVersion(new Action1<String>() {
            @Override
            public void call(String software) {
                if (software != null) {
                    // Saved per address before updating the view; isNeedUpgrade later reads this
                    // value back through FirmwarePrefs.getSoftwareVersion.
                    FirmwarePrefs.saveSoftwareVersion(view.getContext(), getAddress(), software);
                    view.setSoftware(software);
                }
            }
        });

        sprintModel.subscribeManufacturer(new Action1<String>() {
            @Override
            public void call(String manufacturer) {
                // Stored on the presenter so getManufacturer and the activation check see it.
                XossGHomePresenterImpl.this.manufacturer = manufacturer;

                if (view != null) {
                    view.setManufacturer(manufacturer);
                }

                activateDeviceIfNecessary();
            }
        });

        sprintModel.subscribeSerial(new Action1<String>() {
            @Override
            public void call(String serial) {

                // Stored on the presenter so getSn and the activation check see it.
                XossGHomePresenterImpl.this.sn = serial;

                if (view != null) {
                    view.setSerial(serial);
                }

                activateDeviceIfNecessary();
            }
        });
    }

    private void registerReceiver(Context context) {

        // Makes registration happen once; unregisterReceiver uses the same field.
        if (broadcastReceiver != null) {
            return;
        }

        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                // Any download-completed broadcast recomputes the upgrade flag, which can turn
                // true once the firmware file exists.
                if ("im.evrolio.download_completed".equals(action)) {
                    if (view != null) {
                        view.setNeedUpgrade(isNeedUpgrade());
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("im.evrolio.download_completed");
        // From API 33 the flag form is used with RECEIVER_NOT_EXPORTED, so broadcasts from other
        // apps are not delivered to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private void requestFirmwareForG(String model, String hardware) {

        // Only the initial type 16 uses a server source keyed by model and hardware; other types
        // go through requestFirmwareForOther.
        if (deviceType != 16) {
            return;
        }

        if (model == null || model.isEmpty() || hardware == null || hardware.isEmpty()) {
            return;
        }

        // A new source is built on every call, so the identity check in initFirmwareSubscriber
        // lets it subscribe each time before the request is sent.
        FirmwareInfo firmwareVersionModel = new XossGServerFirmwareModel(model, hardware);
        firmwareModel = firmwareVersionModel;
        initFirmwareSubscriber(firmwareVersionModel);
        requestNewestFirmwareVersion();
    }

    private void requestFirmwareForOther() {

        if (deviceType != 16) {

            // Reuses the current firmwareModel; initFirmwareSubscriber skips subscribing when that
            // same object was already subscribed.
            initFirmwareSubscriber(firmwareModel);
            requestNewestFirmwareVersion();
        }
    }

    /**
     * 请求最新固件版本
     */
    private void requestNewestFirmwareVersion() {
        // Needs non-null firmwareModel and view; the answer arrives in the subscribeFirmware
        // onNext, which calls updateFirmwareInfo.
        firmwareModel.requestFirmwareVersion(view.getContext());
    }

    private void startScan() {

        if (!isVisible) {
            return;
        }

        // 控制器已断开，或者未连接成功
        if (controller == null || !controller.isConnected()) {
            // Scans only while no controller is bound or the bound one is disconnected;
            // connect(SmartDevice) and state 2 stop it.
            scanner.startScanNoTimeout();
        }
    }

    private void stopScan() {
        scanner.stopScan();
    }

    private void unregisterReceiver(Context context) {

        if (broadcastReceiver == null) {
            return;
        }

        context.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Saves the server version and description per device type, decides the upgrade flag against
     * the stored device version for this address, and starts a download when the file is missing.
     */
    private void updateFirmwareInfo(String version, String desc, Uri firmwareUri,
                                    String platformPrefix) {

        if (view == null) {
            return;
        }

        Context context = view.getContext();

        FirmwarePrefs.saveNewFirmwareVersion(context, deviceType, version);

        FirmwarePrefs.saveNewFirmwareVersionDesc(context, deviceType, desc);

        String deviceVersion = FirmwarePrefs.getFirmwareVersion(context, getAddress());
        // 下载Url路径
        String downloadUrl = null;
        String filename;

        // 优先选择本地文件
        if ("file".equals(firmwareUri.getScheme())) {
            // A file URI is used in place, so downloadUrl stays null and null is saved as the URL;
            // the path may be null if it cannot be resolved.
            filename = FileUriUtils.getPath(context, firmwareUri);
        } else {
            // Any other scheme is downloaded: prefix "P" with version "2.0" targets P2.0.zip in
            // the work directory for this type.
            downloadUrl = firmwareUri.toString();
            filename = new File(AppStorageHelper.getWorkDir(deviceType, null),
                    platformPrefix + version + ".zip").getAbsolutePath();
        }

        FirmwarePrefs.saveNewFirmwareVersionUrl(context, deviceType, downloadUrl);
        // 本地文件绝对路径
        FirmwarePrefs.saveFirmwarePath(context, deviceType, filename);
        // 比较软件版本
        boolean isNewly = FirmwarePrefs.isNewerVersion(deviceVersion, version);

        // A null path, for example from an unresolved file URI, clears the flag even when the
        // version is newer.
        if (isNewly && filename != null) {
            view.setNeedUpgrade(true);

            // 文件已经下载成功
            if (new File(filename).exists()) {
                // The file is already present, so no download is started and the flag stays true.
                return;
            }

            if (downloadUrl != null) {
                // When the download-completed action arrives, the receiver recomputes the flag.
                DownloadService.download(context, downloadUrl, filename, true);
            }

        } else {
            view.setNeedUpgrade(false);
        }
    }

    @Override
    public void destroy() {
        // The receiver is unregistered with the view's context before anything is nulled; after
        // this the public request methods become no-ops because sprintModel is null.
        if (view != null) {
            unregisterReceiver(view.getContext());
        }
        AppStorageHelper.removeConnectionStateListener(this);

        if (controller != null) {
            controller.removeListener(this);
        }

        if (sprintModel != null) {
            sprintModel.release();
        }

        if (scanner != null) {
            scanner.release();
        }
        firmwareModel = null;
        sprintModel = null;
        controller = null;
    }

    @Override
    public void disconnect() {
        if (controller != null) {
            controller.disconnect();
        }
    }

    @Override
    public String getAddress() {
        // Prefers the bound controller's address and falls back to the one given to setAddress.
        if (controller != null) {
            return controller.getAddress();
        } else {
            return deviceAddress;
        }
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String getFirmwareVersion() {
        if (sprintModel != null) {
            return sprintModel.getFirmwareVersion();
        } else {
            return null;
        }
    }

    @Override
    public String getHardwareVersion() {
        return hardwareVersion;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getNewestVersionName() {
        return firmwareModel != null ? firmwareModel.getFirmwareVersionName() : null;
    }

    @Override
    public String getSn() {
        return sn;
    }

    /**
     * An empty address leaves the current controller in place. The listener is removed from any
     * previous controller first, so only one controller reports here. If the new one is already
     * connected, every value is requested at once and the answers return through the subscribers
     * from initSubscriber.
     */
    public void initSprintController(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }

        if (controller != null) {
            controller.removeListener(this);
        }

        controller = ControllerFactory.getController(address);
        if (controller != null) {
            // 监听通用的蓝牙委托
            controller.addListener(this);

            if (controller.isConnected()) {
                sprintModel.requestHardwareVersion();
                sprintModel.requestSoftwareVersion();
                sprintModel.requestFirmwareVersion();
                sprintModel.requestManufacturer();
                sprintModel.requestSerial();
                sprintModel.requestModel();
                sprintModel.requestMemoryRemaining();
                sprintModel.requestBattery();
                sprintModel.senTime();
            }
        }
    }

    @Override
    public boolean isAppVersionTooLower() {
        return sprintModel != null && sprintModel.isAppVersionTooLower();
    }

    @Override
    public boolean isConnected() {
        return controller != null && controller.isConnected();
    }

    @Override
    public boolean isFirmwareVersionTooLower() {
        return sprintModel != null && sprintModel.isFirmwareTooLower();
    }

    /**
     * 检查文件，如果文件已经存在，表示已经下载成功，且存在新固件，即需要升级
     *
     * @return 是否需要升级
     */
    @Override
    public boolean isNeedUpgrade() {
        // The view must be non-null because its context is read.
        Context context = view.getContext();
        String filepath = FirmwarePrefs.getFirmwarePath(context, deviceType);
        File file = filepath != null ? new File(filepath) : null;

        // True only when the firmware file at the saved path exists, the stored software version
        // for this address passes isValidVersion, and FirmwarePrefs reports an update for this
        // address and type.
        if (file != null && file.exists()) {
            String deviceVersion = FirmwarePrefs.getSoftwareVersion(context, getAddress());
            if (deviceVersion != null && ControllerFactory.isValidVersion(deviceVersion)
                    && FirmwarePrefs.isFirmwareUpdateAvailable(context, getAddress(), deviceType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onConnectionStateChanged(SmartDevice device, int state, int errorCode) {

        // Events from devices of any other type are dropped, including the view notification
        // below.
        if (device.getType() != deviceType) {
            return;
        }

        switch (state) {
            case 4:
                isConnecting = false;
                // Identity fields go back to "" and isActive to false, so activation waits for
                // fresh answers and runs again after the next connection.
                sn = "";
                model = "";
                manufacturer = "";
                isActive = false;
                sprintModel.clear();
                // Cleared with the model's subjects so the next setAddress subscribes again.
                isSubscribed = false;
                break;

            case 2:
                isConnecting = false;
                stopScan();
                // Maps the device type to the value stored under ble_device_last_connected: 16
                // gives 2, both 26 and 19 give 6, and any unlisted type gives 1.
                int lastDeviceType;
                if (device.getType() == 16) {
                    lastDeviceType = 2;
                } else if (device.getType() == 28) {
                    lastDeviceType = 0;
                } else if (device.getType() == 17) {
                    lastDeviceType = 3;
                } else if (device.getType() == 26) {
                    lastDeviceType = 6;
                } else if (device.getType() == 27) {
                    lastDeviceType = 4;
                } else if (device.getType() == 18) {
                    lastDeviceType = 5;
                } else if (device.getType() == 19) {
                    lastDeviceType = 6;
                } else {
                    lastDeviceType = 1;
                }

                SharedManager.getInstance().setValue("ble_device_last_connected", lastDeviceType);

                break;

            case 8:
                deviceName = device.getName();
                // The filter above already matched, so this keeps deviceType unchanged here.
                setDeviceType(device.getType());
                // Binds the controller, sends the device requests and, on the first call since the
                // last reset, adds the subscribers.
                setAddress(device.getAddress());
                SharedManager.getInstance().setValue(LAST_XOSS_G_CONNECTED_DEVICE_ADDRESS, device.getAddress());
                break;
        }

        // The view is told of every state for this type, including states the switch does not
        // handle.
        if (view != null) {
            view.onDeviceStatus(device, state, errorCode);
        }
    }

    @Override
    public void onFileReceived(String filePath) {
    }

    @Override
    public void onPause() {
        isVisible = false;
    }

    @Override
    public void onStart() {
        isVisible = true;

        // Recomputes the upgrade flag each time the screen starts; the view must be non-null.
        view.setNeedUpgrade(isNeedUpgrade());
    }

    @Override
    public void onStartScan() {
    }

    @Override
    public void onStopScan() {
    }

    @Override
    public void requestBattery() {
        // Each request method forwards to the model and silently does nothing after destroy().
        if (sprintModel != null) {
            sprintModel.requestBattery();
        }
    }

    @Override
    public void requestDeviceStatus() {
        if (sprintModel != null) {
            sprintModel.requestDeviceStatus();
        }
    }

    @Override
    public void requestFirmwareVersion() {
        if (sprintModel != null) {
            sprintModel.requestFirmwareVersion();
        }
    }

    @Override
    public void requestHardwareVersion() {
        if (sprintModel != null) {
            sprintModel.requestHardwareVersion();
        }
    }

    @Override
    public void requestManufacturer() {
        if (sprintModel != null) {
            sprintModel.requestManufacturer();
        }
    }

    @Override
    public void requestMemoryCapacity() {
        if (sprintModel != null) {
            sprintModel.requestMemoryRemaining();
        }
    }

    @Override
    public void requestModel() {
        if (sprintModel != null) {
            sprintModel.requestModel();
        }
    }

    @Override
    public void requestSerial() {
        if (sprintModel != null) {
            sprintModel.requestSerial();
        }
    }

    @Override
    public void requestSoftwareVersion() {
        if (sprintModel != null) {
            sprintModel.requestSoftwareVersion();
        }
    }

    /**
     * The model gets the address before initSprintController issues requests; subscribers are
     * added only on the first call since the last state 4. sprintModel must be non-null, so this
     * cannot run after destroy().
     */
    @Override
    public void setAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
        sprintModel.setAddress(deviceAddress);
        initSprintController(deviceAddress);
        if (!isSubscribed) {
            isSubscribed = true;
            initSubscriber(sprintModel);
        }
    }

    @Override
    public void setDeviceType(int deviceType) {
        // Changes which devices onConnectionStateChanged accepts, which firmware path is taken and
        // the keys used in FirmwarePrefs.
        this.deviceType = deviceType;
    }
}

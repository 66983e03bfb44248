/*
 * Drives the device home screen by listening to connection changes for devices of type 13, keeping
 * a controller for the current address, and relaying device details (battery, versions, memory and
 * identity) from the home model to the view. When a device reaches status 8, its address is stored
 * and setAddress builds the controller, which requests all details if the device is already
 * connected. The manufacturer, model and serial replies together trigger an activation report,
 * which is sent once until status 4 resets it. Scan results are matched against the stored last
 * address to reconnect, while names matching the dfu_ pattern go to the view instead. Firmware
 * updates flow from the version reply to the firmware model, whose result is saved, downloaded if
 * needed and turned into the view's upgrade flag.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import app.util.FileUriUtils;

import co.qualano.sprint.R;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.service.DownloadService;
import co.qualano.sprint.storage.SharedManager;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.view.sprint.SprintHomeView;

import app.scan.DeviceScanner;
import app.scan.LeScanner;
import app.scan.Scanner;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;

import connection.ConnectionStateListener;
import app.ble.AppStorageHelper;
import app.firmware.FirmwareInfo;
import device.ControllerFactory;
import analytics.AnalyticsEvents;

import im.evrolio.lib.devices.api.SmartDevice;

import java.io.File;
import java.util.Map;

import app.ble.gatt.DeviceMatcher;
import app.ble.gatt.FirmwarePrefs;

import rx.Subscriber;
import rx.functions.Action1;

public class SprintHomePresenterImpl implements SprintHomePresenter, ConnectionStateListener, CommandListener, Scanner.ScanListener {
    /**
     * Preference key under which the address of the last device that reached status 8 is saved;
     * onDevice compares scan results against it to reconnect automatically.
     */
    final String LAST_SPRINT_CONNECTED_DEVICE_ADDRESS = "last_connected_device_address";

    private SprintHomeView view;
    private SprintHomeModel sprintModel;
    private FirmwareInfo firmwareModel;
    /**
     * Controller for the current address: null until initSprintController gets a non-empty
     * address, and set back to null by destroy. getAddress prefers its address over deviceAddress.
     */
    private DeviceController controller;
    private String hardwareVersion;
    /**
     * Identity values filled by the model callbacks; status 4 resets manufacturer, model and sn to
     * empty strings so activation waits for fresh ones.
     */
    private String manufacturer;
    private String model;
    private String sn;

    /**
     * True once the activation report was sent for the current connection; cleared on status 4.
     */
    private boolean isActive = false;
    /**
     * Set by onStart and cleared by onPause; onDevice ignores scan results while it is false.
     */
    private boolean isVisible;
    /**
     * Guard for the device-model callbacks; status 4 resets it right after sprintModel.clear().
     */
    private boolean isSubscribed;
    private boolean isFirmwareSubscribed;

    private String deviceName;
    private String deviceAddress;
    /**
     * Set when connect(SmartDevice) starts a connection and cleared on status 2 or 4; while set,
     * onDevice does not start another connection for repeated scan results.
     */
    private boolean isConnecting;
    private LeScanner scanner;

    private BroadcastReceiver broadcastReceiver;

    /**
     * Subscriptions are made before registering as a connection listener, so model replies already
     * have receivers when a connection event calls setAddress. The scanner gets the application
     * context, so it does not keep the view's own context alive, and scanning is not started here.
     * The receiver is registered on the view's context, which destroy later uses to unregister it,
     * so the view should return the same context both times.
     */
    public SprintHomePresenterImpl(SprintHomeView view, SprintHomeModel sprintModel, FirmwareInfo firmwareModel) {
        this.view = view;
        this.firmwareModel = firmwareModel;
        this.sprintModel = sprintModel;
        initSubscriber(sprintModel, firmwareModel);
        AppStorageHelper.addConnectionStateListener(this);
        scanner = new DeviceScanner(view.getContext().getApplicationContext(), this, AppStorageHelper.getDeviceProvider());
        registerReceiver(view.getContext());
    }

    /**
     * This is called again from setAddress() for every new address, but the device model's
     * subscriptions are added again only after clear() dropped them, and the firmware one only once
     * per instance. Each callback must stay harmless when it runs more than once.
     */
    private void initSubscriber(final SprintHomeModel sprintModel, final FirmwareInfo firmwareModel) {
        // Returning here also skips the firmware subscription below; by then isFirmwareSubscribed
        // is already set, so nothing is lost.
        if (isSubscribed) {
            return;
        }
        isSubscribed = true;
        //subscribe devices information
        sprintModel.subscribeBattery(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (view != null) {
                    view.setBattery(integer);
                }
            }
        });

        sprintModel.subscribeFirmwareVersion(new Action1<String>() {
            @Override
            public void call(String s) {
                if (view != null) {
                    view.setFirmware(s);
                    // The version reply both refreshes the upgrade flag from what is already
                    // stored and asks for the newest version, whose answer reaches the firmware
                    // subscriber's onNext and then updateFirmwareInfo.
                    view.setNeedUpgrade(isNeedUpgrade());
                    requestNewestFirmwareVersion();
                }
            }
        });

        sprintModel.subscribeMemoryRemaining(new Action1<Pair<Long, Long>>() {
            @Override
            public void call(Pair<Long, Long> memory) {
                if (view != null) {
                    // intValue keeps only the low 32 bits, so a value of 3000000000 would show as
                    // -1294967296; the view receives both parts of the pair.
                    view.setMemoryInfo(memory.first.intValue(), memory.second.intValue());
                }
            }
        });

        sprintModel.subscribeSoftwareVersion(new Action1<String>() {
            @Override
            public void call(String software) {
                if (software != null) {
                    // The version is stored per device address, where isNeedUpgrade later reads
                    // it; null replies are dropped without touching the stored value.
                    FirmwarePrefs.saveSoftwareVersion(view.getContext(), getAddress(), software);
                    view.setSoftware(software);
                }
            }
        });

        sprintModel.subscribeHardwareVersion(new Action1<String>() {
            @Override
            public void call(String hardware) {
                // Kept for getHardwareVersion whether or not a view is attached.
                hardwareVersion = hardware;
                if (view != null) {
                    view.setHardware(hardware);
                }
            }
        });

        sprintModel.subscribeManufacturer(new Action1<String>() {
            @Override
            public void call(String manufacturer) {
                SprintHomePresenterImpl.this.manufacturer = manufacturer;
                if (view != null) {
                    view.setManufacturer(manufacturer);
                }
                // Each of the three identity callbacks calls this, so whichever reply arrives last
                // completes the set and sends the activation.
                activateDeviceIfNecessary();
            }
        });

        sprintModel.subscribeModel(new Action1<String>() {
            @Override
            public void call(String model) {
                SprintHomePresenterImpl.this.model = model;
                if (view != null) {
                    view.setModel(model);
                }
                activateDeviceIfNecessary();
            }
        });

        sprintModel.subscribeSerial(new Action1<String>() {
            @Override
            public void call(String serial) {
                SprintHomePresenterImpl.this.sn = serial;
                if (view != null) {
                    view.setSerial(serial);
                }
                activateDeviceIfNecessary();
            }
        });

        if (isFirmwareSubscribed) {
            return;
        }
        isFirmwareSubscribed = true;
        this.firmwareModel.subscribeFirmware(new Subscriber<Map<String, String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Map<String, String> info) {
                // The map's entries are not used; a non-null emission only signals that the
                // firmware model now holds a name, description and URI to read. Errors and
                // completion are ignored, so a failed request leaves the stored firmware info
                // unchanged.
                if (info == null) {
                    return;
                }
                updateFirmwareInfo(firmwareModel.getFirmwareVersionName(),
                        firmwareModel.getFirmwareVersionDesc(),
                        firmwareModel.getFirmwareUri());
            }
        });
    }

    @Override
    public void connect() {
        // connect and disconnect do nothing until initSprintController has created a controller.
        if (controller != null) {
            controller.connect();
        }
    }

    /**
     * Command status, received files, scan start and stop, and setDeviceType are not acted on; of
     * the command callbacks only progress reaches the view.
     */
    @Override
    public void onCmdStatus(CommandFrame commandFrame, int i, byte[] bytes) {

    }

    public void onDevice(SmartDevice device) {
        // Scan results are handled only while the screen is visible, between onStart and onPause.
        if (!isVisible) {
            return;
        }
        if (device == null) {
            return;
        }
        String savedAddress = SharedManager.getInstance().getString(LAST_SPRINT_CONNECTED_DEVICE_ADDRESS, null);
        String address = device.getAddress();
        String name = device.getName();
        if (name == null) {
            name = "";
        }
        name = name.toLowerCase();
        // The name is lowercased first and matches must cover it whole, so DFU_AB12 becomes
        // dfu_ab12 and is reported, while dfu_ alone or dfu_a-b is not. Such a device is reported
        // by address and is not connected here.
        if (name.matches("^dfu_[\\w]+")) {
            if (view != null) {
                view.onDfuFound(address);
            }
        } else if (savedAddress != null && savedAddress.equals(address)) {
            // Only the address saved on the last status 8 is reconnected, and only if
            // DeviceMatcher accepts its name and scan record and no connection is already in
            // progress; with no saved address nothing is connected. The type is set to 13 so
            // onConnectionStateChanged accepts this device's events.
            if (DeviceMatcher.isSprintOrXzsDevice(name, device.getScanRecord()) && !isConnecting) {
                device.setType(13);
                connect(device);
            }
        }
    }

    @Override
    public void onProgressUpdate(CommandFrame commandFrame, float progress) {
        if (view != null) {
            view.onProgressUpdate(commandFrame, progress);
        }
    }

    @Override
    public void connect(SmartDevice device) {
        // Setting the flag first stops further scan results from starting a second connection;
        // scanning is stopped before the device is handed to AppStorageHelper.
        isConnecting = true;
        view.showLoadingDialog(R.string.device_sprint_home_connecting, true);
        stopScan();
        AppStorageHelper.connect(device);
    }

    @Override
    public void onDevice(Object o) {
        // Scanner callback entry point; the object must be a SmartDevice or the cast throws.
        onDevice((SmartDevice) o);
    }

    private void activateDeviceIfNecessary() {
        try {

            // All five values must be non-empty. If any is still null, for example deviceName
            // before status 8, the NullPointerException is caught and activation simply waits for
            // a later call.
            if (!sn.isEmpty() && !model.isEmpty() && !manufacturer.isEmpty() && !deviceAddress.isEmpty() && !deviceName.isEmpty()) {
                if (!isActive) {
                    // The analytics event is sent before the model call and isActive is set last,
                    // so once both succeed the report is not repeated until status 4 clears the
                    // flag.
                    FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.ACTIVATE_DEVICE,
                            new BundleWrapper()
                                    .putValue("user_id", AccountManager.getInstance().getUserId())
                                    .putValue("device_type", "XOSS SPRINT"));
                    sprintModel.activateDevice(sn, model, manufacturer, deviceAddress, deviceName);
                    isActive = true;
                }
            }
        } catch (NullPointerException npe) {
            //do nothing just ignore it
        }
    }

    private void registerReceiver(final Context context) {
        // Returns early so a second call cannot register a second receiver.
        if (broadcastReceiver != null) {
            return;
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("im.evrolio.download_completed".equals(action)) {
                    if (view == null) {
                        return;
                    }
                    // The intent only prompts a recheck; isNeedUpgrade still checks the saved file
                    // on disk and the stored versions.
                    view.setNeedUpgrade(isNeedUpgrade());
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("im.evrolio.download_completed");
        // RECEIVER_NOT_EXPORTED exists from API 33, and with it other apps cannot send this action
        // to the receiver; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, filter);
        }

    }

    private void requestNewestFirmwareVersion() {
        // Needs a view, since the firmware model is given the view's context.
        firmwareModel.requestFirmwareVersion(view.getContext());
    }

    private void startScan() {
        if (!isVisible) {
            return;
        }
        if (controller == null || !controller.isConnected()) {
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

    private void updateFirmwareInfo(String version, String desc, Uri downloadUri) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // The newest version and its description are saved under type 13 first, so they persist
        // even when no upgrade is offered.
        FirmwarePrefs.saveNewFirmwareVersion(context, 13, version);
        FirmwarePrefs.saveNewFirmwareVersionDesc(context, 13, desc);
        // Installed version for the current address, compared below with the newest one.
        final String softwareVersion = FirmwarePrefs.getFirmwareVersion(context, getAddress());
        final String saveUrl;
        String path;
        //Update from offline package
        if (ContentResolver.SCHEME_FILE.equals(downloadUri.getScheme())) {
            saveUrl = null;
            path = FileUriUtils.getFilePath(context, downloadUri);
        } else {
            saveUrl = downloadUri.toString();
            path = AppStorageHelper.getWorkDir(13, null);
            path = new File(path, version + ".zip").getAbsolutePath();
        }
        // The URL and path are saved even when no upgrade follows; a file URI saves a null URL.
        FirmwarePrefs.saveNewFirmwareVersionUrl(context, 13, saveUrl);
        FirmwarePrefs.saveFirmwarePath(context, 13, path);
        if (FirmwarePrefs.isNewerVersion(softwareVersion, version)) {
            // Only the file branch can leave path null, and then the upgrade is hidden.
            if (path == null) {
                view.setNeedUpgrade(false);
                return;
            }
            boolean isFirmwareExists = new File(path).exists();
            // When the file is missing, only a remote URL starts a background download; the flag
            // is left as is until an intent with the download-completed action reaches the
            // receiver.
            if (isFirmwareExists) {
                view.setNeedUpgrade(true);
            } else if (saveUrl != null) {
                DownloadService.download(context, saveUrl, path, true);
            }
        } else {
            view.setNeedUpgrade(false);
        }
    }

    @Override
    public void destroy() {
        // The receiver and listeners are removed before the model and scanner are released.
        // Nulling the fields afterwards turns the null-guarded request and getter methods into
        // no-ops or null results, while the view reference is kept.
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
        // Before any controller exists this falls back to the address passed to setAddress, and it
        // is null if neither was set.
        return controller != null ? controller.getAddress() : deviceAddress;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public String getFirmwareVersion() {
        return sprintModel != null ? sprintModel.getFirmwareVersion() : null;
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

    public void initSprintController(String address) {
        // Empty or null addresses are ignored, and the same address as the current controller is a
        // no-op, which keeps the listener from being added twice.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        if (controller != null && address.equals(controller.getAddress())) {
            return;
        }
        if (controller != null) {
            // The old controller loses this listener before being replaced, so it no longer
            // reports to this presenter.
            controller.removeListener(this);
        }
        controller = ControllerFactory.create(address);
        sprintModel.setAddress(address);
        if (controller != null) {
            controller.addListener(this);
            // A controller that is already connected gets all details requested at once, plus the
            // time sent. The replies come back through the model callbacks, and the three identity
            // replies lead to activation.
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

    //固件版本过低
    @Override
    public boolean isFirmwareVersionTooLower() {
        return sprintModel != null && sprintModel.isFirmwareTooLower();
    }

    @Override
    public boolean isNeedUpgrade() {
        // Requires a view. Returns true only if the saved firmware file exists on disk, a software
        // version is stored for the current address and ControllerFactory considers it valid, and
        // FirmwarePrefs reports an update for that address; any failed check gives false.
        Context context = view.getContext();
        String firmwarePath = FirmwarePrefs.getFirmwarePath(context, 13);
        File firmwareFile = firmwarePath != null ? new File(firmwarePath) : null;
        if (firmwareFile == null || !firmwareFile.exists()) {
            return false;
        }
        String softwareVersion = FirmwarePrefs.getSoftwareVersion(context, getAddress());
        if (softwareVersion != null && ControllerFactory.isValidVersion(softwareVersion) &&
                FirmwarePrefs.isFirmwareUpdateAvailable(context, getAddress(), 13)) {
            return true;
        }
        return false;
    }

    @Override
    public void onConnectionStateChanged(SmartDevice device, int status, int prevStatus) {
        // Only type 13 events are handled, the same type onDevice sets before connecting; other
        // events do not even reach the view.
        if (device.getType() != 13) {
            return;
        }
        switch (status) {
            case 2:
                // Status 2 ends a connection attempt, stops scanning and records 1 under
                // ble_device_last_connected.
                isConnecting = false;
                stopScan();
                SharedManager.getInstance().setValue("ble_device_last_connected", 1);
                break;
            case 4:
                // Status 4 clears the identity values so activation waits for new ones, allows a
                // new activation report, and drops the model subscriptions; resetting isSubscribed
                // lets the next setAddress add them again.
                isConnecting = false;
                sn = "";
                model = "";
                manufacturer = "";
                isActive = false;
                sprintModel.clear();
                isSubscribed = false;
                break;
            case 8:
                // Status 8 records the name before calling setAddress, so a later activation sees
                // it. It then sets up the controller and subscriptions and saves the address, so
                // later scan results from it reconnect in onDevice.
                deviceName = device.getName();
                setAddress(device.getAddress());
                SharedManager.getInstance().setValue(LAST_SPRINT_CONNECTED_DEVICE_ADDRESS, device.getAddress());
                break;
            default:
                break;
        }
        // The view is told about every type 13 status, after the state above has been updated.
        if (view != null) {
            view.onDeviceStatus(device, status, prevStatus);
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
        // Refreshes the upgrade flag each time the screen starts; the view must be set.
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
        // These request methods only forward to the model and do nothing after destroy;
        // requestMemoryCapacity asks for the remaining memory.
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

    @Override
    public void setAddress(String address) {
        // deviceAddress is stored first so getAddress and activation can use it. The controller is
        // then built for the address, and subscriptions are restored if status 4 cleared them, or
        // skipped if they are already present.
        deviceAddress = address;
        sprintModel.setAddress(address);
        initSprintController(address);
        initSubscriber(sprintModel, firmwareModel);
    }

    @Override
    public void setDeviceType(int deviceType) {

    }
}

/*
 * Keeps one peer-device wrapper per address, building it from a SmartDevice by its numeric type
 * and returning it under whichever controller interface a caller asks for. Several getters make a
 * placeholder SmartDevice with a fixed type and protocol 1 when nothing exists yet, so the first
 * lookup for an address decides the wrapper class. Device state callbacks are posted to the main
 * looper before listeners are told. Broadcasts caught by the receiver go to handleDeviceAction,
 * which finds or creates the device and starts reads, information replies or DFU entry.
 */
package co.qualano.sprint.devices;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import device.DeviceProvider;
import peer.PeerDevice;

import app.bluetooth.DeviceManager;
import app.device.CscDevice;
import app.device.CscSensorDevice;
import app.device.DeviceSession;
import app.device.FtmsSensorDevice;
import app.device.HeartRateDevice;
import app.device.HeartRateStepDevice;
import app.device.PulseOximeterDevice;
import app.device.X1Device;

import co.qualano.sprint.App;
import co.qualano.sprint.devices.connector.XossAutoConnector;
import co.qualano.sprint.storage.db.entity.Device;

import ble.ymodem.CommandChannel;
import ble.ymodem.DeviceController;
import ble.ymodem.DeviceControllerProvider;

import app.ble.AppStorageHelper;

import ble.BleUuids;

import app.transport.ConnectionCallback;
import app.transport.Transport;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.ble.device.LightDevice;
import im.evrolio.lib.devices.core.BaseDeviceManager;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;
import im.evrolio.lib.devices.sprint.xoss.fgfiles.XossFileDevice;
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XossSgDevice;
import im.evrolio.lib.devices.utils.DeviceActionReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.controller.BatteryController;
import app.controller.BodySensorLocationController;
import app.controller.CscFeatureController;
import app.controller.DisInfoController;
import app.controller.InitStateController;
import app.controller.SensorLocationController;

import devices.DeviceEventListener;
import app.health.HeartRateAlertController;

import light.LightDeviceController;

import app.cadence.SwitchableCadenceController;

import controllermanager.ControllerManager;

/**
 * Acts both as the registry of peer devices inherited from BaseDeviceManager and as the listener
 * that each created device reports connection and device state changes to.
 */
public class XossDeviceManager extends BaseDeviceManager implements DeviceControllerProvider, ControllerManager {

    /**
     * Values for Message.what, so that one static handler can tell connection-state messages from
     * device-state messages.
     */
    private static final int CONNECTION_STATE_CHANGED = 1;
    private static final int DEVICE_STATE_CHANGED = 2;

    // Forwards state changes of the devices to the listeners on the main thread
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The handler is static and shared by every manager instance, so the message object
            // carries the posting manager together with the device. Only onConnectionStateChanged
            // and onDeviceStateChanged build this pair.
            Pair<XossDeviceManager, SmartDevice> pair = (Pair<XossDeviceManager, SmartDevice>) msg.obj;
            switch (msg.what) {
                case CONNECTION_STATE_CHANGED:
                    XossDeviceManager deviceManager = pair.first;
                    SmartDevice device = pair.second;
                    // arg1 holds the new state and arg2 the reason, as packed by
                    // onConnectionStateChanged; any other what value is ignored.
                    deviceManager.notifyConnectionStateChanged(device, msg.arg1, msg.arg2);
                    break;
                case DEVICE_STATE_CHANGED:
                    pair.first.notifyDeviceStateChanged(pair.second, msg.arg1);
                    break;
            }
        }
    };

    @Override
    public PeerDevice createDeviceIfNeed(SmartDevice smartDevice) {
        // An existing wrapper for the address is returned unchanged, so repeated calls give the
        // same object and the type of the passed SmartDevice is ignored once a wrapper exists.
        PeerDevice peerDevice = getDeviceByAddress(smartDevice.getAddress());
        if (peerDevice != null) {
            return peerDevice;
        }
        log("Create device for: " + smartDevice.getName());
        final Context appContext = getContext();
        // Maps the type to a wrapper class, for example 23 to CscSensorDevice and 14 to
        // DeviceSession with the working directory from getWorkDir(14). A type with no case leaves
        // peerDevice null, so nothing is registered or stored and null is returned.
        switch (smartDevice.getType()) {
            case 2:
            case 23:
                peerDevice = new CscSensorDevice(smartDevice);
                break;
            case 3:
            case 20:
                peerDevice = new HeartRateDevice(smartDevice);
                break;
            case 5:
                peerDevice = new CscDevice(appContext, smartDevice);
                break;
            case 6:
                peerDevice = new X1Device(appContext, smartDevice);
                break;
            case 13:
            case 16:
            case 17:
            case 18:
            case 19:
            case 26:
            case 27:
                peerDevice = new XossFileDevice(getContext(), smartDevice, getWorkDir(smartDevice.getType()));
                break;
            case 14:
                peerDevice = new DeviceSession(appContext, smartDevice, getWorkDir(14));
                break;
            case 28:
                peerDevice = new XossSgDevice(getContext(), smartDevice, getWorkDir(smartDevice.getType()));
                break;
            case 29:
                peerDevice = new FtmsSensorDevice(smartDevice);
                break;
            case 30:
                peerDevice = new HeartRateStepDevice(appContext, smartDevice, getWorkDir(smartDevice.getType()));
                break;
            case 31:
                peerDevice = new PulseOximeterDevice(appContext, smartDevice, getWorkDir(smartDevice.getType()));
                break;
            case 32:
                peerDevice = new LightDevice(appContext, smartDevice, getWorkDir(smartDevice.getType()));
                break;
        }

        // Registering this manager as listener is what routes the device's state changes into
        // onConnectionStateChanged and onDeviceStateChanged. addPeerDevice lets later
        // getDeviceByAddress calls find this wrapper instead of building another.
        if (null != peerDevice) {
            peerDevice.registerConnectionStateListener(this);
            peerDevice.registerDeviceStateListener(this);

            addPeerDevice(peerDevice);

            return peerDevice;
        }
        return null;
    }

    @Override
    public BatteryController getBatteryController(String address) {
        // Lookup only: null when no wrapper exists for the address or when the wrapper does not
        // implement the interface. No device is created here, unlike the getters that build
        // placeholders.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice != null && peerDevice instanceof BatteryController) {
            return (BatteryController) peerDevice;
        }
        return null;
    }

    @Override
    public BodySensorLocationController getBodySensorLocationController(String address) {
        // A null address returns at once, before any placeholder is built.
        if (address == null) {
            return null;
        }
        BodySensorLocationController bodySensorLocationController = null;

        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            // With no wrapper yet, a placeholder with type 23 and protocol 1 is created, which
            // createDeviceIfNeed turns into a CscSensorDevice. If a wrapper of another class
            // already holds the address, the instanceof check below yields null and the wrapper is
            // not replaced.
            SmartDevice smartDevice = AppStorageHelper.getDeviceProvider().create();
            smartDevice.setAddress(address);
            smartDevice.setType(23);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof BodySensorLocationController) {
            bodySensorLocationController = (BodySensorLocationController) peerDevice;
        }

        return bodySensorLocationController;
    }

    @Override
    public CscFeatureController getCSCFeatureController(String address) {
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice != null && peerDevice instanceof CscFeatureController) {
            return (CscFeatureController) peerDevice;
        }
        return null;
    }

    public CommandChannel getDeviceLoggerContainer(String address) {
        // Returns the existing wrapper only when it implements CommandChannel; nothing is created.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice != null && peerDevice instanceof CommandChannel) {
            return (CommandChannel) peerDevice;
        }
        return null;
    }

    @Override
    public DisInfoController getDisInfoController(String address) {
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice != null && peerDevice instanceof DisInfoController) {
            return (DisInfoController) peerDevice;
        }
        return null;
    }

    @Override
    public FtmsSensorDevice getFtmsDevice(String address) {
        if (address == null) {
            return null;
        }
        FtmsSensorDevice device = null;

        // A missing device is created with type 29, which createDeviceIfNeed maps to
        // FtmsSensorDevice.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = AppStorageHelper.getDeviceProvider().create();
            smartDevice.setAddress(address);
            smartDevice.setType(29);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof FtmsSensorDevice) {
            device = (FtmsSensorDevice) peerDevice;
        }

        return device;
    }

    @Override
    public HeartRateAlertController getHeartRateAlertController(String address) {
        if (address == null) {
            return null;
        }
        HeartRateAlertController heartRateAlertController = null;

        // A missing device is created with type 20, which createDeviceIfNeed maps to
        // HeartRateDevice. The result is non-null only if the stored wrapper implements
        // HeartRateAlertController.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = AppStorageHelper.getDeviceProvider().create();
            smartDevice.setAddress(address);
            smartDevice.setType(20);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof HeartRateAlertController) {
            heartRateAlertController = (HeartRateAlertController) peerDevice;
        }

        return heartRateAlertController;
    }

    public DeviceEventListener getHeartRateBeltX2Controller(String address, String deviceName, int deviceType) {
        if (address == null) {
            return null;
        }
        DeviceEventListener controller = null;

        // Unlike the placeholder getters, this takes the SmartDevice from DeviceManager's
        // repository and uses the caller's name and type, so the caller picks the wrapper class. A
        // type createDeviceIfNeed does not map gives null.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = DeviceManager.getDeviceRepository().create();
            smartDevice.setName(deviceName);
            smartDevice.setAddress(address);
            smartDevice.setType(deviceType);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof DeviceEventListener) {
            controller = (DeviceEventListener) peerDevice;
        }

        return controller;
    }

    @Override
    public InitStateController getInitStateController(String address) {
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice != null && peerDevice instanceof InitStateController) {
            return (InitStateController) peerDevice;
        }
        return null;
    }

    public List<LightDeviceController> getLightDeviceController(int deviceType) {
        // Collects every wrapper of the given type that implements LightDeviceController into a
        // new list, which is empty when none match.
        List<LightDeviceController> lightDeviceControllers = new ArrayList<>();
        List<PeerDevice> peerDevices = getMultiDevicesByType(deviceType);
        for (PeerDevice peerDevice : peerDevices) {
            if (peerDevice instanceof LightDeviceController) {
                lightDeviceControllers.add(((LightDeviceController) peerDevice));
            }
        }
        return lightDeviceControllers;
    }

    @Override
    public SensorLocationController getSensorLocationController(String address) {
        if (address == null) {
            return null;
        }
        SensorLocationController sensorLocationController = null;

        // A missing device is created as type 23, the same placeholder used by the
        // body-sensor-location and cadence getters, so all three share one CscSensorDevice for an
        // address.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = AppStorageHelper.getDeviceProvider().create();
            smartDevice.setAddress(address);
            smartDevice.setType(23);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof SensorLocationController) {
            sensorLocationController = (SensorLocationController) peerDevice;
        }

        return sensorLocationController;
    }

    @Override
    public SwitchableCadenceController getSwitchableCadenceController(String address) {
        if (address == null) {
            return null;
        }
        SwitchableCadenceController switchableCadenceController = null;

        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = AppStorageHelper.getDeviceProvider().create();
            smartDevice.setAddress(address);
            smartDevice.setType(23);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof SwitchableCadenceController) {
            switchableCadenceController = (SwitchableCadenceController) peerDevice;
        }

        return switchableCadenceController;
    }

    @Override
    public DeviceController getXossDeviceController(String address) {
        if (address == null) {
            return null;
        }
        DeviceController controller = null;

        // A missing device is created with type 13, which createDeviceIfNeed maps to
        // XossFileDevice with the working directory from getWorkDir(13).
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = AppStorageHelper.getDeviceProvider().create();
            smartDevice.setAddress(address);
            smartDevice.setType(13);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof DeviceController) {
            controller = (DeviceController) peerDevice;
        }

        return controller;
    }

    @Override
    public LightDeviceController getLightDeviceController(String address) {
        // Lookup by address only, with no creation, unlike the overload that takes a device type.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice != null && peerDevice instanceof LightDeviceController) {
            return (LightDeviceController) peerDevice;
        }
        return null;
    }

    @Override
    public DeviceController getXossDeviceController(String address, String deviceName, int deviceType) {
        if (address == null) {
            return null;
        }
        DeviceController controller = null;

        // The caller's name and type decide the wrapper class when no wrapper exists yet. A type
        // with no DeviceController wrapper makes this return null.
        PeerDevice peerDevice = getDeviceByAddress(address);
        if (peerDevice == null) {
            SmartDevice smartDevice = DeviceManager.getDeviceRepository().create();
            smartDevice.setName(deviceName);
            smartDevice.setAddress(address);
            smartDevice.setType(deviceType);
            smartDevice.setProtocol(1);
            peerDevice = createDeviceIfNeed(smartDevice);
        }

        if (peerDevice instanceof DeviceController) {
            controller = (DeviceController) peerDevice;
        }

        return controller;
    }

    /**
     * Each broadcast the receiver handles goes to handleDeviceAction, and that method's boolean
     * result is handed back to the receiver.
     */
    private DeviceActionReceiver receiver = new DeviceActionReceiver() {
        @Override
        protected boolean handleBroadcast(Intent intent) {
            return XossDeviceManager.this.handleDeviceAction(intent);
        }
    };

    public XossDeviceManager() {
        // The receiver is registered on construction, before init runs; release must be called to
        // unregister it.
        receiver.registerReceiver(getContext());
    }

    public Context getContext() {
        return App.get();
    }

    @Override
    public String getWorkDir(int deviceType) {
        if (deviceType == 28) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".navfiles");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }
        if (deviceType == 13) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".files");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 16) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".gfiles");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 17) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".cycplusm1files");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 26) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".cycplusm2files");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 27) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".chileaf600files");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 18) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".bcM1files");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 19) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".bcM2files");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        // Type 22 gets a directory here even though createDeviceIfNeed has no case for it.
        if (deviceType == 22) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".XOSSFit");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 30) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".x2ProHrfiles");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 31) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".x2ProPLXHrfiles");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 14) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".discovery");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }

        if (deviceType == 32) {
            File filesDirector = new File(
                    getContext().getExternalFilesDir(null), ".nebula");
            if (!filesDirector.exists()) {
                if (!filesDirector.mkdirs()) {
                    Log.w("Device", "make WorkDir: " + filesDirector);
                }
            }
            return filesDirector.getAbsolutePath();
        }
        return null;
    }

    protected boolean handleDeviceAction(Intent intent) {

        // The address comes from EXTRA_DEVICE_ADDRESS, or from extra_address when the first is
        // absent or empty. A missing device type defaults to 0.
        String action = intent.getAction();
        int deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 0);
        String address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS");
        if (TextUtils.isEmpty(address)) {
            address = intent.getStringExtra("extra_address");
        }

        log("handleDeviceAction: action=" + action + ", deviceType=" + deviceType + ", address=" + address);

        // 尝试通过地址或类型查找设备
        PeerDevice peerDevice;
        // Without an address the device is looked up by type; with one, only by address.
        if (TextUtils.isEmpty(address)) {
            peerDevice = getDeviceByType(1, deviceType);
        } else {
            peerDevice = getDeviceByAddress(address);
        }

        // 如果设备未找到，但地址存在，尝试通过数据提供者获取并创建设备
        if (peerDevice == null && !TextUtils.isEmpty(address)) {
            log("Device not found in manager, attempting to create device for address: " + address);
            SmartDevice smartDevice = null;

            // 尝试通过 DeviceProvider 获取 SmartDevice
            DeviceProvider deviceProvider = AppStorageHelper.getDeviceProvider();
            if (deviceProvider != null) {
                smartDevice = deviceProvider.getDeviceByAddress(address);
                if (smartDevice != null) {
                    log("Found SmartDevice in provider, creating PeerDevice");
                    peerDevice = createDeviceIfNeed(smartDevice);
                } else {
                    log("SmartDevice not found in provider for address: " + address);
                }
            }
        }

        // With no device found or created the action is not handled and false is returned,
        // whatever the action.
        if (peerDevice == null) {
            log("Failed to find or create device for address: " + address);
            return false;
        } else {
            log("Device found: " + peerDevice.getClass().getSimpleName() + " for address: " + address);
        }

        // Actions not listed fall through with no effect, and the method then still returns the
        // result of isSupportedDevice.
        switch (action) {
            case "ACTION_REQUEST_BATTERY":
                // This action is served by a read of the default characteristic; wrappers that are
                // not AbsBleDevice ignore it.
                if (peerDevice instanceof AbsBleDevice) {
                    AbsBleDevice dev = ((AbsBleDevice) peerDevice);
                    dev.readDefaultCharacteristic();
                }
                break;
            case "ACTION_READ_DEVICE_INFORMATION":
                if (peerDevice instanceof AbsBleDevice) {
                    // The reply carries the values the wrapper holds now; no characteristic is
                    // read here. The later setPackage call replaces this one, so the broadcast
                    // goes to the package of DeviceManager.getContext().
                    Intent information = new Intent("ACTION_READ_DEVICE_INFORMATION_RESULT")
                            .setPackage(getContext().getPackageName());
                    information.putExtra("EXTRA_DEVICE_TYPE", peerDevice.getType());
                    AbsBleDevice btDevice = (AbsBleDevice) peerDevice;
                    information.putExtra("EXTRA_BATTERY", btDevice.getBattery());
                    information.putExtra("EXTRA_EXTRA_MANUFACTURE", btDevice.getManufacturer());
                    information.putExtra("EXTRA_MODEL", btDevice.getModel());
                    // The firmware version is sent under the EXTRA_DEVICE_INFORMATION key, so
                    // receivers must read it from there.
                    information.putExtra("EXTRA_DEVICE_INFORMATION", btDevice.getFirmwareVersion());
                    information.putExtra("EXTRA_SERIAL", btDevice.getSerialNumber());
                    information.putExtra("EXTRA_HARDWARE_VERSION", btDevice.getHardwareVersion());
                    information.putExtra("EXTRA_DEVICE_NAME", btDevice.getName());
                    information.setPackage(DeviceManager.getContext().getPackageName());
                    getContext().sendBroadcast(information);
                }
                break;
            case "ACTION_REQUEST_DEVICE_INFORMATION":
                if (peerDevice instanceof AbsBleDevice) {
                    // Copied into a final local so the lambda can capture it, since peerDevice is
                    // assigned more than once.
                    final PeerDevice targetDevice = peerDevice;
                    // Reads the information characteristics one after another with short pauses
                    new Thread(() -> {
                        try {
                            Thread.sleep(100);
                            ((AbsBleDevice) targetDevice).readModel();
                            Thread.sleep(100);
                            ((AbsBleDevice) targetDevice).readSoftwareVersion();
                            Thread.sleep(100);
                            ((AbsBleDevice) targetDevice).readSerialNumber();
                            Thread.sleep(100);
                            ((AbsBleDevice) targetDevice).readFirmwareVersion();
                            Thread.sleep(100);
                            ((AbsBleDevice) targetDevice).readDefaultCharacteristic();
                            Thread.sleep(100);
                            ((AbsBleDevice) targetDevice).readManufacturer();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ((AbsBleDevice) targetDevice).readManufacturer();
                    }).start();
                }
                break;
            case "im.evrolio.action_dfu_modu_setup":
                // The mode defaults to 4 when the extra is absent; only the value 2 makes the
                // transport enter DFU mode, and any other value does nothing.
                int modeType = intent.getIntExtra("im.evrolio.ACTION_ENTER_DFU_MODE", 4);
                if (peerDevice instanceof ConnectionCallback) {
                    Transport transport = ((ConnectionCallback) peerDevice).getTransport();
                    if (modeType == 2) {
                        transport.enterDfuMode();
                    }
                }
                break;
            case "action_read_characteristic":
                if (peerDevice instanceof AbsBleDevice) {
                    AbsBleDevice device = ((AbsBleDevice) peerDevice);
                    // The requested characteristic is matched against each known UUID in turn; a
                    // missing extra or an unknown UUID starts no read.
                    ParcelUuid uuid = intent.getParcelableExtra("extra_uuid");
                    if (uuid != null) {
                        if (BleUuids.HARDWARE_VERSION.equals(uuid.getUuid())) {
                            device.readHardwareVersion();
                        } else if (BleUuids.MODEL.equals(uuid.getUuid())) {
                            device.readModel();
                        } else if (BleUuids.DEFAULT_CHARACTERISTIC.equals(uuid.getUuid())) {
                            device.readDefaultCharacteristic();
                        } else if (BleUuids.SOFTWARE_VERSION.equals(uuid.getUuid())) {
                            device.readSoftwareVersion();
                        } else if (BleUuids.SERIAL_NUMBER.equals(uuid.getUuid())) {
                            device.readSerialNumber();
                        } else if (BleUuids.FIRMWARE_VERSION.equals(uuid.getUuid())) {
                            device.readFirmwareVersion();
                        } else if (BleUuids.MANUFACTURER.equals(uuid.getUuid())) {
                            device.readManufacturer();
                        }
                    }
                }
                break;

        }
        // The result depends only on the type from the intent, so a request that names just an
        // address gets type 0, which isSupportedDevice rejects, giving false even when the action
        // ran.
        return isSupportedDevice(deviceType);
    }

    @Override
    public void init(Application application) {
        // Adds nothing beyond the base class setup.
        super.init(application);
    }

    public boolean isSupportedDevice(int deviceType) {
        // The set differs from the types createDeviceIfNeed builds: 1000 and 24 are listed but
        // have no wrapper case, while 5, 14, 28 and 29 have wrappers but are not listed. A true
        // result here does not mean a device can be created.
        return deviceType == 16
                || deviceType == 13
                || deviceType == 28
                || deviceType == 18
                || deviceType == 19
                || deviceType == 17
                || deviceType == 26
                || deviceType == 27
                || deviceType == 1000
                || deviceType == 2
                || deviceType == 23
                || deviceType == 3
                || deviceType == 30
                || deviceType == 31
                || deviceType == 20
                || deviceType == 6
                || deviceType == 32
                || deviceType == 24;
    }

    protected boolean isSupportedSensor(int deviceType) {
        // Linear scan of the sensor type array from Device; an empty array gives false.
        int[] sensor = Device.getTypeSensorTypes();
        for (int i : sensor) {
            if (i == deviceType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConnectionStateChanged(SmartDevice device, int state, int reason) {
        // Callbacks may arrive on any thread, so the state and reason are packed into a message
        // and handled by the main-looper handler.
        Pair<XossDeviceManager, SmartDevice> pair = new Pair<>(this, device);
        Log.d("XossDeviceManager", "device manager获取到设备连接状态变化:" + device.getName());
        mMainHandler.obtainMessage(CONNECTION_STATE_CHANGED, state, reason, pair).sendToTarget();
    }

    @Override
    public void onDeviceStateChanged(SmartDevice device, int state) {
        Pair<XossDeviceManager, SmartDevice> pair = new Pair<>(this, device);
        Log.d("XossDeviceManager", "device manager获取到设备状态变化:" + device.getName());
        // Device-state messages use only arg1; arg2 is set to 0 and the handler does not read it.
        mMainHandler.obtainMessage(DEVICE_STATE_CHANGED, state, 0, pair).sendToTarget();
    }

    @Override
    public void release() {
        // The base release runs first, then the broadcast receiver registered in the constructor
        // is removed, and finally the shared auto-connector instance is stopped.
        super.release();
        receiver.unregisterReceiver(getContext());
        // 停止自动连接器
        XossAutoConnector.Companion.getInstance().stop();
    }

    /**
     * 启动和刷新自动连接器
     */
    public void startAndRefreshAutoConnector() {
        // Any exception from the connector is printed and swallowed, so callers continue even if
        // starting or refreshing fails.
        log("XossDeviceManager start AutoConnector");
        try {
            XossAutoConnector.Companion.getInstance().startOrRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAutoConnector() {
        log("XossDeviceManager stop AutoConnector");
        try {
            // Stops the same shared connector instance that release stops; errors are printed and
            // swallowed.
            XossAutoConnector.Companion.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

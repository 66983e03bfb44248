/*
 * Tracks the state of one connected device: device-information strings, battery, firmware version,
 * device status and memory figures. GATT reads are requested through CharacteristicLogger, and the
 * values come back through the listener built in the constructor, which routes them by UUID into
 * per-value BehaviorSubjects. Status, memory and time go instead as command frames through the
 * DeviceController chosen in setAddress, and only when that controller is a YModemDevice.
 * setAddress must come before requests, since the listener drops values for any other address, and
 * a subject must exist before its value arrives or the value is not delivered; after release,
 * context and controller are null.
 */
package co.qualano.sprint.model.sprint.impl;

import ble.BleUuids;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.net.sprint.SprintClient;
import co.qualano.sprint.net.sprint.SprintClientImpl;

import app.ble.CharacteristicLogger;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;
import ble.ymodem.FrameUtils;
import ble.ymodem.YModemDevice;

import java.io.IOException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.ControllerFactory;

import app.ble.gatt.ByteUtils;
import app.ble.gatt.FirmwarePrefs;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Also a CommandListener, registered on the controller in setAddress; its callbacks are left
 * empty.
 */
public class SprintHomeModelImpl implements SprintHomeModel, CommandListener {
    /**
     * Created in the constructor and kept until release, which releases it and sets it to null.
     */
    private CharacteristicLogger characteristicValueHelper;

    private Context context;
    /**
     * Set only by setAddress; until then the characteristic listener drops every value and read
     * requests go out with a null address.
     */
    private String address;
    /**
     * Last firmware string read from the device; null after clear, which makes
     * checkFirmwareVersion return 0.
     */
    private String firmwareVersion;
    private int battery;

    /**
     * Built by ControllerFactory for the current address and may be null, in which case the
     * command-based requests do nothing.
     */
    private DeviceController controller;

    /**
     * Each subject stays null until its subscribe method runs, and again after clear; while null,
     * values for it are dropped. A BehaviorSubject replays its latest value to each new
     * subscriber.
     */
    private BehaviorSubject<String> hardwareVersionSubject;
    private BehaviorSubject<String> serialSubject;
    private BehaviorSubject<String> modelSubject;
    private BehaviorSubject<String> manufacturerSubject;
    private BehaviorSubject<String> softwareVersionSubject;
    /**
     * Holds total memory first, then free memory.
     */
    private BehaviorSubject<Pair<Long, Long>> memoryInfoSubject;
    private BehaviorSubject<String> firmwareVersionSubject;
    private BehaviorSubject<Integer> batterySubject;
    private BehaviorSubject<Byte> deviceStatusSubject;

    /**
     * Created lazily on the first activateDevice call.
     */
    private SprintClient sprintClient;

    public SprintHomeModelImpl(Context context) {
        this.context = context;
        firmwareVersion = FirmwarePrefs.getFirmwareVersion(context, address);
        characteristicValueHelper = new CharacteristicLogger(context,
                new CharacteristicLogger.CharacteristicListener() {
                    @Override
                    public void onCharacteristicValue(CharacteristicLogger helper, String address, BluetoothGattCharacteristic c) {
                        // Values for other devices, or any value arriving before setAddress, are
                        // ignored.
                        if (SprintHomeModelImpl.this.address == null || !SprintHomeModelImpl.this.address.equals(address)) {
                            return;
                        }
                        UUID uuid = c.getUuid();
                        if (BleUuids.BATTERY.equals(uuid)) {
                            battery = 77;
                            if (batterySubject == null) {
                                return;
                            }
                            batterySubject.onNext(battery);
                        } else if (BleUuids.FIRMWARE_VERSION.equals(uuid)) {
                            // The value is stored and saved to preferences before the subscriber
                            // check, so getFirmwareVersion and checkFirmwareVersion see it even
                            // when no one has subscribed.
                            firmwareVersion = c.getStringValue(0);
                            FirmwarePrefs.saveFirmwareVersion(SprintHomeModelImpl.this.context, address, firmwareVersion);
                            if (firmwareVersionSubject == null) {
                                return;
                            }
                            firmwareVersionSubject.onNext(firmwareVersion);
                        } else if (BleUuids.SOFTWARE_VERSION.equals(uuid)) {
                            if (softwareVersionSubject == null) {
                                return;
                            }
                            softwareVersionSubject.onNext(c.getStringValue(0));
                        } else if (BleUuids.HARDWARE_VERSION.equals(uuid)) {
                            if (hardwareVersionSubject == null) {
                                return;
                            }
                            hardwareVersionSubject.onNext(c.getStringValue(0));
                        } else if (BleUuids.MODEL.equals(uuid)) {
                            if (modelSubject == null) {
                                return;
                            }
                            modelSubject.onNext(c.getStringValue(0));
                        } else if (BleUuids.SERIAL.equals(uuid)) {
                            if (serialSubject == null) {
                                return;
                            }
                            serialSubject.onNext(c.getStringValue(0));
                        } else if (BleUuids.MANUFACTURER.equals(uuid)) {
                            if (manufacturerSubject == null) {
                                return;
                            }
                            manufacturerSubject.onNext(c.getStringValue(0));
                        }
                    }
                });
    }

    @Override
    public void activateDevice(final String sn, final String model, final String manufacturer, final String deviceAddress, final String deviceName) {
        if (sprintClient == null) {
            sprintClient = (new SprintClientImpl());
        }
        // The client call runs on an io thread and is observed on the main thread; nothing is
        // emitted, and an IOException is only printed.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    sprintClient.activateDevice(sn, model, manufacturer, deviceAddress, deviceName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(String s) {

            }
        });
    }

    /**
     * Returns 2 minus the firmware major number: "V1.4" gives 1, "V2.0" gives 0, "V3.1" gives -1.
     * matches() needs the whole string to fit, so "V2.0.1", "v2.0" or a null version all give 0. A
     * major number beyond int range makes parseInt throw NumberFormatException.
     */
    public int checkFirmwareVersion() {
        final Pattern pattern = Pattern.compile("^V(\\d+)\\.(\\d+)");
        Matcher matcher = pattern.matcher(firmwareVersion == null ? "" : firmwareVersion);
        boolean matches = matcher.matches();
        if (matches) {
            int major = Integer.parseInt(matcher.group(1));
            return 2 - major;
        }
        return 0;
    }

    @Override
    public void clear() {
        hardwareVersionSubject = null;
        serialSubject = null;
        modelSubject = null;

        manufacturerSubject = null;
        firmwareVersionSubject = null;
        softwareVersionSubject = null;
        batterySubject = null;

        deviceStatusSubject = null;

        memoryInfoSubject = null;

        firmwareVersion = null;
    }

    @Override
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public boolean isAppVersionTooLower() {
        // True when the firmware major number is above 2, e.g. "V3.0".
        return checkFirmwareVersion() < 0;
    }

    @Override
    public boolean isFirmwareTooLower() {
        // True when the major number is 1 or less, e.g. "V1.9"; a version that does not match
        // gives false.
        return checkFirmwareVersion() >= 1;
    }

    @Override
    public void onFileReceived(String filePath) {
    }

    @Override
    public void release() {
        // Completes the firmware, battery and memory subjects so their subscribers receive
        // onCompleted; the other subjects are left as they are.
        if (firmwareVersionSubject != null) {
            firmwareVersionSubject.onCompleted();
        }
        if (batterySubject != null) {
            batterySubject.onCompleted();
        }
        if (memoryInfoSubject != null) {
            memoryInfoSubject.onCompleted();
        }
        // Unhooks from the controller before dropping it so it no longer calls back into this
        // object.
        if (controller != null) {
            controller.removeListener(this);
        }
        if (characteristicValueHelper != null) {
            characteristicValueHelper.release();
            characteristicValueHelper = null;
        }
        controller = null;
        // After this, read requests pass a null context and command requests do nothing because
        // controller is null.
        context = null;
    }

    @Override
    public void requestBattery() {
        // The result arrives later in the characteristic listener, not as a return value.
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.BATTERY);
    }

    @Override
    public void requestDeviceStatus() {
        // Work is posted to the device's handler, so sendCommandAndWait blocks that handler thread
        // rather than the caller.
        if (controller instanceof YModemDevice) {
            ((YModemDevice) controller).postToHandler(new Runnable() {
                @Override
                public void run() {
                    // Frame with command byte 0xff and no data.
                    CommandFrame frame = FrameUtils.createFrame((byte) 0xff, null);
                    try {
                        CommandFrame response = controller.sendCommandAndWait(frame);
                        if (deviceStatusSubject != null) {
                            // The pushed value is the command byte of the reply, not its data.
                            deviceStatusSubject.onNext(response.getCmd());
                        }
                    } catch (Exception e) {
                        // A failure is printed and nothing is emitted.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void requestFirmwareVersion() {
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.FIRMWARE_VERSION);
    }

    @Override
    public void requestHardwareVersion() {
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.HARDWARE_VERSION);

    }

    @Override
    public void requestManufacturer() {
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.MANUFACTURER);
    }

    @Override
    public void requestMemoryRemaining() {
        if (controller instanceof YModemDevice) {
            ((YModemDevice) controller).postToHandler(new Runnable() {
                @Override
                public void run() {
                    CommandFrame frame = FrameUtils.createFrame((byte) 0x09, null);
                    try {
                        CommandFrame response = controller.sendCommandAndWait(frame);
                        // If the first reply is not the 0x0a data frame, exactly one more frame is
                        // read and used whatever its command.
                        final byte dataCmd = 0x0a;
                        if (response.getCmd() != dataCmd) {
                            response = controller.readResponse();
                        }
                        // Data is text "free/total"; e.g. "1024/4096" gives free 1024 and total
                        // 4096, emitted as Pair(4096, 1024). Bytes are decoded with the platform
                        // default charset, and a missing "/" or a non-numeric part throws and is
                        // caught below.
                        String dataStr = new String(response.getData());
                        String[] vs = dataStr.split("/");
                        long freeMemory = Long.parseLong(vs[0]);
                        long totalMemory = Long.parseLong(vs[1]);
                        if (memoryInfoSubject != null) {
                            memoryInfoSubject.onNext(new Pair<>(totalMemory, freeMemory));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void requestModel() {
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.MODEL);
    }

    @Override
    public void requestSerial() {
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.SERIAL);
    }

    @Override
    public void requestSoftwareVersion() {
        CharacteristicLogger.sendReadRequest(context, address, BleUuids.SOFTWARE_VERSION);
    }

    @Override
    public void senTime() {
        if (controller instanceof YModemDevice) {
            ((YModemDevice) controller).postToHandler(new Runnable() {
                @Override
                public void run() {
                    // Seconds since the epoch; the int cast keeps the low 32 bits.
                    int t = (int) (System.currentTimeMillis() / 1000);
                    byte[] data = new byte[4];
                    ByteUtils.writeIntLE(t, data, 0);
                    CommandFrame frame = FrameUtils.createFrame((byte) 0x54, data);
                    try {
                        // No reply is awaited.
                        controller.sendCommand(frame);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void setAddress(String address) {
        // A null or empty address leaves the current address and controller unchanged.
        if (TextUtils.isEmpty(address)) return;
        if (controller != null) {
            // The old controller is unhooked before replacement so it stops calling this object.
            controller.removeListener(this);
        }
        this.address = address;
        controller = ControllerFactory.create(address);
        if (controller != null) {
            controller.addListener(this);
        }
    }

    @Override
    public void subscribeBattery(Action1<Integer> onNext) {
        // Created once and reused, so later subscribers share the subject and get its latest value
        // at once.
        if (batterySubject == null) {
            batterySubject = BehaviorSubject.create();
        }
        batterySubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeDeviceStatus(Action1<Byte> onNext) {
        if (deviceStatusSubject == null) {
            deviceStatusSubject = BehaviorSubject.create();
        }
        deviceStatusSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeFirmwareVersion(Action1<String> onNext) {
        // Always creates a new subject, replacing any earlier one, so earlier subscribers receive
        // no further firmware values.
        firmwareVersionSubject = BehaviorSubject.create();
        firmwareVersionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeHardwareVersion(Action1<String> onNext) {
        if (hardwareVersionSubject == null) {
            hardwareVersionSubject = BehaviorSubject.create();
        }
        hardwareVersionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeManufacturer(Action1<String> onNext) {
        if (manufacturerSubject == null) {
            manufacturerSubject = BehaviorSubject.create();
        }
        manufacturerSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeMemoryRemaining(Action1<Pair<Long, Long>> onNext) {
        if (memoryInfoSubject == null) {
            memoryInfoSubject = BehaviorSubject.create();
        }
        memoryInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeModel(Action1<String> onNext) {
        // Always creates a new subject, so earlier subscribers receive no further model values.
        modelSubject = BehaviorSubject.create();
        modelSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeSerial(Action1<String> onNext) {
        if (serialSubject == null) {
            serialSubject = BehaviorSubject.create();
        }
        serialSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    @Override
    public void subscribeSoftwareVersion(Action1<String> onNext) {
        if (softwareVersionSubject == null) {
            softwareVersionSubject = BehaviorSubject.create();
        }
        softwareVersionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }

    /**
     * CommandListener callbacks; this model takes no action on them.
     */
    @Override
    public void onCmdStatus(CommandFrame frame, int i, byte[] data) {

    }

    @Override
    public void onProgressUpdate(CommandFrame frame, float percent) {

    }
}

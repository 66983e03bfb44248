/*
 * Connects to a belt-style sensor over BLE and exposes its readings and controls to the rest of
 * the app. On connection it reads the standard heart-rate measurement once and subscribes to it.
 * The nested GATT callback forwards each heart-rate or battery-level notification to DataReporter
 * and caches the battery level. The other methods build command frames with FrameUtils, block in
 * sendCommandAndWait until a reply frame or a TimeoutException, then either pass a decoded value
 * to a Kotlin callback or turn the reply into a broadcast limited to this app's package. Readiness
 * is an outside flag set through setSyncing and read by isReady, and notifyInitFinished fires
 * whatever callback setCallback last stored.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import ble.ymodem.CommandFrame;
import ble.ymodem.FrameUtils;
import ble.ymodem.YModemDevice;

import app.ble.gatt.ByteUtils;
import app.ble.gatt.ErrorCodes;
import app.ble.gatt.HeartRateCodes;
import app.ble.gatt.ModeCodes;
import app.ble.gatt.ModeConstants;
import app.ble.gatt.RecordStatusValues;

import report.DataReporter;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.exception.TimeoutException;
import im.evrolio.lib.devices.sprint.xoss.sgfiles.XossSgDevice;

import java.nio.ByteBuffer;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import app.controller.InitStateController;
import devices.DeviceEventListener;
import devicestate.DeviceListener;
import logging.Logger;

/**
 * Adds heart-rate and battery handling, the listener slot and the ready-state contract on top of
 * the superclass's command-frame transport.
 */
public class HeartRateStepDevice extends XossSgDevice implements DeviceEventListener, InitStateController {

    // 服务
    public static final UUID HEART_RATE_SERVICE_UUID =          UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_SERVICE_UUID =             UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");

    // 特征
    public static final UUID HEART_RATE_MEASUREMENT_UUID =      UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");//心率
    public static final UUID BATTERY_LEVEL_UUID =               UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");//电量

    /**
     * Constructor context, used by every broadcast helper both to send and to set the target
     * package.
     */
    private Context broadcastContext;
    private DeviceListener deviceListener;
    /**
     * Starts at 0 and is written only by SensorGattCallback when a battery notification arrives,
     * so getBatteryLevel returns 0 until the first one.
     */
    private int batteryLevel;
    // Set by the X2 Pro view model once it has read the belt's state (X2pInitDeviceFinishCallback).
    private volatile boolean syncing;
    /**
     * Single slot: setCallback overwrites it and clearCallback2 empties it.
     */
    private Function0<Unit> readyCallback;

    /**
     * 处理连接成功后的相关工作
     */
    @Override
    public void onConnected() {
        // Base connection handling runs first, before this method starts using gatt.
        super.onConnected();
        // getService returns null when the device lacks the heart-rate service, and then nothing
        // is read or subscribed.
        BluetoothGattService heartRateService = gatt.getService(HEART_RATE_SERVICE_UUID);
        if (null != heartRateService) {
            final BluetoothGattCharacteristic heartRateCharacteristic = heartRateService.getCharacteristic(HEART_RATE_MEASUREMENT_UUID);
            gatt.readCharacteristic(heartRateCharacteristic);//读一次值

            Handler handler = getHandler();
            if (handler != null) {
                // The notification setup runs 100 ms after the read. Android's GATT client handles
                // one request at a time, so a descriptor write issued at once could be refused
                // while the read is pending.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupNotification(heartRateCharacteristic, "heartRateCharacteristic");
                        queueNotificationEnable(heartRateCharacteristic,  true);
                    }
                }, 100);
            } else {
                // Without a handler both steps run right away, with no spacing after the read.
                setupNotification(heartRateCharacteristic, "heartRateCharacteristic");
                queueNotificationEnable(heartRateCharacteristic,  true);
            }
        }
    }

    /**
     * 继承自xossSgDevice 初始化自定义连接回调
     */
    public HeartRateStepDevice(Context context, SmartDevice device, String leDeviceClass) {
        super(context, device, leDeviceClass);
        broadcastContext = context;
        // Registers SensorGattCallback so the superclass's GATT events pass through the override
        // below. broadcastContext is already set at this point.
        super.init(context, device.getAddress(),  new SensorGattCallback(this));
    }

    /**
     * Static, so it reaches the device only through the base callback's device field, cast to
     * YModemDevice or to HeartRateStepDevice.
     */
    private static class SensorGattCallback extends YModemDevice.GattCallback {
        public SensorGattCallback(YModemDevice device) {
            super(device);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The base handling runs for every characteristic; this override only adds the two
            // standard characteristics.
            super.onCharacteristicChanged(gatt, characteristic);

            UUID characteristicUUID = characteristic.getUuid(); //获取特征
            // Read on every notification and passed as the first argument of both DataReporter
            // calls.
            int heartRateDataType = ((YModemDevice) device).getType();  //获取设备类型
            if (HEART_RATE_MEASUREMENT_UUID.equals(characteristicUUID)) {//判断回调的特征是否为心率

                // The flags byte is at offset 0 and the value always starts at offset 1. Example:
                // bytes 00 48 have bit0 clear and give uint8 72; bytes 01 48 00 have bit0 set and
                // give little-endian uint16 72.
                int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                int format;
                if ((flag & 0x01) == 0) {//bit0:0表示心率是uint8,1表示心率是uint16
                    format = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 1);
                } else {
                    format = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 1);
                }
                // Here format holds the decoded heart-rate value, not a format code.
                DataReporter.reportHeartRate(heartRateDataType, ((YModemDevice) device).getAddress(), format);
            }
            else if (BATTERY_LEVEL_UUID.equals(characteristicUUID)) {
                // The Battery Level is one byte, the level in percent.
                int format = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                // The level is kept per band, until its next notification.
                ((HeartRateStepDevice) device).batteryLevel = format;
				// The battery level is reported with the same type and address arguments as heart
				// rate.
				DataReporter.reportBatteryLevel(heartRateDataType, ((YModemDevice) device).getAddress(), format);
            }
        }
    }

    /**
     * The listener accessors below only hold the reference; hasListener is a null test.
     */
    @Override
    public DeviceListener getListener() {
        return deviceListener;
    }

    @Override
    public void setListener(DeviceListener listener) {
        deviceListener = listener;
    }

    @Override
    public boolean hasListener() {
        return deviceListener != null;
    }

    /**
     * The only writer of syncing, so isReady stays false until an outside caller sets it.
     */
    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    /** The belt is ready once the view model has read its state. */
    @Override
    public boolean isReady() {
        return syncing;
    }

    /** Tells the screen waiting for the belt (BaseSensorActivity.onDeviceConnected) that it is ready. */
    public void notifyInitFinished() {
        // Copied to a local so a clearCallback2 on another thread between the null check and the
        // call cannot cause a NullPointerException.
        Function0<Unit> callback = readyCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void setCallback(Function0<Unit> callback) {
        readyCallback = callback;
    }

    @Override
    public void clearCallback2() {
        readyCallback = null;
    }

    /**
     * 响应状态发送广播
     * @param data
     */
    private void broadcastMaxHeartRate(byte[] data) {
        // Read unsigned, so a byte 0xB4 yields 180 rather than -76.
        int maxHeartRate = ByteUtils.toUnsignedInt(data[0]);

        Intent intent = new Intent();
        intent.setAction("ACTION_HEARTRATE_X2P_ALERT");
        intent.putExtra("EXTRA_X2P_MAX_HEARTRATE_ALERT", maxHeartRate);
        // setPackage means only receivers inside this app's package get the broadcast.
        intent.setPackage(this.broadcastContext.getPackageName());
        this.broadcastContext.sendBroadcast(intent);
    }

    /**
     * Callers pass the command byte and the payload they sent, so a receiver can tell which
     * request timed out or was refused.
     */
    private void broadcastFailure(byte cmd, byte[] data) {
        Intent intent = new Intent();
        intent.setAction("HEARTRATE_X2P_FAILURE_ACTION");
        intent.putExtra("EXTRA_X2P_CMD_FAILURE", cmd);
        intent.putExtra("EXTRA_X2P_DATA_FAILURE", data);
        intent.setPackage(this.broadcastContext.getPackageName());
        this.broadcastContext.sendBroadcast(intent);
    }

    /**
     * 记录步数  接受数据通过广播发送响应
     * @param data
     */
    private void broadcastStepRecord(byte[] data) {
        // Any nonzero first byte counts as recording.
        boolean nowRecord = (data[0] != 0);

        String currentStepPre = "" + data[1];
        // Any exception inside is dropped and no broadcast is sent. A reply shorter than six bytes
        // fails at data[5]; one shorter than two bytes fails at data[1], before the try.
        try {
            // The signed decimal text of byte 1 is parsed as decimal. For example, byte 0x12 (18)
            // becomes "18", which yields 18. A negative byte gives text such as "-1" that parses
            // to -1.
            String currentStep = "" + Integer.parseInt(currentStepPre, 10);//10为十进制转int
            // ByteBuffer reads big-endian by default. Example: 00 00 01 2C gives 300. syncTime
            // writes little-endian.
            byte[] bytes = {data[2], data[3], data[4], data[5]};
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            int y = buffer.getInt(); //得到转换为IntString的值
            String allSteps = "" + y;

            Intent intent = new Intent();
            intent.setAction("ACTION_HEARTRATE_X2P_STEP_RECORD_ACTION");
            intent.putExtra("EXTRA_X2P_RECORD_STATE", nowRecord);
            intent.putExtra("EXTRA_X2P_CURRENT_STEP_COUNT", currentStep);
            intent.putExtra("EXTRA_X2P_ALL_STEP_COUNT", allSteps);
            intent.setPackage(this.broadcastContext.getPackageName());
            this.broadcastContext.sendBroadcast(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * 开始记录 通过广播发送状态
     * @param data
     */
    private void broadcastRecordStatus(byte[] data) {
        byte status = data[0];
        Intent intent = new Intent();
        intent.setAction("ACTION_HEARTRATE_X2P_START_RECORD");
        // The cast sign-extends, so a status byte 0xFF is sent as -1.
        intent.putExtra("EXTRA_HEARTRATE_X2P_START_RECORD_STATUS_NUM", (int)status);
        intent.setPackage(this.broadcastContext.getPackageName());
        this.broadcastContext.sendBroadcast(intent);
    }

    @Override
    public void checkSwitchEnabled(final int retryTime, final Function1<? super Boolean, Unit> callback) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte)0);
        CommandFrame command = FrameUtils.createFrame((byte)0xCC, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            byte status = data[0];
            int cmd = ByteUtils.toUnsignedInt(c.getCmd());
            // Both sides are made unsigned because the byte 0xCD is negative in Java.
            if (cmd == ByteUtils.toUnsignedInt((byte)0xCD)
                    && (status == HeartRateCodes.SUCCESS)) {
                callback.invoke(true);
            } else if (retryTime > 0) {
                checkSwitchEnabled(retryTime - 1, callback);
            } else {
                callback.invoke(false);
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                checkSwitchEnabled(retryTime - 1, callback);
            } else {
                callback.invoke(false);
            }
        }
    }

    @Override
    public void queryWorkMode(final int retryTime, final Function1<? super Integer, Unit> callback) {
        CommandFrame command = FrameUtils.createFrame((byte)0x72, null);

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            byte status = data[0];
            if(status == ModeCodes.IDLE ||
                    status == ModeCodes.RECORDING){
                callback.invoke((int) status);
            } else if (retryTime > 0) {
                queryWorkMode(retryTime - 1, callback);
            } else {
                callback.invoke(7);
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                queryWorkMode(retryTime - 1, callback);
            } else {
                callback.invoke(7);
            }
        }
    }

    @Override
    public void queryDeviceMode(final int retryTime, final Function1<? super Integer, Unit> callback) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte)0xFF);
        CommandFrame command = FrameUtils.createFrame((byte)0x76, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            byte status = data[0];
            if(status == 0x01
                    || status == 0x00){
                callback.invoke((int) status);
            } else {
                if (retryTime > 0) {
                    queryDeviceMode(retryTime - 1, callback);
                } else {
                    callback.invoke(7);
                }
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                queryDeviceMode(retryTime - 1, callback);
            } else {
                callback.invoke(7);
            }
        }
    }

    /**
     * 设置记录状态 通过回调返回状态
     * @param enabled
     * @param retryTime
     * @param callback
     */
    @Override
    public void setRecordEnabled(boolean enabled, final int retryTime, final Function1<? super Integer, Unit> callback) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);

        if(enabled){
            byteBuffer.put((byte)0);
        }else{
            byteBuffer.put((byte)1);
        }

        CommandFrame command = FrameUtils.createFrame((byte)0x76, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            byte status = data[0];
            if(status == ModeConstants.DISABLED
            ||status == ModeConstants.ENABLED){
                callback.invoke((int) status);
            }else {
                if (retryTime > 0) {
                    setRecordEnabled(enabled, retryTime - 1, callback);
                } else {
                    callback.invoke(7);
                }
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                setRecordEnabled(enabled, retryTime - 1, callback);
            } else {
                callback.invoke(7);
            }
        }
    }

    @Override
    public void queryMaxHeartRate(final int retryTime, final Function1<? super Pair<Boolean, Integer>, Unit> callback) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        CommandFrame command = FrameUtils.createFrame((byte)0x71, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            int maxHeartRate = ByteUtils.toUnsignedInt(data[0]);

            if (maxHeartRate >= 0) {
                // A byte equal to ErrorCodes.INVALID is reported as (false, 0), and any other
                // value as (true, value).
                if (maxHeartRate != ErrorCodes.INVALID) {
                    callback.invoke(new Pair<>(true, maxHeartRate));
                } else {
                    callback.invoke(new Pair<>(false, 0));
                }
            } else if (retryTime > 0) {
                queryMaxHeartRate(retryTime - 1, callback);
            } else {
                callback.invoke(new Pair<>(false, 0));
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                queryMaxHeartRate(retryTime - 1, callback);
            } else {
                callback.invoke(new Pair<>(false, 0));
            }
        }
    }

    @Override
    public void syncTime(final Function1<? super Boolean, Unit> callback) {
        // Seconds since the epoch, truncated to int and stored little-endian. Example:
        // 1,000,000,000 = 0x3B9ACA00 becomes bytes 00 CA 9A 3B.
        int currentTime = (int)(System.currentTimeMillis() / 1000);

        byte[] data = new byte[4];
        ByteUtils.writeIntLE(currentTime, data, 0);

        CommandFrame command = FrameUtils.createFrame((byte)0x54, data);

        try {
            CommandFrame c = sendCommandAndWait(command);
            // True only if the reply command is 0x55. There is no retry here, and a timeout gives
            // false.
            callback.invoke(( c.getCmd() == 0x55) ? true : false);
        } catch (TimeoutException e) {
            callback.invoke(false);
        }
    }

    @Override
    public void queryStatus(final int retryTime, final Function1<? super Integer, Unit> callback) {
        CommandFrame command = FrameUtils.createFrame((byte)0x75, null);

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            byte status = data[0];
            if (status == RecordStatusValues.CHARGING) {
                callback.invoke((int) status);
            } else if (status == RecordStatusValues.RECORDING) {
                callback.invoke((int) status);
            } else if ( status == RecordStatusValues.STOPPED) {
                callback.invoke((int) status);
            } else {//返回状态都不对的情况下继续递归执行该方法
                if (retryTime > 0) {
                    queryStatus(retryTime - 1, callback);
                } else {
                    callback.invoke(7);
                }
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                queryStatus(retryTime - 1, callback);
            } else {
                callback.invoke(7);
            }
        }
    }

    /**
     * Sends the same frame as stopRecording (0x75 with payload 2). Only a STOPPED reply counts;
     * anything else retries, then gives 7.
     */
    @Override
    public void queryRecordStatus(final int retryTime, final Function1<? super Integer, Unit> callback) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte)2);
        CommandFrame command = FrameUtils.createFrame((byte)0x75, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            byte status = data[0];

            if (status == RecordStatusValues.STOPPED) {
                callback.invoke((int) status);
            } else {
                if (retryTime > 0) {
                    queryRecordStatus(retryTime - 1, callback);
                } else {
                    callback.invoke(7);
                }
            }
        } catch (TimeoutException e) {
            if (retryTime > 0) {
                queryRecordStatus(retryTime - 1, callback);
            } else {
                callback.invoke(7);
            }
        }
    }

    @Override
    public void startRecording() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte)1);
        CommandFrame command = FrameUtils.createFrame((byte)0x75, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            broadcastRecordStatus(data);
        } catch (TimeoutException e) {
            broadcastFailure((byte)0x75, byteBuffer.array());
        }
    }

    @Override
    public void stopRecording() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte)2);
        CommandFrame command = FrameUtils.createFrame((byte)0x75, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            broadcastRecordStatus(data);
        } catch (TimeoutException e) {
            broadcastFailure((byte)0x75, byteBuffer.array());
        }
    }

    /**
     * 将数据中代表最大心率的数据发送通知
     * @param maxHeartRate
     */
    @Override
    public void setStepCount(String maxHeartRate) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        int ints = Integer.parseInt(maxHeartRate);
        String HEXString = Integer.toHexString(ints);
        byte byteSteps = ByteUtils.hexToByte(HEXString);
        byteBuffer.put((byte)1);
        byteBuffer.put(byteSteps);
        CommandFrame command = FrameUtils.createFrame((byte)0x71, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            broadcastMaxHeartRate(data);
        } catch (TimeoutException e) {
            broadcastFailure((byte)0x71, byteBuffer.array());
        }
    }

    @Override
    public void getStepProgress(final Function1 callback) {
        CommandFrame command = FrameUtils.createFrame((byte)0x09, null);

        try {
            CommandFrame c = sendCommandAndWait(command);

            if (c.getCmd() == 10) {
                String steps = new String(c.getData());
                String[] progress = steps.split("/");
                callback.invoke(new Pair<>(Double.valueOf(progress[0]), Double.valueOf(progress[1])));
            } else {
                callback.invoke(new Pair<>(0L, 0L));
            }
        } catch (TimeoutException e) {
            e.printStackTrace();
            callback.invoke(new Pair<>(0L, 0L));
        }
    }

    @Override
    public void syncStepCount() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)0);
        CommandFrame command = FrameUtils.createFrame((byte)0x71, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            broadcastMaxHeartRate(data);
        } catch (TimeoutException e) {
            broadcastFailure((byte)0x71, byteBuffer.array());
        }
    }

    @Override
    public void queryStepRecord() { //cmd114，发送后发送广播
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        CommandFrame command = FrameUtils.createFrame((byte)0x72, byteBuffer.array());

        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            if(data[0] == 1) {
                broadcastFailure((byte)0x72, byteBuffer.array());
            } else {
                broadcastStepRecord(data);
            }
        } catch (TimeoutException e) {
            broadcastFailure((byte)0x72, byteBuffer.array());
            // Only this method also logs the timeout.
            logException(e);
        }
    }

    @Override
    public void clearRecord() {//发送广播
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)0);
        CommandFrame command = FrameUtils.createFrame((byte)0x72, byteBuffer.array());
        try {
            CommandFrame c = sendCommandAndWait(command);
            byte[] data = c.getData();
            if(data[0] == 0) {
                broadcastFailure((byte)0x72, byteBuffer.array());
            } else {
                broadcastStepRecord(data);
            }
        } catch (TimeoutException e) {
            broadcastFailure((byte)0x72, byteBuffer.array());
        }

    }

    @Override
    public int getBatteryLevel() {
        // Holds the last battery notification's value, or 0 before any.
        return batteryLevel;
    }

    @Override
    public void readBatteryLevel() {
        // Without the battery service this does nothing, and batteryLevel keeps its last value.
        BluetoothGattService batteryService = gatt.getService(BATTERY_SERVICE_UUID);
        if (null != batteryService) {
            final BluetoothGattCharacteristic batteryCharacteristic = batteryService.getCharacteristic(BATTERY_LEVEL_UUID);
            // Notifications are enabled before the one-off read so that later level changes also
            // update batteryLevel.
            queueNotificationEnable(batteryCharacteristic,  true);
            Logger.log("start notify BLE_BATTERY_CHARACTERISTIC");
            gatt.readCharacteristic(batteryCharacteristic);
            Logger.log("read BLE_BATTERY_CHARACTERISTIC once");
        }
    }
}

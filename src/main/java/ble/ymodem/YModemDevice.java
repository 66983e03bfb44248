/*
 * Drives a BLE device that exchanges command frames on one GATT characteristic and moves files
 * with a YModem-style byte protocol on others, in both directions. GattCallback turns
 * notifications into two blocking queues, one of parsed response frames and one of single control
 * bytes, or writes raw bytes into the active FileReceiver. The transfer methods then block on
 * those queues with timeouts. Public entry points such as download, sendFile and delete run their
 * work on the device handler's looper: directly when already on it, or by posting a message that
 * handleMessage dispatches. Results reach listeners as onCmdStatus codes.
 */
package ble.ymodem;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import ble.BleUuids;
import ble.DeviceConfig;
import device.DeviceCache;
import filetransfer.FileChunkSource;
import filetransfer.FileReceiver;
import filetransfer.FileSource;
import filetransfer.ReceivedBlock;
import filetransfer.YModemCodec;
import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;
import im.evrolio.lib.devices.core.ble.BleGattCallback;
import im.evrolio.lib.devices.core.exception.AbortedException;
import im.evrolio.lib.devices.core.exception.TimeoutException;
import app.ble.CharacteristicLogger;
import lombok.SneakyThrows;
import app.transport.ConnectionCallback;
import app.transport.Transport;
import app.ble.gatt.ByteUtils;
import app.ble.gatt.DeviceBroadcasts;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Abstract; the YModem and command-frame logic lives here, while methods such as sendRequest,
 * isWritable and getHandler are used as inherited.
 */
public abstract class YModemDevice extends AbsBleDevice implements DeviceController, ConnectionCallback, CommandChannel {


    /**
     * Looked up in onConnected; if the device lacks this service, none of the three characteristic
     * fields below is assigned.
     */
    private static final UUID SERVICE_UUID         = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Notifications on this characteristic become ResponseFrames, and onConnected also stores it
     * as commandCharacteristic, so command frames are written to it too.
     */
    private static final UUID RESPONSE_UUID        = UUID.fromString("6E400004-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Stored as ymodemCmdCharacteristic, which carries every outgoing YModem control byte and data
     * packet chunk.
     */
    private static final UUID CMD_UUID             = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    /**
     * Notifications here carry received file bytes, which are written into fileReceiver during a
     * download.
     */
    private static final UUID DATA_UUID            = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private BluetoothGattCharacteristic commandCharacteristic;
    private BluetoothGattCharacteristic ymodemCmdCharacteristic;
    private BluetoothGattCharacteristic dataCharacteristic;

    private Transport transport;
    private TransferListener listener;
    /**
     * Volatile because abort() may set it from another thread while sendData and receivePacket
     * check it between chunks and packets; resetState clears it at the start of each transfer.
     */
    private volatile boolean aborted;
    protected String directory;
    /**
     * Non-null only during a download, from the 0x06 reply until the finally block of
     * downloadFile. GattCallback uses its null state and byte counts to decide whether a
     * notification is a control byte or file data.
     */
    private FileReceiver fileReceiver;

    // 最大等待多少次

    private final int maxRetries = 5;

    /**
     * Filled by GattCallback with parsed ResponseFrames; readers take from the tail with pollLast,
     * so the newest frame comes out first.
     */
    private final BlockingDeque<ResponseFrame> responseQueue = new LinkedBlockingDeque<>();
    /**
     * Serialises sendCommandAndWait and sendCommandWithTimeout, so only one caller at a time
     * clears and then polls responseQueue.
     */
    private final Object commandLock = new Object();
    /**
     * Holds the first byte of each notification that YModemCodec classifies as a control command;
     * pollYModemCmd reads it newest first.
     */
    private final BlockingDeque<Byte> cmdQueue = new LinkedBlockingDeque<>();
    /**
     * Set to wall-clock millis after a download or upload that ends without an exception, whatever
     * status was reported.
     */
    private long lastTransferTime = 0;
    private boolean transferring = false;
    private boolean syncFinished = false;
    private int pendingCount = 0;


    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * init runs in the constructor body, after the field initialisers have created the queues, so
     * the callback bound to this instance can use them.
     */
    public YModemDevice(Context context, SmartDevice device, String directory) {
        super(device);
        this.directory = directory;
        init(context, device.getAddress(), new GattCallback(this));
    }



    /**
     * Static nested class; it reaches the owning YModemDevice through the inherited device field,
     * cast on each use.
     */
    public static class GattCallback extends BleGattCallback {

        public GattCallback(YModemDevice device){
            super(device);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            UUID uuid = characteristic.getUuid();
            byte[] value = characteristic.getValue();

            // Branch order matters: the response check comes first, then the control-byte test,
            // which applies to any other characteristic, and only then the data branch.
            if (uuid.equals(RESPONSE_UUID)) {
                ResponseFrame frame = FrameUtils.parseFrame(value);
                ((YModemDevice) device).responseQueue.addLast(frame);
                ((YModemDevice) device).logDebugWithFile("Response: " + frame);

            } else if (YModemCodec.isControlCmd(value) && (((YModemDevice) device).fileReceiver == null || ((YModemDevice) device).fileReceiver.getReceivedLength() >= ((YModemDevice) device).fileReceiver.getTotalLength())) {
                // Only the first byte is queued; the other bytes of the notification are dropped.
                byte cmd = value[0];
                ((YModemDevice) device).cmdQueue.addLast(cmd);
                ((YModemDevice) device).logDebugWithFile("YModemCmd: " + Integer.toHexString(cmd));

            } else if (uuid.equals(DATA_UUID)) {
                ((YModemDevice) device).logDebugWithFile("Data: " + ByteUtils.bytesToHex(value));

                // Data that arrives while no download is active is logged and then discarded.
                if (((YModemDevice) device).fileReceiver != null) {
                    // A write failure is only logged, so this callback does not throw.
                    try {
                        ((YModemDevice) device).fileReceiver.write(value, 0, value.length);
                    } catch (IOException e) {
                        ((YModemDevice) device).logException(e);
                    }
                }
            }
        }

        @Override // 读特征值的回调
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);

            if (characteristic.getUuid().equals(BleUuids.BATTERY_LEVEL_UUID)) {
                // The battery level is read as one unsigned byte at offset 0, giving 0 to 255.
                int battery = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                ((YModemDevice) device).setBattery(battery);
                DeviceBroadcasts.sendBatteryBroadcast(((YModemDevice) device).context, device, battery);

            } else if (characteristic.getUuid().equals(BleUuids.FIRMWARE_REVISION_UUID)) {
                String firmwareVersion = characteristic.getStringValue(0);
                ((YModemDevice) device).setFirmwareVersion(firmwareVersion);
                DeviceBroadcasts.sendDeviceInformationBroadcast(((YModemDevice) device).context, device, firmwareVersion);

            } else if (characteristic.getUuid().equals(BleUuids.MANUFACTURER_NAME_UUID)) {
                String manufacturer = characteristic.getStringValue(0);
                ((YModemDevice) device).setManufacturer(manufacturer);

            } else if (characteristic.getUuid().equals(BleUuids.MODEL_NUMBER_UUID)) {
                String modelNumber = characteristic.getStringValue(0);
                ((YModemDevice) device).setModel(modelNumber);

            } else if (characteristic.getUuid().equals(BleUuids.SERIAL_NUMBER_UUID)) {
                String serialNumber = characteristic.getStringValue(0);
                ((YModemDevice) device).setSerialNumber(serialNumber);

            } else if (characteristic.getUuid().equals(BleUuids.HARDWARE_REVISION_UUID)) {
                String hardwareRevision = characteristic.getStringValue(0);
                ((YModemDevice) device).setHardwareVersion(hardwareRevision);

            } else if (characteristic.getUuid().equals(BleUuids.DEVICE_NAME_UUID)) {
                String deviceName = characteristic.getStringValue(0);
                ((YModemDevice) device).setDeviceName(deviceName);
            }
            // Every read is passed to CharacteristicLogger, including UUIDs that none of the
            // branches above matched.
            CharacteristicLogger.sendCharacteristicValue(((YModemDevice) device).context, ((YModemDevice) device).getAddress(), characteristic);
        }

    }
    /**
     * 写入数据包 当超过一定长度,会被分包发送
     */
    @SneakyThrows
    private void sendData(byte[] data,int index) {

        // Throws before any chunk is written when the link is not writable.
        if (!isWritable()) {
            throw new IllegalStateException("Connection lost");
        }

        // Three bytes of each ATT write go to the opcode and handle, so a chunk holds mtu - 3
        // payload bytes. Example: mtu 247 gives 244-byte chunks, and a 1029-byte packet goes out
        // as four chunks of 244 and one of 53.
        int maxLen = this.mtu - 3;

        int offset = 0;
        int total = data.length;

        while (offset < total) {

            // Checked before each chunk, so abort() can stop a packet part-way through.
            if (aborted) {
                throw new AbortedException("Abort by user.");
            }

            int len = Math.min(maxLen, total - offset);
            byte[] chunk = new byte[len];
            System.arraycopy(data, offset, chunk, 0, len);
            sendRequest(Request.createWrite(ymodemCmdCharacteristic, chunk));
            offset += len;

            logDebugWithFile("Send data: " + ByteUtils.bytesToHex(chunk));
        }

        logDebugWithFile("Waiting for ack");

        // The method waits only after the whole packet is written, up to 5 s, for one control
        // byte; a timeout propagates as TimeoutException through @SneakyThrows.
        byte cmd = readYModemCmd();

        // 发送错误, 重发一次
        if (cmd == YModemCodec.NAK) {
            // index counts the resends left: sendData(packet, 5) can write the packet up to six
            // times, and a sixth NAK raises TimeoutException.
            if (index > 0) {
                logDebug("Send package again");
                sendData(data,index - 1);
            } else {
                throw new TimeoutException("Remote device is not response.");
            }

        } else if (cmd == YModemCodec.CA){
            throw new IllegalStateException("Abort by sprint.");
        }
    }

    /**
     * 发送文件
     *
     * @param commandFrame 指令
     * @param fileSource   文件数据源
     */
    private boolean transmitFile(CommandFrame commandFrame, FileSource fileSource) {
        // The header packet built from the file info goes first, with the same five-resend budget
        // as the data packets.
        sendData(YModemCodec.buildFileInfoPacket(fileSource.getFileInfo()),5);
        logDebugWithFile("Step 8 : Sent file size");

        // The byte read here is waited for but not compared, so any control byte lets the data
        // loop start.
        byte cmd = readYModemCmd();
        logDebugWithFile("Step 9 : Received Notify C");

        long totalLen = fileSource.getLength();
        long sentLen = 0L;

        logDebugWithFile( "Step 10 : Begin Send loop");

        byte[] block;
        // nextBlock returns null once the source is exhausted, which ends the loop.
        while ((block = fileSource.nextBlock()) != null) {
            sendData(block,5);
            sentLen += block.length;

            // Progress is capped at 100. Example: with totalLen 3000, two blocks of 1024 give
            // 68.27; if sentLen passes totalLen, 3072 of 3000 would give 102.4, and 100 is
            // reported.
            float progress = Math.min(100F, (float) sentLen / totalLen * 100F);
            listener.onProgressUpdate(commandFrame, progress);
            logDebugWithFile(String.format("Send data: total(%d), sent(%d),percent(%f)", totalLen, sentLen, progress));
        }
        logDebugWithFile( "Step 11 : End Send loop");
        // The close-out is a two-EOT handshake. The first EOT must be answered with NAK; otherwise
        // the method returns false without sending the second.
        sendYModemCmd(YModemCodec.EOT);
        logDebugWithFile("Step 13 : Sent EOT 1");

        cmd = readYModemCmd();
        if (cmd != YModemCodec.NAK) {
            logDebugWithFile("Expected a NAK, but received a " + Integer.toHexString(cmd) );
            return false;
        }
        logDebugWithFile("Step 13 : Received ACK");

        sendYModemCmd(YModemCodec.EOT);
        logDebugWithFile("Step 14 : Sent EOT 2");

        cmd = readYModemCmd();
        // Only a final ACK counts as success; uploadFile turns the result into status 0 or 1.
        if (cmd == YModemCodec.ACK) {
            logDebugWithFile("Step 15 : Received finished ACK");
            logDebugWithFile("Send file on success: " + fileSource.getName());
        } else {
            logDebugWithFile("Step 15 : Received finished cmd: " + cmd);
            logDebugWithFile("Send file on failed: " + fileSource.getName());

        }

        return cmd == YModemCodec.ACK;
    }

    /**
     * 读取YModem包
     *
     * @param commandFrame 指令
     * @param retries      重试次数
     * @return 数据块
     * @throws AbortedException 中止或连接断开
     */
    private ReceivedBlock receivePacket(CommandFrame commandFrame, int retries) throws AbortedException {
        // Checked once per attempt, so every retry checks it again.
        if (aborted) {
            throw new AbortedException("Abort by user!!");
        }
        try {
            // readBlock consumes the bytes GattCallback wrote into the receiver; any exception it
            // throws goes to the retry branch below.
            ReceivedBlock block = fileReceiver.readBlock();

            // The guard makes a receiver with totalLength 0 report 0 rather than dividing by zero.
            // Example: 2048 of 8192 bytes received gives 25.0.
            float percent = fileReceiver.getTotalLength() > 0 ?
                    (float) fileReceiver.getReceivedLength() / (float) fileReceiver.getTotalLength() * 100 : 0;
            logDebugWithFile(String.format(
                    "Received: %d, Total: %d, Percent: %f",
                    fileReceiver.getReceivedLength(),
                    fileReceiver.getTotalLength(),
                    percent
            ));
            listener.onProgressUpdate(commandFrame, percent);
            // reset runs before the ACK is sent, that is, before the remote side is told to send
            // the next packet.
            fileReceiver.reset();

            sendYModemCmd(YModemCodec.ACK);
            return block;

        } catch (Exception e) {
            // A lost connection or a user abort ends the transfer at once; only other failures are
            // retried.
            if (!isWritable()) {
                throw new AbortedException("Connection has been      lost.");

            } else if (aborted) {
                throw new AbortedException("Abort by user!!");

            } else {
                logException(e);

                // A budget of 5 allows six reads in all. Each retry sends NAK and recurses with
                // one less, and a failure at 0 raises AbortedException.
                if (retries <= 0) {
                    throw new AbortedException("Unknown error");

                } else {
                    Log.e("ReadPack", "too much exception");
                    fileReceiver.reset();
                    sendYModemCmd(YModemCodec.NAK);
                    return receivePacket(commandFrame, retries - 1);
                }
            }
        }
    }


    private void receiveFileData(CommandFrame commandFrame) throws AbortedException {

        ReceivedBlock block;
        logDebugWithFile("Step 6: Begin Receive Loop");
        // Packets are read until the receiver's byte count reaches its total length. Because this
        // is a do-while, at least one packet is read even when the total is already met.
        do {
            block = receivePacket(commandFrame, 5);
            logDebugWithFile("Step 7 : Receive Loop :: Got a YModem packet; index = " + ((int) block.getIndex() & 0xFF));
        } while (fileReceiver.getReceivedLength() < fileReceiver.getTotalLength());

        logDebugWithFile("Step 8 : Receive Loop done");

        // The close-out mirrors transmitFile from the receiving side. The first control byte is
        // answered with NAK whatever it is, and only an EOT as the second byte is acknowledged and
        // completes the file.
        byte cmd = readYModemCmd();
        logDebugWithFile("Step 9 : Receive YModem CMD :" + cmd);
        sendYModemCmd(YModemCodec.NAK);
        logDebugWithFile("Step 10 : Send YModem CMD (NAK):" + YModemCodec.NAK);

        cmd = readYModemCmd();
        logDebugWithFile("Step 11 : Receive YModem CMD :" + cmd);

        if (cmd == YModemCodec.EOT) {
            // send ACK
            sendYModemCmd(YModemCodec.ACK);
            logDebugWithFile("Step 11 : Send YModem CMD (ACK):" + YModemCodec.ACK);

            String fileName = fileReceiver.getFileName();
            logDebugWithFile("Step 12 : Got a file: " + fileName);
            // getFileFor returns null for names that resolve outside directory; that case is
            // reported as status 1 and nothing is saved.
            File file = getFileFor(fileName);

            if (file != null) {
                fileReceiver.saveTo(file.getAbsolutePath());

                if (requiresStatusWait()) {
                    // Sg device need to wait for cmd 04
                    logDebugWithFile("Step 13 : Sg device need to wait for cmd 04 ");

                    ResponseFrame frame = waitForResponse();
                    if (frame.getUnsignedCmd() == 0x04) {
                        // Free before the listeners hear of the file, so a request made on it is
                        // not refused as busy.
                        setDeviceState(17, "");
                        listener.onFileReceived(file.getAbsolutePath());
                        listener.onCmdStatus(commandFrame, 0, commandFrame.toBytes());
                    } else {
                        // Thrown after the file is already saved; downloadFile maps it to status
                        // -4.
                        throw new IllegalStateException("Device status not correct.");
                    }

                } else {
                    setDeviceState(17, "");
                    listener.onFileReceived(file.getAbsolutePath());
                    listener.onCmdStatus(commandFrame, 0, commandFrame.toBytes());
                }

            } else {
                listener.onCmdStatus(commandFrame, 1, commandFrame.toBytes());
            }

        } else {
            // If the second byte is not EOT, no ACK is sent and the received data is not saved.
            listener.onCmdStatus(commandFrame, 1, commandFrame.toBytes());
        }
    }


    /**
     * 重置状态
     */
    private void resetState() {
        // 重置中止状态
        this.aborted = false;
        // Without clearing, a leftover frame or byte from an earlier exchange would satisfy the
        // next poll at once.
        this.clearResponses();
        this.clearCmdQueue();
    }

    private void sendYModemCmd(byte ymodemCmd) {
        // When the link is not writable the byte is skipped silently, so the following
        // readYModemCmd times out after 5 s instead.
        if (!isWritable()) {
            return;
        }
        logDebugWithFile("Send ymodem cmd: " + Integer.toHexString(ymodemCmd));
        sendRequest(Request.createWrite(ymodemCmdCharacteristic, new byte[]{ymodemCmd}));
    }





    @Override
    public boolean isAutoReconnectEnabled() {
        // Auto-reconnect is on only while a transport exists, which getTransport() sets up and
        // onConnected() releases.
        return transport != null;
    }

    @Override
    protected boolean shouldRefreshGatt() {
        return true;
    }

    /**
     * Notifications are set up on the response characteristic at once and on the data
     * characteristic 200 ms later when a handler exists, so the two setups are spaced apart;
     * without a handler both run immediately.
     */
    private void enableCharacteristics(BluetoothGattCharacteristic response, BluetoothGattCharacteristic data) {
        setupNotification(response, "ControlPoint");
        Handler handler = getHandler();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupNotification(data, "PackageSend");
                }
            }, 200);
        } else {
            setupNotification(data, "PackageSend");
        }
    }

    /**
     * 发送删除文件指令
     *
     * @param filename 文件名
     */
    protected void sendDeleteFile(String filename) {
        // The payload is the UTF-8 file name. A 0x12 or 0x0E reply is reported as status 0; any
        // other reply, or a timeout, is reported as 1.
        CommandFrame commandFrame = FrameUtils.createFrame(0x0D, ByteUtils.stringToUtf8Bytes(filename));

        try {
            ResponseFrame responseFrame = sendCommandAndWait(commandFrame);
            if (responseFrame.getUnsignedCmd() ==  0x12 ||
                    responseFrame.getUnsignedCmd() ==  0x0E) {
                listener.onCmdStatus(commandFrame, 0, null);
            } else {
                listener.onCmdStatus(commandFrame, 1, null);
            }
        } catch (TimeoutException e) {
            listener.onCmdStatus(commandFrame, 1, null);
            logException(e);
        }
    }

    /**
     * 格式化
     */
    protected void sendFormatCommand() {
        // The payload is the four UTF-8 characters of the text 0x00, not a single zero byte;
        // replies are judged as in sendDeleteFile.
        CommandFrame commandFrame = FrameUtils.createFrame(0x0F, ByteUtils.stringToUtf8Bytes("0x00"));
        try {
            ResponseFrame responseFrame = sendCommandAndWait(commandFrame);
            if (responseFrame.getUnsignedCmd() ==  0x12 ||
                    responseFrame.getUnsignedCmd() ==  0x0E) {
                listener.onCmdStatus(commandFrame, 0, null);
            } else {
                listener.onCmdStatus(commandFrame, 1, null);
            }
        } catch (TimeoutException e) {
            listener.onCmdStatus(commandFrame, 1, null);
            logException(e);
        }
    }

    @Override
    public void setTransferring(boolean transferring) {
        this.transferring = transferring;
    }

    @Override
    public boolean isTransferring() {
        return transferring;
    }

    /**
     * 下载文件文件
     *
     * @param fileName 文件名
     */
    public void downloadFile(String fileName) {

        CommandFrame commandFrame = FrameUtils.createFrame(0x05, ByteUtils.stringToUtf8Bytes(fileName));

        try {
            // State 18 carries the file name while busy; the finally block always returns the
            // state to 17.
            this.setDeviceState(18, fileName);
            // Runs after the state change and before the command, so older replies cannot be
            // mistaken for replies to this command.
            resetState();

            // sendCommand has already reported status 1 on failure, and the finally block still
            // resets the state.
            if (!sendCommand(commandFrame)) {
                // 指令发送失败,直接退出
                return;
            }

            logDebugWithFile("Step 1: SendRequestFileCommand" );
            // One 0x04 reply may come first and is skipped. The next reply must be 0x06; otherwise
            // the IllegalStateException becomes status -4.
            ResponseFrame responseFrame = waitForResponse();
            if (responseFrame.getUnsignedCmd() == 0x04) {
                responseFrame = waitForResponse();
            }
            if (responseFrame.getUnsignedCmd() != 0x06) {
                throw new IllegalStateException("Can't get file, device status not correct.");
            }

            logDebugWithFile("Step 2: ReceivedCommandSending" );

            // Created only now, so data notifications that arrive before this point are not
            // written to a file.
            fileReceiver = new FileReceiver(directory);

            // Step 3: send YModem C
            sendYModemCmd(YModemCodec.C);
            logDebugWithFile("Step 3: SendNotifyC" );
            // The first packet sets the receiver's file name and total length, which are logged
            // just below; it uses the maxRetries budget.
            receivePacket(commandFrame, maxRetries);
            logDebugWithFile("Step 4: ReceivedFileSize" );
            logDebugWithFile("Step 5: SendNotifyACK" );

            logDebugWithFile(String.format(Locale.getDefault(),"fileName: %s, length: %d",fileReceiver.getFileName(),fileReceiver.getTotalLength()));

            // send Continue
            sendYModemCmd(YModemCodec.C);
            logDebugWithFile("Step 5: SendNotifyContinue" );
            // receive file data
            receiveFileData(commandFrame);

            this.lastTransferTime = System.currentTimeMillis();
        } catch (Exception e) {
            // handleTransferError maps the exception type to a status code and, for an abort on a
            // live link, also sends command 0x1F.
            handleTransferError(commandFrame, e);
        } finally {
            setDeviceState(17, "");

            // Closing and nulling the receiver here lets GattCallback route control-like bytes to
            // cmdQueue again.
            if (fileReceiver != null) {
                try {
                    fileReceiver.close();
                } catch (IOException e) {
                    logException(e);
                }
                fileReceiver.reset();
                fileReceiver = null;
            }
        }
    }

    public void uploadFile(File file) {
        String fileName = file.getName();
        // Unlike downloadFile, the state is set and the queues cleared outside the try, and the
        // result of sendCommand is not checked, so a failed write leads to a 15 s wait and status
        // -3.
        this.setDeviceState(18, fileName);
        CommandFrame commandFrame = FrameUtils.createFrame(0X07, ByteUtils.stringToUtf8Bytes(fileName));

        resetState();
        try {
            logDebugWithFile( "Step 1: Send Upload File CMD");
            sendCommand(commandFrame);

            // Step 2: confirm device status
            logDebugWithFile( "Step 2: Request device IDLE status");
            ResponseFrame responseFrame = waitForResponse();
            // As in downloadFile, one 0x04 reply is skipped; the reply that counts must be 0x08.
            if (responseFrame.getUnsignedCmd() == 0x04) {
                logDebugWithFile( "Step 3: Got device IDLE status");

                logDebugWithFile( "Step 4: Request device RECEIVING status");
                responseFrame = waitForResponse();
                logDebugWithFile( "Step 5: Got device IDLE status");
            }
            if (responseFrame.getUnsignedCmd() != 0x08) {
                throw new IllegalStateException("Device status not correct.");
            }
            logDebugWithFile( "Step 6: Received device RECEIVING status");
            // Waits up to 5 s for the first control byte; its value is not checked.
            readYModemCmd();
            logDebugWithFile( "Step 7: Received Notify C");

            FileSource fileSource = new FileChunkSource(file);

            // The deferred flag is set only when the subclass hook returns true; its effect lies
            // in FileChunkSource.
            if (isFileDeferred(file)) {
                fileSource.setDeferred(true);
            }
            boolean succ = transmitFile(commandFrame, fileSource);

            // The status wait runs even when transmitFile returned false. A reply other than 0x04
            // becomes status -4, and then no success status is sent.
            if (requiresStatusWait()) {
                ResponseFrame frame = waitForResponse();
                if (frame.getUnsignedCmd() != 0x04) {
                    throw new IllegalStateException("Device status not correct.");
                }
            }
            setDeviceState(17, "");
            listener.onCmdStatus(commandFrame, succ ? 0 : 1, commandFrame.toBytes());
            lastTransferTime = System.currentTimeMillis();
        } catch (Exception e) {
            // Only timeouts, aborts and IllegalStateException produce a status; other exceptions
            // are only logged.
            handleUploadError(commandFrame, e);
        }
        // Runs after both the success path and the error path.
        setDeviceState(17, "");
    }

    @Override
    public void sendFile(String filename) {
        // An empty name returns with no status. A missing file gives -5 and a link that is not
        // writable gives -1, both with a frame built from the bare file name.
        if (TextUtils.isEmpty(filename)) {
            return;
        }

        File file = new File(filename);
        if (!file.exists()) {
            this.listener.onCmdStatus(FrameUtils.createFrame(0X07, file.getName().getBytes()), -5, null);
            return;
        }

        if (!this.isWritable()) {
            this.listener.onCmdStatus(FrameUtils.createFrame(0X07, file.getName().getBytes()), -1, null);
            return;
        }

        Handler handler = this.getHandler();

        // On the handler's looper the upload runs inline; from any other thread it is posted as
        // message 2, and handleMessage runs it on that looper.
        if (Looper.myLooper() == handler.getLooper()) {
            uploadFile(file);

        } else {
            handler.obtainMessage(2, file).sendToTarget();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message codes pair with the posting methods: 1 download, 2 upload, 6 delete, 7 raw
        // command and 8 format; other codes are left to the superclass call above.
        switch (msg.what) {
            case 2:
                uploadFile((File) msg.obj);
                break;

            case 1:
                downloadFile((String) msg.obj);
                break;

            case 8:
                sendFormatCommand();
                break;

            case 7:
                sendCommand((CommandFrame) msg.obj);
                break;
            case 6:
                sendDeleteFile((String) msg.obj);
                break;
        }
    }

    @Override
    protected void init(Context context, String address, BluetoothGattCallback callback) {
        super.init(context, address, callback);
        // Installs a CallbackDispatcher, which addListener and removeListener rely on; before init
        // runs, those two do nothing.
        listener = new CallbackDispatcher();
    }


    @Override
    public void requestMtu(int deviceType, DeviceConfig deviceConfig) {
        super.requestMtu(deviceType, deviceConfig);
    }

    @Override
    protected void clearCallback() {
    }

    protected void clearResponses() {
        responseQueue.clear();
    }

    protected void clearCmdQueue() {
        cmdQueue.clear();
    }

    protected void checkStatus() {
        try {
            // Sends a frame with code -1 and waits; the reply's unsigned code is reported as the
            // status value itself.
            CommandFrame commandFrame = FrameUtils.createFrame(-1, null);
            ResponseFrame responseFrame = sendCommandAndWait(commandFrame);
            listener.onCmdStatus(commandFrame, responseFrame.getUnsignedCmd(), null);

            // A reply code other than 4, or no reply within 15 s, makes it send a code-4 frame
            // without waiting for an answer.
            if (responseFrame.getUnsignedCmd() != 4) {
                commandFrame = FrameUtils.createFrame(4, null);
                sendCommand(commandFrame);
            }
        } catch (TimeoutException e) {
            logException(e);
            CommandFrame commandFrame = FrameUtils.createFrame(4, null);
            sendCommand(commandFrame);
        }
    }

    protected ResponseFrame waitForResponse() {
        // 15 s is the response timeout for readResponse, sendCommandAndWait and the transfer
        // flows.
        return pollResponse( 15000);
    }

    @Override
    public void abort() {
        this.aborted = true;
    }


    @SneakyThrows
    protected ResponseFrame pollResponse(long millis) {
        ResponseFrame responseFrame;

        try {
            // pollLast takes the newest frame. A null result after the timeout becomes
            // TimeoutException, thrown undeclared through @SneakyThrows, and an interrupt is
            // wrapped the same way.
            responseFrame = responseQueue.pollLast(millis, TimeUnit.MILLISECONDS);
            if (responseFrame == null) {
                throw new TimeoutException("No response in queue.");
            }
        } catch (InterruptedException e) {
            throw new TimeoutException(e);
        }

        return responseFrame;
    }

    @Override
    public ResponseFrame sendCommandAndWait(CommandFrame commandFrame) throws TimeoutException {
        // Old frames are cleared before sending, so the reply returned is one that arrived after
        // this command. One command waits at a time, so two callers never take each other's reply.
        synchronized (commandLock) {
            clearResponses();

            sendCommand(commandFrame);
            return waitForResponse();
        }
    }

    @Override
    public void onConnected() {
        // Releasing the transport here also turns auto-reconnect off.
        if (transport != null) {
            transport.release();
            transport = null;
        }

        BluetoothGattService service = gatt.getService(SERVICE_UUID);
        if (service != null) {
            BluetoothGattCharacteristic response = service.getCharacteristic(RESPONSE_UUID);
            BluetoothGattCharacteristic cmdCharacteristic = service.getCharacteristic(CMD_UUID);
            BluetoothGattCharacteristic dataCharacteristic = service.getCharacteristic(DATA_UUID);

            // The response characteristic doubles as the command channel, because sendCommand
            // writes frames to commandCharacteristic.
            this.commandCharacteristic = response;
            this.ymodemCmdCharacteristic = cmdCharacteristic;
            this.dataCharacteristic = dataCharacteristic;

            logDebugWithFile("Android 15: Using enhanced notification setup");
            // Notifications are requested three ways: queued now, through enableCharacteristics,
            // and queued again 150 ms later.
            queueNotificationEnable(response, true);
            queueNotificationEnable(dataCharacteristic, true);

            enableCharacteristics(response, dataCharacteristic);

            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queueNotificationEnable(response, true);
                    queueNotificationEnable(dataCharacteristic, true);
                }
            }, 150);

        } else {
            logDebug("mBluetoothGatt.getService(WINGS_SERVICE_UUID) == null");
        }

        // Runs whether or not the service was found.
        DeviceCache.prepare(directory);

        // Posted after the 200 ms data setup from enableCharacteristics, so on the same handler it
        // runs after that setup.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logDebugWithFile("-------------------------------onServicesDiscovering--XossDevice e");
                onConnectionChanged(0, 8);
            }
        }, 200);
    }

    protected byte readYModemCmd() {
        // Waits 5 s per control byte; a timeout surfaces as TimeoutException from pollYModemCmd.
        return pollYModemCmd( 5000);
    }

    @Override
    public void close() {
        // Setting aborted first makes a running transfer stop at its next check.
        abort();
        super.close();
    }

    @Override
    public boolean isDeviceInfoComplete() {
        // Requires all five fields to be non-empty; isFirmwareInfoComplete is the same test
        // without the hardware version.
        return getSerialNumber() != null && !getSerialNumber().isEmpty()
                && getHardwareVersion() != null && !getHardwareVersion().isEmpty()
                && getFirmwareVersion() != null && !getFirmwareVersion().isEmpty()
                && getManufacturer() != null && !getManufacturer().isEmpty()
                && getModel() != null && !getModel().isEmpty();
    }

    @Override
    public boolean sendCommand(CommandFrame commandFrame) {
        logDebugWithFile("Send cmd: " + commandFrame.toString());

        // FrameUtils encodes the frame and it is written to commandCharacteristic. A failed write
        // is reported here as status 1, so callers need not report it again.
        boolean success = sendRequest(Request.createWrite(commandCharacteristic, FrameUtils.encodeFrame(commandFrame)));
        if (!success) {
            logDebug("Failed to send cmd.");
            listener.onCmdStatus(commandFrame, 1, null);
        }

        return success;
    }

    @SneakyThrows
    protected byte pollYModemCmd( int millis) {
        Byte cmd;

        try {
            // Same newest-first take and timeout handling as pollResponse, applied to control
            // bytes.
            cmd = cmdQueue.pollLast(millis, TimeUnit.MILLISECONDS);
            if (cmd == null) {
                throw new TimeoutException("No transmission control cmd in queue.");
            }
        } catch (InterruptedException e) {
            throw new TimeoutException(e);
        }

        return cmd;
    }

    @Override
    public void delete(String filename) {
        // A request with an empty name, or on a link that is not writable, is dropped without a
        // status.
        if (!TextUtils.isEmpty(filename) && this.isWritable()) {
            Handler handler = this.getHandler();
            if (Looper.myLooper() == handler.getLooper()) {
                sendDeleteFile(filename);
            } else {
                handler.obtainMessage(6, filename).sendToTarget();
            }
        }
    }

    @Override
    public ResponseFrame readResponse() {
        return waitForResponse();
    }

    protected void handleTransferError(CommandFrame commandFrame, Throwable e) {
        byte[] data = commandFrame.toBytes();

        // Status codes: -3 for a timeout, -2 for an abort, -4 for IllegalStateException (including
        // a wrong device reply) and 1 for anything else; each carries the command's bytes.
        if (e instanceof TimeoutException) {
            listener.onCmdStatus(commandFrame, -3, data);

        } else if (e instanceof AbortedException) {
            // Command 0x1F is sent only while the link is still writable, so an abort caused by a
            // lost connection sends nothing.
            if (isWritable()) {
                sendCommand(FrameUtils.createFrame(0x1F, null));
            }
            listener.onCmdStatus(commandFrame, -2, data);

        } else if (e instanceof IllegalStateException) {
            listener.onCmdStatus(commandFrame, -4, data);

        } else {
            listener.onCmdStatus(commandFrame, 1, data);
        }

        logException(e);
    }


    @Override
    public void addListener(CommandListener listener) {
        if (this.listener instanceof CallbackDispatcher) {
            ((CallbackDispatcher) this.listener).addListener(listener);
        }
    }

    /**
     * Mirrors handleTransferError but sends no 0x1F command, attaches no data, and gives no status
     * for other exception types.
     */
    protected void handleUploadError(CommandFrame commandFrame, Throwable e) {

        if (e instanceof TimeoutException) {
            listener.onCmdStatus(commandFrame, -3, null);

        } else if (e instanceof AbortedException) {
            listener.onCmdStatus(commandFrame, -2, null);

        } else if (e instanceof IllegalStateException) {
            listener.onCmdStatus(commandFrame, -4, null);
        }

        logException(e);
    }

    /**
     * Hook: returning true makes downloads and uploads wait for a 0x04 response frame after the
     * YModem close-out.
     */
    protected boolean requiresStatusWait() {
        return false;
    }

    protected boolean isFileDeferred(File file) {
        return false;
    }

    /**
     * The runnable is dropped when there is no handler.
     */
    public void postToHandler(Runnable runnable) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Returns true once the command is sent or posted, not whether the write succeeded; a failed
     * write is reported through sendCommand's status 1.
     */
    public boolean sendCommandAsync(CommandFrame commandFrame) {
        if (!this.isWritable()) {
            return false;
        }

        Handler handler = this.getHandler();
        if (Looper.myLooper() == handler.getLooper()) {
            sendCommand(commandFrame);

        } else {
            handler.obtainMessage(7, commandFrame).sendToTarget();
        }

        return true;
    }

    @Override
    public void download(String fileName) {
        // Unlike sendFile, an empty name or a link that is not writable is ignored without any
        // status.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        if (!this.isWritable()) {
            return;
        }
        
        Handler handler = this.getHandler();
        if (Looper.myLooper() == handler.getLooper()) {
            downloadFile(fileName);

        } else {
            handler.obtainMessage(1, fileName).sendToTarget();
        }
    }

    @Override
    public long getLastTransferTime() {
        return lastTransferTime;
    }

    protected File getFileFor(String filename) {
        File file = new File(directory, filename);
        try {
            // The base gets a trailing separator so that a sibling such as files2 does not pass as
            // inside files. Example: directory /data/files with name ../x resolves to /data/x and
            // is refused; a name that resolves to the directory itself lacks the separator and is
            // refused too.
            String base = new File(directory, "").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            if (!file.getCanonicalPath().startsWith(base)) {
                logDebugWithFile("File name outside of directory: " + filename);
                return null;
            }
        } catch (IOException e) {
            logException(e);
            return null;
        }
        return file;
    }

    @Override
    public void reset() {
        // Done by deleting Setting.json on the device through the normal delete path.
        delete("Setting.json");
    }

    @Override
    public void removeListener(CommandListener listener) {
        if (this.listener instanceof CallbackDispatcher) {
            ((CallbackDispatcher) this.listener).removeListener(listener);
        }
    }

    @Override
    public ResponseFrame sendCommandWithTimeout(CommandFrame commandFrame, long millis) {
        synchronized (commandLock) {
            clearResponses();

            sendCommand(commandFrame);
            return pollResponse( millis);
        }
    }

    @Override
    public boolean isActivated() {
        // Activation is judged only by the full set of device information.
        return isDeviceInfoComplete();
    }

    @Override
    public void syncFinished(boolean finished) {
        this.syncFinished = finished;
    }

    @Override
    public boolean isFirmwareInfoComplete() {
        return getSerialNumber() != null && !getSerialNumber().isEmpty()
                && getFirmwareVersion() != null && !getFirmwareVersion().isEmpty()
                && getManufacturer() != null && !getManufacturer().isEmpty()
                && getModel() != null && !getModel().isEmpty();
    }

    @Override
    public void logDebugWithFile(String msg) {
        // Goes to the same logger as logDebug; nothing here writes to a file.
        super.logDebug(msg);
    }
    @Override
    public void logDebug(String msg) {
        super.logDebug(  msg);
    }

    @Override
    public Transport getTransport() {
        // Created at most once until onConnected releases it, and given the context and this
        // device.
        if (transport == null) {
            transport = new DfuModeDevice(context, this);
        }
        return transport;
    }

    @Override
    public void requestFileList() {
        // The list is fetched by downloading filelist.txt, so it is saved under directory and
        // reported like any other download.
        download("filelist.txt");
    }
}

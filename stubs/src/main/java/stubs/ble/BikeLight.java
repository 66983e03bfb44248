package stubs.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a BLE device: a bike light with the light service the app's light codecs read and
 * write (service ADB425D4-B1C6-11ED-AFA1-0242AC120002).
 *
 * Feature (read): light type set uint16, mode set uint32 (bit n: mode n), beam mode, beam focus,
 * intensity, colour, function set uint32 (bit n: function 0x10 + n). Machine status (read,
 * notify): flags (index, type, mode, beam, focus, intensity all present), those six bytes, then
 * the last changed function as its type byte and value. Control point (write, indicate): request
 * opcode and parameters, answered 0x80, request, result (1 success, 2 not supported, 3 invalid
 * parameter); the light settings 0x02-0x06 and the functions 0x10-0x1A change the light, 0x07-0x0B
 * (intensity mode, fall detection, colour, workout data, navigation) are taken, 0x01 resets it, 0xDF
 * restarts it into its boot loader. Battery 0x180F and Device Information
 * 0x180A too. The advertisement carries the manufacturer data d4 25.
 *
 * It holds files the run gives it ({@link #putFile}; the app takes its animations.light) and sends
 * them over the bike computer's file service ({@link BikeComputer}: command frames on 6E400004,
 * YModem on 6E400002/6E400003): 0xFF status (answer 0x04 idle), 0x05 name: send the file (0x06,
 * YModem, then 0x04; a file it does not hold is answered 0xAC 0xFF).
 *
 * The tree names only the service and the machine status UUIDs; the feature and control point
 * UUIDs here are the machine status UUID's neighbours (8CE5DD01, 8CE5DD03).
 */
public class BikeLight extends Peripheral {

    public static final UUID LIGHT_SERVICE = UUID.fromString("ADB425D4-B1C6-11ED-AFA1-0242AC120002");
    public static final UUID FEATURE = UUID.fromString("8CE5DD01-0A4D-11E9-AB14-D663BD873D93");
    public static final UUID MACHINE_STATUS = UUID.fromString("8CE5DD02-0A4D-11E9-AB14-D663BD873D93");
    public static final UUID CONTROL_POINT = UUID.fromString("8CE5DD03-0A4D-11E9-AB14-D663BD873D93");

    /** Value sizes of the functions 0x10 to 0x1A (0x18, sports data linkage, takes one byte too). */
    private static final int[] FUNCTION_SIZES = {1, 1, 2, 1, 1, 1, 1, 1, 1, 4, 4};

    private final BluetoothGattCharacteristic machineStatus;
    private final BluetoothGattCharacteristic controlPoint;
    // index, light type, mode, beam mode, beam focus, intensity
    private final byte[] state = {0, 1, 0, 0, 0, 100};
    private final byte[][] functions = new byte[FUNCTION_SIZES.length][];
    private byte[] lastFunction = new byte[0];
    private final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final BlockingQueue<byte[]> commands = new LinkedBlockingQueue<>();
    private final BlockingQueue<byte[]> ymodemIn = new LinkedBlockingQueue<>();
    private final BluetoothGattCharacteristic command;
    private final BluetoothGattCharacteristic dataOut;
    private volatile Thread firmware;

    public BikeLight(String address, String name) {
        super(address, name, 23);
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        BluetoothGattService access = addService(uuid16(0x1800));
        addCharacteristic(access, uuid16(0x2A00), read, utf8(name));
        BluetoothGattService light = addService(LIGHT_SERVICE);
        // Front light; modes off to auto (0-9); low beam; focus 0; intensity 100; colour 0; all
        // functions.
        addCharacteristic(light, FEATURE, read, concat(le(1 << 1, 2), le(0x3FF, 4),
                new byte[]{0, 0, 100, 0}, le(0x7FF, 4)));
        // The status starts with a value: a read of a characteristic holding none is never answered.
        machineStatus = addCharacteristic(light, MACHINE_STATUS, read | notify, status());
        controlPoint = addCharacteristic(light, CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE, null);
        BluetoothGattService batteryService = addService(uuid16(0x180F));
        addCharacteristic(batteryService, uuid16(0x2A19), read | notify, new byte[]{64});
        addDeviceInformation("Stand-in", "LIGHT-1", "LT" + address.replace(":", "").substring(6), "1.0", "1.0.4", "1.0.4");
        BluetoothGattService file = addService(BikeComputer.FILE_SERVICE);
        command = addCharacteristic(file, BikeComputer.COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE | notify, null);
        addCharacteristic(file, BikeComputer.YMODEM_IN, BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        dataOut = addCharacteristic(file, BikeComputer.DATA_OUT, notify, null);
        advertiseService(LIGHT_SERVICE);
        advertiseManufacturerData(0x25D4, new byte[0]);
        for (int i = 0; i < FUNCTION_SIZES.length; i++) {
            functions[i] = new byte[FUNCTION_SIZES[i]];
        }
    }

    /** The light mode now set (LightMode raw value). */
    public synchronized int mode() {
        return state[2];
    }

    /** The value of the function 0x10-0x1A now set. */
    public synchronized byte[] function(int type) {
        return functions[type - 0x10].clone();
    }

    /** Puts a file on the light. */
    public synchronized void putFile(String name, byte[] content) {
        files.put(name, content.clone());
    }

    private synchronized byte[] status() {
        return concat(new byte[]{0x3F}, state, lastFunction);
    }

    @Override
    protected byte[] onRead(BluetoothGattCharacteristic characteristic) {
        if (MACHINE_STATUS.equals(characteristic.getUuid())) {
            return status();
        }
        return super.onRead(characteristic);
    }

    @Override
    protected void onConnected() {
        commands.clear();
        ymodemIn.clear();
        Thread thread = new Thread(this::runFiles, "light-files-" + getName());
        thread.setDaemon(true);
        firmware = thread;
        thread.start();
    }

    @Override
    protected void onDisconnected() {
        Thread thread = firmware;
        firmware = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    protected void onWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (BikeComputer.COMMAND.equals(characteristic.getUuid())) {
            commands.add(value);
            return;
        }
        if (BikeComputer.YMODEM_IN.equals(characteristic.getUuid())) {
            ymodemIn.add(value);
            return;
        }
        if (!CONTROL_POINT.equals(characteristic.getUuid())) {
            super.onWrite(characteristic, value);
            return;
        }
        int op = value.length > 0 ? value[0] & 0xFF : -1;
        byte result = apply(op, value);
        notify(controlPoint, new byte[]{(byte) 0x80, (byte) op, result});
        if (result == 0x01 && op != 0x00) {
            notify(machineStatus, status());
        }
        if (result == 0x01 && op == 0xDF) {
            disconnect();
        }
    }

    private synchronized byte apply(int op, byte[] value) {
        if (op == 0x00 || op == 0xDF) {
            return 0x01;
        }
        if (op == 0x01) {
            System.arraycopy(new byte[]{0, 1, 0, 0, 0, 100}, 0, state, 0, state.length);
            lastFunction = new byte[0];
            return 0x01;
        }
        if (op >= 0x02 && op <= 0x06) {
            if (value.length < 2) {
                return 0x03;
            }
            state[op - 1] = value[1];
            return 0x01;
        }
        if (op >= 0x07 && op <= 0x0B) {
            return value.length < 2 ? 0x03 : (byte) 0x01;
        }
        if (op >= 0x10 && op <= 0x1A) {
            int size = FUNCTION_SIZES[op - 0x10];
            if (value.length < 1 + size) {
                return 0x03;
            }
            functions[op - 0x10] = Arrays.copyOfRange(value, 1, 1 + size);
            lastFunction = Arrays.copyOfRange(value, 0, 1 + size);
            return 0x01;
        }
        return 0x02;
    }

    // ---- the file service: one command at a time, as the bike computer's ----

    private void runFiles() {
        try {
            while (firmware == Thread.currentThread()) {
                byte[] frame = commands.take();
                byte xor = 0;
                for (byte b : frame) {
                    xor ^= b;
                }
                if (frame.length < 2 || xor != 0) {
                    continue;
                }
                int cmd = frame[0] & 0xFF;
                if (cmd == 0x05) {
                    sendFile(new String(frame, 1, frame.length - 2, StandardCharsets.UTF_8).trim());
                } else if (cmd == 0xFF) {
                    respond(0x04, new byte[]{0});
                }
            }
        } catch (InterruptedException e) {
            // link closed
        }
    }

    private void respond(int cmd, byte[] data) {
        byte[] frame = new byte[data.length + 2];
        frame[0] = (byte) cmd;
        System.arraycopy(data, 0, frame, 1, data.length);
        for (int i = 0; i < frame.length - 1; i++) {
            frame[frame.length - 1] ^= frame[i];
        }
        notify(command, frame);
    }

    /** Sends the file as YModem blocks; a block not acknowledged in time ends the transfer. */
    private void sendFile(String name) throws InterruptedException {
        byte[] content;
        synchronized (this) {
            content = files.get(name);
        }
        if (content == null) {
            respond(0xAC, new byte[]{(byte) 0xFF});
            return;
        }
        ymodemIn.clear();
        respond(0x06, new byte[]{0});
        boolean sent = awaitControl(YModem.C) && sendBlock(YModem.headerBlock(name, content.length))
                && awaitControl(YModem.C);
        for (int offset = 0, number = 1; sent && offset < content.length; number++) {
            int length = Math.min(content.length - offset, content.length - offset > 128 ? 1024 : 128);
            sent = sendBlock(YModem.block(number, content, offset, length, length > 128));
            offset += length;
        }
        if (sent) {
            notify(dataOut, new byte[]{YModem.EOT});
            awaitControl(YModem.NAK);
            notify(dataOut, new byte[]{YModem.EOT});
            awaitControl(YModem.ACK);
        }
        respond(0x04, new byte[]{0});
    }

    private boolean sendBlock(byte[] block) throws InterruptedException {
        int chunk = mtu() - 3;
        for (int offset = 0; offset < block.length; offset += chunk) {
            notify(dataOut, Arrays.copyOfRange(block, offset, Math.min(block.length, offset + chunk)));
        }
        return awaitControl(YModem.ACK);
    }

    /** Waits up to ten seconds for the control byte from the app, passing over others. */
    private boolean awaitControl(byte expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            byte[] write = ymodemIn.poll(100, TimeUnit.MILLISECONDS);
            if (write != null && write.length == 1 && write[0] == expected) {
                return true;
            }
        }
        return false;
    }
}

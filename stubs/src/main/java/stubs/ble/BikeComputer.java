package stubs.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a BLE device: a bike computer with the file protocol the app speaks to it.
 *
 * GATT: Generic Access (device name), Device Information, Battery, and the file service
 * 6E400001-B5A3-F393-E0A9-E50E24DCCA9E. The app writes command frames (command byte, data, XOR
 * checksum of both) to 6E400004 and gets the answer frames as notifications of it; YModem control
 * bytes and blocks from the app arrive on 6E400002, and the computer's blocks and control bytes go
 * out as notifications of 6E400003.
 *
 * Commands: 0xFF status (answer 0x04 idle); 0x05 name: send the file (answer 0x06, then YModem,
 * then 0x04); 0x07 name: take a file (answer 0x08, then YModem, then 0x04); 0x0D name: delete
 * (0x0E, or the status 0x04 when there is no such file); 0x0F: format (0x12); 0x09: storage
 * "free/total" KiB (the app reads the first number as the space left; an older computer,
 * {@link #setLegacyStorageReport}, answers the same under 0x0A); 0x54: clock (epoch seconds, little-endian; answer 0x04); 0x77: GNSS
 * assistance data, version (uint16) and expiry (uint32 epoch seconds); 0x75: record state (0x04,
 * not recording); 0xCC 1: reset the settings to the ones it was given (answer 0xCC 1); 0x1F: abort
 * a transfer; 0xDF: restart into the boot loader (the link drops). A file it cannot send is
 * answered with the status frame 0xAC 0xFF (idle).
 *
 * The files are the ones the run gives it ({@link #putFile}); the lists the app asks for are made
 * from them: filelist.txt and routelist.txt ("name size" lines of the .fit rides and .ro route
 * books), workouts.json ([yyyyMMddHHmmss, size, state] of each ride, state 3 once the app has
 * fetched it) and routebooks.json.
 */
public class BikeComputer extends Peripheral {

    public static final UUID FILE_SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID YMODEM_IN = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID DATA_OUT = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID COMMAND = UUID.fromString("6E400004-B5A3-F393-E0A9-E50E24DCCA9E");

    private static final long WAIT_MS = 10_000;

    private final String model;
    private final String serial;
    final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, byte[]> given = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Set<String> fetched = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final BluetoothGattCharacteristic battery;
    private final BluetoothGattCharacteristic command;
    private final BluetoothGattCharacteristic dataOut;
    private final BlockingQueue<byte[]> commands = new LinkedBlockingQueue<>();
    private final BlockingQueue<byte[]> ymodemIn = new LinkedBlockingQueue<>();
    private final long capacity = 16L * 1024 * 1024;
    private volatile Thread firmware;
    private volatile long clockSeconds;
    private int gnssVersion;
    private volatile boolean legacyStorageReport;
    private long gnssExpiry;

    public BikeComputer(String address, String name, String model, String serial) {
        super(address, name, 247);
        this.model = model;
        this.serial = serial;
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;

        BluetoothGattService access = addService(uuid16(0x1800));
        addCharacteristic(access, uuid16(0x2A00), read, utf8(name));
        addDeviceInformation("Stand-in", model, serial, "HW1.0", "1.2.3", "1.2.3");
        BluetoothGattService batteryService = addService(uuid16(0x180F));
        battery = addCharacteristic(batteryService, uuid16(0x2A19), read | notify, new byte[]{87});

        BluetoothGattService file = addService(FILE_SERVICE);
        command = addCharacteristic(file, COMMAND, write | notify, null);
        addCharacteristic(file, YMODEM_IN, write, null);
        dataOut = addCharacteristic(file, DATA_OUT, notify, null);
        advertiseService(FILE_SERVICE);
    }

    // ---- what the run gives the computer and reads back ----

    /** Puts a file on the computer; a settings file put here is also what a reset returns to. */
    public synchronized void putFile(String name, byte[] content) {
        files.put(name, content.clone());
        given.put(name, content.clone());
    }

    public synchronized byte[] getFile(String name) {
        byte[] content = files.get(name);
        return content != null ? content.clone() : null;
    }

    /** Takes a file off the computer, as its own menu deletes one. */
    public synchronized void removeFile(String name) {
        remove(name);
    }

    public synchronized List<String> fileNames() {
        return new ArrayList<>(files.keySet());
    }

    /** Answers the storage query as the older computers do: 0x0A "free/total" in kilobytes. */
    public void setLegacyStorageReport(boolean legacy) {
        legacyStorageReport = legacy;
    }

    public void setBattery(int percent) {
        notify(battery, new byte[]{(byte) percent});
    }

    // ---- link ----

    @Override
    protected void onConnected() {
        commands.clear();
        ymodemIn.clear();
        Thread thread = new Thread(this::runFirmware, "firmware-" + getName());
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
        if (COMMAND.equals(characteristic.getUuid())) {
            commands.add(value);
        } else if (YMODEM_IN.equals(characteristic.getUuid())) {
            ymodemIn.add(value);
        } else {
            super.onWrite(characteristic, value);
        }
    }

    // ---- the firmware: one command at a time ----

    private void runFirmware() {
        try {
            while (firmware == Thread.currentThread()) {
                byte[] frame = commands.take();
                if (!checksumHolds(frame)) {
                    continue;
                }
                try {
                    handle(frame[0] & 0xFF, Arrays.copyOfRange(frame, 1, frame.length - 1));
                } catch (Aborted e) {
                    ymodemIn.clear();
                    respond(0x04, null);
                }
            }
        } catch (InterruptedException e) {
            // link closed
        }
    }

    private static boolean checksumHolds(byte[] frame) {
        if (frame.length < 2) {
            return false;
        }
        byte xor = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            xor ^= frame[i];
        }
        return xor == frame[frame.length - 1];
    }

    /** One command of the file service; a device that speaks more commands (HeartRateBand) takes them first. */
    void handle(int cmd, byte[] data) throws InterruptedException, Aborted {
        String text = new String(data, StandardCharsets.UTF_8).trim();
        switch (cmd) {
            case 0xFF:
            case 0x75:
                respond(0x04, null);
                break;
            case 0x05:
                sendFile(text);
                break;
            case 0x07:
                receiveFile(text);
                break;
            case 0x0D:
                respond(remove(text) ? 0x0E : 0x04, null);
                break;
            case 0x0F:
                synchronized (this) {
                    files.clear();
                    fetched.clear();
                }
                respond(0x12, null);
                break;
            case 0x09:
                respond(legacyStorageReport ? 0x0A : 0x09,
                        ((capacity - usedBytes()) / 1024 + "/" + capacity / 1024).getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x54:
                clockSeconds = (data[0] & 0xFFL) | (data[1] & 0xFFL) << 8 | (data[2] & 0xFFL) << 16 | (data[3] & 0xFFL) << 24;
                respond(0x04, null);
                break;
            case 0x77:
                respond(0x77, concat(le(gnssVersion, 2), le(gnssExpiry, 4)));
                break;
            case 0xCC:
                if (data.length > 0 && data[0] == 1) {
                    restoreSettings();
                }
                respond(0xCC, new byte[]{1});
                break;
            case 0xDF:
                disconnect();
                break;
            default:
                // 0x04 (go idle), 0x1F (abort) with no transfer running, and unknown commands
                // change nothing.
                break;
        }
    }

    private synchronized boolean remove(String name) {
        fetched.remove(name);
        return files.remove(name) != null;
    }

    private synchronized long usedBytes() {
        long used = 0;
        for (byte[] content : files.values()) {
            used += content.length;
        }
        return used;
    }

    private synchronized void restoreSettings() {
        files.keySet().removeIf(name -> name.toLowerCase().endsWith(".json"));
        for (Map.Entry<String, byte[]> entry : given.entrySet()) {
            if (entry.getKey().toLowerCase().endsWith(".json")) {
                files.put(entry.getKey(), entry.getValue().clone());
            }
        }
    }

    void respond(int cmd, byte[] data) {
        byte[] payload = data != null ? data : new byte[]{0};
        byte[] frame = new byte[payload.length + 2];
        frame[0] = (byte) cmd;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        byte xor = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            xor ^= frame[i];
        }
        frame[frame.length - 1] = xor;
        notify(command, frame);
    }

    // ---- sending a file to the app ----

    private void sendFile(String name) throws InterruptedException, Aborted {
        byte[] content = contentOf(name);
        if (content == null) {
            respond(0xAC, new byte[]{(byte) 0xFF});
            return;
        }
        ymodemIn.clear();
        respond(0x06, null);
        awaitControl(YModem.C);
        sendBlock(YModem.headerBlock(name, content.length));
        awaitControl(YModem.C);
        int number = 1;
        // An empty file still goes out as one block of padding: the app reads at least one block.
        for (int offset = 0; offset < content.length || number == 1; number++) {
            int remaining = content.length - offset;
            boolean large = remaining > 128;
            int length = Math.min(remaining, large ? 1024 : 128);
            sendBlock(YModem.block(number, content, offset, length, large));
            offset += length;
        }
        sendControl(YModem.EOT);
        awaitControl(YModem.NAK);
        sendControl(YModem.EOT);
        awaitControl(YModem.ACK);
        synchronized (this) {
            if (files.containsKey(name)) {
                fetched.add(name);
            }
        }
        respond(0x04, null);
    }

    /** Sends the block and waits for its ACK, sending it again on a NAK. */
    private void sendBlock(byte[] block) throws InterruptedException, Aborted {
        for (int attempt = 0; attempt < 6; attempt++) {
            int chunk = mtu() - 3;
            for (int offset = 0; offset < block.length; offset += chunk) {
                notify(dataOut, Arrays.copyOfRange(block, offset, Math.min(block.length, offset + chunk)));
            }
            byte answer = nextControl();
            if (answer == YModem.ACK) {
                return;
            }
            if (answer == YModem.CA) {
                throw new Aborted();
            }
        }
        throw new Aborted();
    }

    private void sendControl(byte control) {
        notify(dataOut, new byte[]{control});
    }

    /** Waits for the control byte, passing over others; a cancel or silence ends the transfer. */
    private void awaitControl(byte expected) throws InterruptedException, Aborted {
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < deadline) {
            byte control = nextControl();
            if (control == expected) {
                return;
            }
            if (control == YModem.CA) {
                throw new Aborted();
            }
        }
        throw new Aborted();
    }

    private byte nextControl() throws InterruptedException, Aborted {
        while (true) {
            byte[] write = nextYModemWrite();
            if (write.length == 1) {
                return write[0];
            }
        }
    }

    /** The next write on the YModem channel; an abort command or a long silence ends the transfer. */
    private byte[] nextYModemWrite() throws InterruptedException, Aborted {
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < deadline) {
            byte[] write = ymodemIn.poll(100, TimeUnit.MILLISECONDS);
            if (write != null) {
                return write;
            }
            byte[] pending = commands.peek();
            if (pending != null && (pending[0] & 0xFF) == 0x1F) {
                commands.poll();
                throw new Aborted();
            }
            if (!isConnected()) {
                throw new InterruptedException();
            }
        }
        throw new Aborted();
    }

    // ---- taking a file from the app ----

    private void receiveFile(String name) throws InterruptedException, Aborted {
        ymodemIn.clear();
        respond(0x08, null);
        sendControl(YModem.C);
        byte[] header;
        while (true) {
            header = nextBlock();
            if (header != null && YModem.valid(header) && YModem.number(header) == 0) {
                break;
            }
            sendControl(YModem.NAK);
        }
        YModem.Header info = YModem.parseHeader(YModem.data(header));
        sendControl(YModem.ACK);
        sendControl(YModem.C);

        ByteArrayOutputStream content = new ByteArrayOutputStream();
        int expected = 1;
        while (true) {
            byte[] block = nextBlock();
            if (block == null) {
                // EOT: the first is refused once, the second is the end.
                sendControl(YModem.NAK);
                while (nextBlock() != null) {
                    sendControl(YModem.NAK);
                }
                sendControl(YModem.ACK);
                break;
            }
            if (YModem.valid(block) && YModem.number(block) == (expected & 0xFF)) {
                byte[] data = YModem.data(block);
                content.write(data, 0, data.length);
                expected++;
                sendControl(YModem.ACK);
            } else if (YModem.valid(block) && YModem.number(block) == ((expected - 1) & 0xFF)) {
                sendControl(YModem.ACK);
            } else {
                sendControl(YModem.NAK);
            }
        }
        byte[] bytes = content.toByteArray();
        if (info.length >= 0 && info.length < bytes.length) {
            bytes = Arrays.copyOf(bytes, (int) info.length);
        }
        String stored = info.name.isEmpty() ? name : info.name;
        synchronized (this) {
            files.put(stored, bytes);
            fetched.remove(stored);
        }
        if (stored.toLowerCase().endsWith(".gnss")) {
            gnssVersion++;
            gnssExpiry = System.currentTimeMillis() / 1000 + 7L * 24 * 3600;
        }
        respond(0x04, null);
    }

    /** The next block from the app, or null for an EOT; a cancel ends the transfer. */
    private byte[] nextBlock() throws InterruptedException, Aborted {
        while (true) {
            byte[] write = nextYModemWrite();
            if (write.length == 1 && write[0] == YModem.EOT) {
                return null;
            }
            if (write.length == 1 && write[0] == YModem.CA) {
                throw new Aborted();
            }
            int length = YModem.blockLength(write[0]);
            if (length < 0) {
                continue;
            }
            ByteArrayOutputStream block = new ByteArrayOutputStream();
            block.write(write, 0, write.length);
            while (block.size() < length) {
                byte[] more = nextYModemWrite();
                block.write(more, 0, more.length);
            }
            return Arrays.copyOf(block.toByteArray(), length);
        }
    }

    // ---- the lists ----

    private synchronized byte[] contentOf(String name) {
        byte[] content = files.get(name);
        if (content != null) {
            return content;
        }
        switch (name.toLowerCase()) {
            case "filelist.txt":
                return lines(".fit");
            case "routelist.txt":
                return lines(".ro");
            case "workouts.json":
                return workoutsJson();
            case "routebooks.json":
                return routeBooksJson();
            default:
                return null;
        }
    }

    private byte[] lines(String extension) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            if (entry.getKey().toLowerCase().endsWith(extension)) {
                text.append(entry.getKey()).append(' ').append(entry.getValue().length).append('\n');
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private String listHead() {
        return "{\"device_model\":" + quote(model) + ",\"sn\":" + quote(serial)
                + ",\"updated_at\":" + System.currentTimeMillis() / 1000 + ",\"version\":\"1\",";
    }

    private byte[] workoutsJson() {
        StringBuilder json = new StringBuilder(listHead()).append("\"workouts\":[");
        boolean first = true;
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            String name = entry.getKey();
            int dot = name.lastIndexOf('.');
            if (!name.toLowerCase().endsWith(".fit") || dot <= 0 || !name.substring(0, dot).matches("\\d{14}")) {
                continue;
            }
            json.append(first ? "" : ",").append('[').append(name, 0, dot).append(',')
                    .append(entry.getValue().length).append(',').append(fetched.contains(name) ? 3 : 0).append(']');
            first = false;
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] routeBooksJson() {
        StringBuilder json = new StringBuilder(listHead()).append("\"routes\":[");
        boolean first = true;
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            String name = entry.getKey();
            if (!name.toLowerCase().endsWith(".ro")) {
                continue;
            }
            String rid = name.substring(0, name.length() - 3);
            json.append(first ? "" : ",").append("{\"name\":").append(quote(rid)).append(",\"rid\":").append(quote(rid))
                    .append(",\"size\":").append(entry.getValue().length).append(",\"type\":\"ro\",\"version\":\"1\"}");
            first = false;
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\');
            }
            quoted.append(c);
        }
        return quoted.append('"').toString();
    }

    static final class Aborted extends Exception {
    }
}

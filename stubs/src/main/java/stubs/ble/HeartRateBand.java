package stubs.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a BLE device: a heart-rate band that keeps rides and settings as files, speaking
 * the bike computer's file service ({@link BikeComputer}, whose files, lists, YModem transfers and
 * storage report it shares; the storage is answered under 0x0A "free/total" KiB).
 *
 * GATT: what the computer has (device name, Device Information, Battery, file service) and Heart
 * Rate 0x180D with the measurement 0x2A37 (8-bit rate), sent every second from the rate the run
 * sets. Commands of its own on the file service: 0x76 0xFF record type (answer 0x76, 0 manual or
 * 1 auto), 0x76 0/1 sets it (manual/auto, kept in its settings file settings.json as
 * "record_mode"); 0x75 record state (answer 0x75 1 recording or 2 stopped; 1 starts, 2 stops);
 * 0x72 step counting (answer 0x72 1 on or 0 off; sent six bytes, the first turns it on or off);
 * 0x71 heart-rate alert (0 0 reads it, 1 n sets the limit, 0 is off; answer 0x71 limit); 0x54
 * clock (answer 0x55).
 */
public class HeartRateBand extends BikeComputer {

    private static final String SETTINGS = "settings.json";

    private final BluetoothGattCharacteristic measurement;
    private volatile int heartRate = 72;
    private boolean recording;
    private boolean steps;
    private int alertLimit;

    public HeartRateBand(String address, String name, String model, String serial) {
        super(address, name, model, serial);
        setLegacyStorageReport(true);
        BluetoothGattService heart = addService(uuid16(0x180D));
        measurement = addCharacteristic(heart, uuid16(0x2A37), BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        advertiseService(uuid16(0x180D));
        putFile(SETTINGS, settings(1));
        every(1000, () -> notify(measurement, new byte[]{0, (byte) heartRate}));
    }

    public void setHeartRate(int bpm) {
        heartRate = bpm;
    }

    @Override
    void handle(int cmd, byte[] data) throws InterruptedException, Aborted {
        int first = data.length > 0 ? data[0] & 0xFF : -1;
        switch (cmd) {
            case 0x76:
                if (first == 0 || first == 1) {
                    synchronized (this) {
                        files.put(SETTINGS, settings(first));
                    }
                }
                respond(0x76, new byte[]{(byte) recordMode()});
                break;
            case 0x75:
                recording = first == 1 || (first != 2 && recording);
                respond(0x75, new byte[]{(byte) (recording ? 1 : 2)});
                break;
            case 0x72:
                steps = data.length > 1 ? first == 1 : steps;
                respond(0x72, new byte[]{(byte) (steps ? 1 : 0), 0, 0, 0, 0, 0});
                break;
            case 0x71:
                alertLimit = first == 1 ? data[1] & 0xFF : alertLimit;
                respond(0x71, new byte[]{(byte) alertLimit});
                break;
            case 0x54:
                // Whatever time the app sends is neither read nor kept here; the band only answers
                // 0x55.
                respond(0x55, null);
                break;
            default:
                super.handle(cmd, data);
        }
    }

    private int recordMode() {
        byte[] settings = getFile(SETTINGS);
        String text = settings != null ? new String(settings, StandardCharsets.UTF_8) : "";
        return text.matches("(?s).*\"record_mode\"\\s*:\\s*0\\b.*") ? 0 : 1;
    }

    private static byte[] settings(int recordMode) {
        return ("{\"record_mode\":" + recordMode + "}").getBytes(StandardCharsets.UTF_8);
    }
}

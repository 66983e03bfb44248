package stubs.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

/**
 * Stand-in for a BLE device: a heart-rate strap with pulse oximetry.
 *
 * GATT (Bluetooth SIG layouts): Heart Rate 0x180D with the measurement 0x2A37 (flags with sensor
 * contact and one RR interval, 8-bit rate) and the body sensor location 0x2A38 (chest); Pulse
 * Oximeter 0x1822 with the continuous measurement 0x2A5F (SpO2 and pulse rate as SFLOAT) and the
 * features 0x2A60; Battery 0x180F; Device Information 0x180A. While the app listens, the strap
 * sends a measurement every second from the rate and saturation the run sets.
 */
public class HeartRateStrap extends Peripheral {

    private final BluetoothGattCharacteristic measurement;
    private final BluetoothGattCharacteristic continuous;
    private final BluetoothGattCharacteristic battery;
    private volatile int heartRate = 72;
    private volatile double spO2 = 98;

    public HeartRateStrap(String address, String name) {
        super(address, name, 23);
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        BluetoothGattService access = addService(uuid16(0x1800));
        addCharacteristic(access, uuid16(0x2A00), read, utf8(name));
        BluetoothGattService heart = addService(uuid16(0x180D));
        measurement = addCharacteristic(heart, uuid16(0x2A37), notify, null);
        addCharacteristic(heart, uuid16(0x2A38), read, new byte[]{1});
        BluetoothGattService oximeter = addService(uuid16(0x1822));
        continuous = addCharacteristic(oximeter, uuid16(0x2A5F), notify, null);
        addCharacteristic(oximeter, uuid16(0x2A60), read, new byte[]{0, 0});
        BluetoothGattService batteryService = addService(uuid16(0x180F));
        battery = addCharacteristic(batteryService, uuid16(0x2A19), read | notify, new byte[]{95});
        addDeviceInformation("Stand-in", "HRM-1", "HR" + address.replace(":", "").substring(6), "1.0", "2.0.1", "2.0.1");
        advertiseService(uuid16(0x180D));
        advertiseService(uuid16(0x180F));

        every(1000, this::beat);
    }

    public void setHeartRate(int bpm) {
        heartRate = bpm;
    }

    public void setSpO2(double percent) {
        spO2 = percent;
    }

    public void setBattery(int percent) {
        notify(battery, new byte[]{(byte) percent});
    }

    private void beat() {
        int bpm = heartRate;
        // Flags: 8-bit rate, sensor contact supported and detected, one RR interval (1/1024 s).
        int rr = Math.round(60f * 1024f / Math.max(bpm, 1));
        // The RR interval follows from the set rate alone, so unlike a real strap's it never
        // varies from beat to beat; 72 bpm gives round(61440 / 72) = 853.
        notify(measurement, new byte[]{0x16, (byte) bpm, (byte) rr, (byte) (rr >> 8)});
        notify(continuous, concat(new byte[]{0}, sfloat(spO2), sfloat(bpm)));
    }
}

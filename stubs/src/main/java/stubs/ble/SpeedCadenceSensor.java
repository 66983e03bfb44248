/*
 * The event time in each measurement is when the report that saw the whole revolution count change
 * was sent, not when the revolution finished, which is what a real CSC sensor reports. At 90 wheel
 * rpm, for example, the counts 1, 3, 4, 6 arrive one second apart, so speeds worked out between
 * reports alternate between 120 and 60 rpm.
 */
package stubs.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

/**
 * Stand-in for a BLE device: a speed and cadence sensor (Bluetooth SIG Cycling Speed and Cadence).
 *
 * GATT: CSC 0x1816 with the measurement 0x2A5B (flags, cumulative wheel revolutions uint32, last
 * wheel event uint16, cumulative crank revolutions uint16, last crank event uint16, event times in
 * 1/1024 s), the feature 0x2A5C (wheel and crank data), the sensor location 0x2A5D and the SC
 * control point 0x2A55 (set cumulative value, update and list sensor locations, answered by
 * indication 0x10, request, result); Battery 0x180F; Device Information 0x180A. While the app
 * listens it sends a measurement every second from the wheel and crank rates the run sets.
 */
public class SpeedCadenceSensor extends Peripheral {

    private static final byte[] LOCATIONS = {4, 5, 6, 11, 12};

    private final BluetoothGattCharacteristic measurement;
    private final BluetoothGattCharacteristic location;
    private final BluetoothGattCharacteristic controlPoint;
    private volatile double wheelRpm;
    private volatile double crankRpm;
    private double wheelRevolutions;
    private double crankRevolutions;
    private int wheelEvent;
    private int crankEvent;
    private long wheelCounted;
    private long crankCounted;
    private final long start = System.nanoTime();

    public SpeedCadenceSensor(String address, String name) {
        super(address, name, 23);
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        BluetoothGattService access = addService(uuid16(0x1800));
        addCharacteristic(access, uuid16(0x2A00), read, utf8(name));
        BluetoothGattService csc = addService(uuid16(0x1816));
        measurement = addCharacteristic(csc, uuid16(0x2A5B), notify, null);
        addCharacteristic(csc, uuid16(0x2A5C), read, new byte[]{0x07, 0x00});
        location = addCharacteristic(csc, uuid16(0x2A5D), read, new byte[]{11});
        controlPoint = addCharacteristic(csc, uuid16(0x2A55),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE, null);
        BluetoothGattService batteryService = addService(uuid16(0x180F));
        addCharacteristic(batteryService, uuid16(0x2A19), read | notify, new byte[]{80});
        addDeviceInformation("Stand-in", "CSC-1", "SC" + address.replace(":", "").substring(6), "1.0", "1.1.0", "1.1.0");
        advertiseService(uuid16(0x1816));

        every(1000, this::report);
    }

    /** What the rider does: wheel and crank revolutions per minute. */
    public void ride(double wheelRpm, double crankRpm) {
        this.wheelRpm = wheelRpm;
        this.crankRpm = crankRpm;
    }

    private synchronized void report() {
        int now = (int) ((System.nanoTime() - start) * 1024 / 1_000_000_000L);
        wheelRevolutions += wheelRpm / 60;
        crankRevolutions += crankRpm / 60;
        if ((long) wheelRevolutions != wheelCounted) {
            wheelCounted = (long) wheelRevolutions;
            wheelEvent = now;
        }
        if ((long) crankRevolutions != crankCounted) {
            crankCounted = (long) crankRevolutions;
            crankEvent = now;
        }
        notify(measurement, concat(new byte[]{0x03}, le(wheelCounted, 4), le(wheelEvent, 2),
                le(crankCounted, 2), le(crankEvent, 2)));
    }

    @Override
    protected synchronized void onWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (!controlPoint.getUuid().equals(characteristic.getUuid())) {
            super.onWrite(characteristic, value);
            return;
        }
        int op = value.length > 0 ? value[0] & 0xFF : 0;
        byte result = 0x01;
        byte[] parameter = new byte[0];
        switch (op) {
            case 0x01:
                if (value.length < 5) {
                    result = 0x03;
                } else {
                    wheelRevolutions = (value[1] & 0xFFL) | (value[2] & 0xFFL) << 8 | (value[3] & 0xFFL) << 16 | (value[4] & 0xFFL) << 24;
                    wheelCounted = (long) wheelRevolutions;
                }
                break;
            case 0x03:
                if (value.length < 2 || indexOf(value[1]) < 0) {
                    result = 0x03;
                } else {
                    location.setValue(new byte[]{value[1]});
                }
                break;
            case 0x04:
                parameter = LOCATIONS;
                break;
            default:
                result = 0x02;
        }
        // The response is sent even when the client has not enabled indications on the control
        // point. The CSC specification has the sensor reject such a write with attribute error
        // 0x81, which means the client characteristic configuration is improperly configured.
        notify(controlPoint, concat(new byte[]{0x10, (byte) op, result}, parameter));
    }

    private static int indexOf(byte location) {
        for (int i = 0; i < LOCATIONS.length; i++) {
            if (LOCATIONS[i] == location) {
                return i;
            }
        }
        return -1;
    }
}

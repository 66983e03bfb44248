package stubs.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

/**
 * Stand-in for a BLE device: an indoor bike trainer (Bluetooth SIG Fitness Machine Service).
 *
 * GATT: FTMS 0x1826 with the feature 0x2ACC, the indoor bike data 0x2AD2 (instantaneous speed
 * 0.01 km/h, cadence 0.5 rpm, total distance m, resistance level, power W, elapsed time s), the
 * training status 0x2AD3, the supported resistance level range 0x2AD6 and power range 0x2AD8, the
 * control point 0x2AD9 and the machine status 0x2ADA; Device Information 0x180A.
 *
 * Control point requests are answered by indication 0x80, request, result (1 success, 2 not
 * supported, 3 invalid parameter): request control, reset, set target resistance level (a uint8 or
 * sint16 in 0.1 steps), set target power (sint16 W), start or resume, stop or pause, indoor bike
 * simulation, set wheel circumference (uint16, 0.1 mm). Each change is also sent as a machine
 * status. A trainer that was not asked for control first still obeys, as many do.
 */
public class FitnessTrainer extends Peripheral {

    private final BluetoothGattCharacteristic bikeData;
    private final BluetoothGattCharacteristic trainingStatus;
    private final BluetoothGattCharacteristic controlPoint;
    private final BluetoothGattCharacteristic machineStatus;
    private volatile double cadenceRpm;
    private volatile double speedKmh;
    private volatile int powerWatts;
    private int resistanceTenths;
    private int wheelCircumferenceTenthsMm = 21050;
    private double distanceMeters;
    private int elapsedSeconds;

    public FitnessTrainer(String address, String name) {
        super(address, name, 23);
        int read = BluetoothGattCharacteristic.PROPERTY_READ;
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        BluetoothGattService access = addService(uuid16(0x1800));
        addCharacteristic(access, uuid16(0x2A00), read, utf8(name));
        BluetoothGattService ftms = addService(uuid16(0x1826));
        // Machine features: cadence, total distance, resistance level, elapsed time, power.
        // Target settings: resistance, power, indoor bike simulation, wheel circumference.
        addCharacteristic(ftms, uuid16(0x2ACC), read, concat(le(0x5086, 4), le(0x600C, 4)));
        bikeData = addCharacteristic(ftms, uuid16(0x2AD2), notify, null);
        trainingStatus = addCharacteristic(ftms, uuid16(0x2AD3), read | notify, new byte[]{0, 0x01});
        addCharacteristic(ftms, uuid16(0x2AD6), read, concat(le(0, 2), le(1000, 2), le(10, 2)));
        addCharacteristic(ftms, uuid16(0x2AD8), read, concat(le(0, 2), le(2000, 2), le(1, 2)));
        controlPoint = addCharacteristic(ftms, uuid16(0x2AD9),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE, null);
        machineStatus = addCharacteristic(ftms, uuid16(0x2ADA), notify, null);
        addDeviceInformation("Stand-in", "FTMS-1", "FT" + address.replace(":", "").substring(6), "1.0", "3.0.0", "3.0.0");
        advertiseService(uuid16(0x1826));

        every(1000, this::report);
    }

    /** What the rider does on the trainer. */
    public void ride(double cadenceRpm, double speedKmh, int powerWatts) {
        this.cadenceRpm = cadenceRpm;
        this.speedKmh = speedKmh;
        this.powerWatts = powerWatts;
    }

    /** The resistance level the app set, in tenths. */
    public synchronized int resistanceTenths() {
        return resistanceTenths;
    }

    /** The wheel circumference the app set, in tenths of a millimetre. */
    public synchronized int wheelCircumferenceTenthsMm() {
        return wheelCircumferenceTenthsMm;
    }

    private synchronized void report() {
        if (cadenceRpm > 0 || speedKmh > 0) {
            elapsedSeconds++;
            distanceMeters += speedKmh / 3.6;
        }
        // Flags: speed present (bit 0 clear), cadence, total distance, resistance, power, elapsed.
        notify(bikeData, concat(le(0x0874, 2), le(Math.round(speedKmh * 100), 2), le(Math.round(cadenceRpm * 2), 2),
                le((long) distanceMeters, 3), le(resistanceTenths / 10, 2), le(powerWatts, 2), le(elapsedSeconds, 2)));
    }

    @Override
    protected synchronized void onWrite(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (!controlPoint.getUuid().equals(characteristic.getUuid())) {
            super.onWrite(characteristic, value);
            return;
        }
        int op = value.length > 0 ? value[0] & 0xFF : -1;
        byte result = 0x01;
        byte[] status = null;
        switch (op) {
            case 0x00:
                break;
            case 0x01:
                resistanceTenths = 0;
                distanceMeters = 0;
                elapsedSeconds = 0;
                status = new byte[]{0x01};
                break;
            case 0x04:
                if (value.length == 2) {
                    resistanceTenths = value[1] & 0xFF;
                } else if (value.length >= 3) {
                    resistanceTenths = (short) ((value[1] & 0xFF) | (value[2] << 8));
                } else {
                    result = 0x03;
                    break;
                }
                status = concat(new byte[]{0x07}, le(resistanceTenths, 1));
                break;
            case 0x05:
                if (value.length < 3) {
                    result = 0x03;
                    break;
                }
                // The target power is only echoed in the machine status. It is not kept and does
                // not change the reported power, which comes from ride() alone, whereas a trainer
                // given a target power adjusts its resistance to hold it.
                status = new byte[]{0x08, value[1], value[2]};
                break;
            case 0x07:
                status = new byte[]{0x04};
                trainingStatus.setValue(new byte[]{0, 0x0D});
                notify(trainingStatus, trainingStatus.getValue());
                break;
            case 0x08:
                status = new byte[]{0x02, value.length > 1 ? value[1] : 0x01};
                trainingStatus.setValue(new byte[]{0, 0x01});
                notify(trainingStatus, trainingStatus.getValue());
                break;
            case 0x11:
                if (value.length < 7) {
                    result = 0x03;
                    break;
                }
                // The six simulation bytes are only echoed as machine status 0x12. Nothing here
                // applies them to resistance, speed or power, which a trainer would.
                status = concat(new byte[]{0x12}, java.util.Arrays.copyOfRange(value, 1, 7));
                break;
            case 0x12:
                if (value.length < 3) {
                    result = 0x03;
                    break;
                }
                wheelCircumferenceTenthsMm = (value[1] & 0xFF) | (value[2] & 0xFF) << 8;
                status = concat(new byte[]{0x13}, le(wheelCircumferenceTenthsMm, 2));
                break;
            default:
                result = 0x02;
        }
        notify(controlPoint, new byte[]{(byte) 0x80, (byte) op, result});
        if (status != null) {
            notify(machineStatus, status);
        }
    }
}

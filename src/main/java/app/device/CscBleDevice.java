/*
 * Connects to a Bluetooth Cycling Speed and Cadence service. Once connected, it enables
 * notifications on the service's measurement characteristic and reads its feature characteristic.
 * The constructor attaches a CscGattCallback bound to this device. That callback decodes each
 * measurement notification into revolution counts, event times and optional pressure and
 * temperature, and hands them to DataReporter. When the feature read returns, the callback calls
 * broadcastFeatures, which stores the value on the saved device record and announces it by an
 * app-scoped broadcast.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;

import report.DataReporter;

import app.bluetooth.BleCallbackBase;
import app.bluetooth.DeviceManager;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;

import java.util.UUID;

public abstract class CscBleDevice extends AbsBleDevice {

    /**
     * Standard 16-bit Bluetooth SIG UUIDs for the Cycling Speed and Cadence service and its
     * measurement and feature characteristics, expanded onto the Bluetooth base UUID.
     */
    public static UUID cscService = UUID.fromString("00001816-0000-1000-8000-00805f9b34fb");
    public static UUID cscMeasurement = UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb");
    public static UUID cscFeature = UUID.fromString("00002A5C-0000-1000-8000-00805f9b34fb");

    public CscBleDevice(Context context, SmartDevice smartDevice) {
        super(smartDevice);
        String address = smartDevice.getAddress();

        // The callback gets this device so its handlers can cast back to CscBleDevice for the
        // type, the address and broadcastFeatures.
        init(context, address, new CscGattCallback(this));
    }

    /**
     * Latest feature value reported by the sensor, set only by broadcastFeatures.
     */
    private int features;

    /**
     * Saves the feature bits as the stored device's flags, then broadcasts them with the device
     * type and address; setPackage limits delivery to receivers in this app's own package.
     */
    private void broadcastFeatures(int cscFeatures) {
        features = cscFeatures;
        SmartDevice smartDevice = DeviceManager.getDeviceByAddress2(getAddress());
        smartDevice.setFlags(cscFeatures);
        DeviceManager.saveDevice(smartDevice);
        Context accessContext = DeviceManager.getContext();
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", getType());
        intent.putExtra("EXTRA_CSC_FUTURE", cscFeatures);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        accessContext.sendBroadcast(intent);
    }

    @Override
    protected void onConnected() {
        // Setup runs as a posted task, so onConnected returns at once. Each 150 ms sleep spaces
        // out the GATT requests, and any exception ends the rest of the sequence and is only
        // printed.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothGattService service = CscBleDevice.this.gatt.getService(cscService);
                    // If the service is missing, the notification setup and the feature read are
                    // skipped, but the connection-state call and the device information reads
                    // still run.
                    if (service != null) {
                        BluetoothGattCharacteristic measurementCharacter = service.getCharacteristic(cscMeasurement);
                        setupNotification(measurementCharacter, "measurement");
                        queueNotificationEnable(measurementCharacter, true);
                        Thread.sleep(150);
                        BluetoothGattCharacteristic featureCharacter = service.getCharacteristic(cscFeature);
                        setupNotification(featureCharacter, "cscFuture");
                        // The reply arrives in CscGattCallback.onCharacteristicRead, which passes
                        // the value to broadcastFeatures.
                        readCharacteristic(featureCharacter);
                    }
                    onConnectionChanged(0, 8);
                    Thread.sleep(150);
                    readModel();
                    Thread.sleep(150);
                    readSoftwareVersion();
                    Thread.sleep(150);
                    readSerialNumber();
                    Thread.sleep(150);
                    readFirmwareVersion();
                    Thread.sleep(150);
                    readManufacturer();
                    Thread.sleep(150);
                    readDefaultCharacteristic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both handlers run the base-class handling first, then act only when the characteristic is
     * the CSC measurement or feature.
     */
    public static class CscGattCallback extends BleCallbackBase {

        public CscGattCallback(CscBleDevice cscBleDevice) {
            super(cscBleDevice);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            int type = ((CscBleDevice) device).getType();
            if (cscMeasurement.equals(characteristic.getUuid())) {
                int offset = 1;
                // The flag byte is at offset 0, so fields start at offset 1.
                int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                // Each field stays -1 when its flag bit is clear, and that -1 is what gets logged
                // and reported.
                int cumulativeWheelRevolutions = -1;
                int lastWheelEventTime = -1;
                int cumulativeCrankRevolutions = -1;
                int lastCrankEventTime = -1;

                int pressure = -1;
                int temperature = -1;
                // Flag bits: 0 = wheel data, 1 = crank data, 2 = pressure and temperature
                if ((flag & 1) > 0) {
                    cumulativeWheelRevolutions = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, offset);
                    offset += 4;
                    lastWheelEventTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
                    offset += 2;
                }
                if ((flag & 2) > 0) {
                    cumulativeCrankRevolutions = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
                    offset += 2;
                    lastCrankEventTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
                    offset += 2;
                }
                if ((flag & 4) > 0) {
                    // Pressure is 32-bit unsigned, temperature 16-bit signed right
                    // after it.
                    pressure = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, offset);
                    offset += 4;
                    temperature = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, offset);
                }
                ((CscBleDevice) device).logDebugWithFile("onCadenceData: sumWheel = " + cumulativeWheelRevolutions + ", wheelTime = " + lastWheelEventTime + ", sumCadence = " + cumulativeCrankRevolutions + ", cadenceTime = " + lastCrankEventTime + ", pressure = " + pressure + ", temperature = " + temperature);
                DataReporter.reportCscData(type, ((CscBleDevice) device).getAddress(), cumulativeWheelRevolutions, lastWheelEventTime, cumulativeCrankRevolutions, lastCrankEventTime, pressure, temperature);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (cscFeature.equals(characteristic.getUuid())) {

                // Only the first byte, read unsigned, is taken as the feature value.
                int cscFeatureValue = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                ((CscBleDevice) device).broadcastFeatures(cscFeatureValue);
                ((CscBleDevice) device).logDebugWithFile("CSCFeatures: " + cscFeatureValue);
            }
        }
    }

}

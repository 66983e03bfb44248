/*
 * Handles GATT reads of device-information characteristics. onCharacteristicRead matches the
 * characteristic UUID, decodes the value and hands it to the matching notify method. Each notify
 * method first stores the value on the AbsBleDevice. Then, only when DeviceManager supplies a
 * Context, it broadcasts an Intent with the device type, address and value, and writes a debug log
 * line. A read with any other UUID reaches only the superclass handler.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;

import ble.BleUuids;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;

import java.util.UUID;

public class DeviceInfoCallback extends im.evrolio.lib.devices.core.ble.BleGattCallback {
    public DeviceInfoCallback(AbsBleDevice device) {
        super(device);
    }

    /**
     * Several notify methods share the ACTION_DEVICE_INFORMATION action, so a receiver tells which
     * value arrived by the extra key present: here it is EXTRA_HARDWARE_VERSION.
     */
    protected void notifyHardwareVersion(String hardwareVersion) {
        if (device != null) {
            device.setHardwareVersion(hardwareVersion);
        }
        // With no Context yet, the value is still stored on the device, but the broadcast and the
        // log line are both skipped.
        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        intent.putExtra("EXTRA_HARDWARE_VERSION", hardwareVersion);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Hardware: " + hardwareVersion);
    }

    protected void notifyModel(String model) {
        if (device != null) {
            device.setModel(model);
        }
        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        intent.putExtra("EXTRA_MODEL", model);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Model: " + model);
    }

    protected void notifyBattery(int battery) {
        if (device != null) {
            device.setBattery(battery);
        }

        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        // Battery is the only value sent under its own action, ACTION_BATTERY, and it is carried
        // as an int under EXTRA_BATTERY.
        Intent intent = new Intent("ACTION_BATTERY");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        intent.putExtra("EXTRA_BATTERY", battery);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Battery: " + battery);
    }

    protected void notifyFirmware(String firNo) {
        if (device != null) {
            device.setFirmwareVersion(firNo);
        }
        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        // The firmware string travels under EXTRA_DEVICE_INFORMATION, a key that differs from the
        // action name it is sent with.
        intent.putExtra("EXTRA_DEVICE_INFORMATION", firNo);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Firmware: " + firNo);
    }

    protected void notifyManufacturer(String manufacturer) {
        if (device != null) {
            device.setManufacturer(manufacturer);
        }

        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        // Receivers must look up this exact key, EXTRA_EXTRA_MANUFACTURE, to read the
        // manufacturer.
        intent.putExtra("EXTRA_EXTRA_MANUFACTURE", manufacturer);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Manufacture: " + manufacturer);
    }

    protected void notifySerial(String serial) {
        if (device != null) {
            device.setSerialNumber(serial);
        }

        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        intent.putExtra("EXTRA_SERIAL", serial);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Serial: " + serial);
    }

    protected void notifySoftware(String software) {
        if (device != null) {
            // The software string is stored on the device with setDeviceName and broadcast under
            // EXTRA_SOFT_HARDWARE.
            device.setDeviceName(software);
        }
        Context context = DeviceManager.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", device.getType());
        intent.putExtra("EXTRA_SOFT_HARDWARE", software);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", device.getAddress());
        intent.setPackage(DeviceManager.getContext().getPackageName());
        context.sendBroadcast(intent);
        device.logDebugWithFile("Software: " + software);
    }


    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The superclass handles the read first. The else-if chain below then runs at most one
        // branch, and only for a UUID it knows.
        super.onCharacteristicRead(gatt, characteristic, status);
        UUID uuid = characteristic.getUuid();
        // The battery and firmware UUIDs are built inline on every read; the other UUIDs come from
        // BleUuids constants.
        if (uuid.equals(UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb"))) {
            // Read as one unsigned byte at offset 0, so the value ranges from 0 to 255; a byte
            // 0x64 gives 100.
            int battery = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            notifyBattery(battery);
        } else if (uuid.equals(UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb"))) {
            // Each string value is decoded from offset 0 and trimmed, which drops leading and
            // trailing spaces and control characters such as NUL padding; " 1.2.0 " becomes
            // "1.2.0".
            String firNo = characteristic.getStringValue(0).trim();
            notifyFirmware(firNo);
        } else if (uuid.equals(BleUuids.MANUFACTURER_NAME)) {
            String manufacture = characteristic.getStringValue(0).trim();
            notifyManufacturer(manufacture);
        } else if (uuid.equals(BleUuids.MODEL)) {
            String model = characteristic.getStringValue(0).trim();
            notifyModel(model);
        } else if (uuid.equals(BleUuids.SERIAL)) {
            String serial = characteristic.getStringValue(0).trim();
            notifySerial(serial);
        } else if (uuid.equals(BleUuids.SOFTWARE)) {
            String software = characteristic.getStringValue(0).trim();
            notifySoftware(software);
        } else if (uuid.equals(BleUuids.HARDWARE)) {
            String hardware = characteristic.getStringValue(0).trim();
            notifyHardwareVersion(hardware);
        }
    }
}

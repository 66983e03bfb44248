/*
 * Drives the display of a vendor BLE device. On connect it finds the vendor service, caches four
 * characteristics, enables notifications on each and then blanks the display. writeDisplayData
 * packs calories, distance and time into one write request to the control characteristic and
 * remembers the last data sent.
 */
package app.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import app.bluetooth.DeviceInfoCallback;

import ble.BleUuids;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.ble.xingzhex1.X1DisplayData;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class X1Device extends AbsBleDevice {

    private BluetoothGattCharacteristic workoutData;
    private BluetoothGattCharacteristic workoutReset;
    private BluetoothGattCharacteristic workoutConfig;
    private BluetoothGattCharacteristic workoutClear;
    private X1DisplayData displayData;

    public X1Device(Context context, SmartDevice smartDevice) {
        super(smartDevice);
        init(context, smartDevice.getAddress(), new DeviceInfoCallback(this));
    }

    public void writeDisplayData(X1DisplayData x1DisplayData) {
        // The layout is three little-endian 32-bit ints: calories, distance times 100 truncated,
        // and time times 1024. For example, distance 1.234 becomes 123 and time 10 becomes 10240.
        ByteBuffer allocate = ByteBuffer.allocate(12);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(x1DisplayData.getCalorie());
        allocate.putInt((int) (x1DisplayData.getDistance() * 100.0d));
        allocate.putInt(x1DisplayData.getTime() * 1024);
        enqueueRequest(Request.createWrite(workoutReset, allocate.array()));
        displayData = x1DisplayData;
    }

    /**
     * Sends a default-built X1DisplayData, then clears the displayData that writeDisplayData has
     * just set.
     */
    public void resetDisplay() {
        writeDisplayData(new X1DisplayData());
        displayData = null;
    }

    @Override
    protected void onConnected() {
        BluetoothGattService service = gatt.getService(BleUuids.vendorServiceUuid);
        // Without the vendor service, the characteristics keep their earlier values and the
        // display is not reset.
        if (service == null) {
            logDebugWithFile("Not found service for XI");
            return;
        }
        workoutData = service.getCharacteristic(BleUuids.measurementUuid);
        workoutReset = service.getCharacteristic(BleUuids.controlUuid);
        workoutConfig = service.getCharacteristic(BleUuids.featureUuid);
        workoutClear = service.getCharacteristic(BleUuids.statusUuid);
        setupNotification(workoutData, "workoutDataCharacteristic");
        setupNotification(workoutReset, "workoutResetCharacteristic");
        setupNotification(workoutConfig, "workoutConfigCharacteristic");
        setupNotification(workoutClear, "workoutClearCharacteristic");
        displayData = null;
        resetDisplay();
    }
}

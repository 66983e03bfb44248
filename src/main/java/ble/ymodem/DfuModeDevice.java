/*
 * Asks a connected BLE device to switch into DFU mode and tracks the attempt through setDfuState.
 * enterDfuMode writes a one-command frame to the device's write characteristic. The
 * connection-state listener registered in the constructor then sets state 2 when the link reports
 * state 4 while isDfuRequested() is true.
 */
package ble.ymodem;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import bledevice.BleDeviceBase;
import app.transport.CharacteristicDevice;
import connection.ConnectionStateListener;
import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.ble.AbsBleDevice;

public class DfuModeDevice extends BleDeviceBase implements ConnectionStateListener {

    public DfuModeDevice(Context context, AbsBleDevice bleDevice) {
        super(context, bleDevice);
        bleDevice.registerConnectionStateListener(this);
    }

    /***
     * Switch the device into dfu mode.
     */
    @Override
    public void enterDfuMode() {
        if (isInDfuMode()) {
            onAlreadyInDfuMode();
            return;
        }
        ((AbsBleDevice) device).logDebugWithFile("Try to enter dfu mode.");
        boolean sendOnSuccess = false;
        if (device instanceof CharacteristicDevice) {
            // state: dfu command is being written
            setDfuState(1);
            BluetoothGattCharacteristic writeCharacteristic = ((CharacteristicDevice) device).getWriteCharacteristic();
            // createFrame turns null data into {0} and -33 into the byte 0xDF, so the written
            // bytes are DF 00 DF: command, data, and checksum 0xDF ^ 0x00.
            byte[] writeBytes = FrameUtils.createFrame(-33, null).toBytes();
            writeCharacteristic.setValue(writeBytes);
            sendOnSuccess = ((AbsBleDevice) device).getGatt().writeCharacteristic(writeCharacteristic);
        }
        // This stays false, ending in DFU state 4, when the device is not a CharacteristicDevice
        // or when the GATT write could not be started.
        if (sendOnSuccess) {
            ((AbsBleDevice) device).logDebugWithFile("Send dfu cmd on success.");
        } else {
            ((AbsBleDevice) device).logDebugWithFile("Send dfu cmd on failure.");
            // state: failed
            setDfuState(4);
        }
    }

    @Override
    public void onConnectionStateChanged(SmartDevice smartDevice, int state, int code) {
        if (isDfuRequested() && state == 4) {
            ((AbsBleDevice) device).logDebugWithFile("Enter dfu mode on success.");
            // state: entered dfu mode
            setDfuState(2);
        }
    }
}

/*
 * Passes each characteristic change and each characteristic read first to the superclass, then to
 * the singleton CharacteristicDispatcher together with the device. Because of this order,
 * device-information reads have updated the device and broadcast their value before the dispatch
 * runs.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import im.evrolio.lib.devices.core.ble.AbsBleDevice;

public abstract class BleCallbackBase extends DeviceInfoCallback {
    /**
     * 构造器.
     *
     * @param device 蓝牙设备
     */
    public BleCallbackBase(AbsBleDevice device) {
        super(device);
    }


    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        CharacteristicDispatcher.getInstance().dispatch(device, characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        CharacteristicDispatcher.getInstance().dispatch(device, characteristic);
    }
}

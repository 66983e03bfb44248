/*
 * Forwards each GATT callback to the extra callbacks added through addCallback, in the order
 * added, and then reports to the owning AbsBleDevice. Read, write and descriptor results pass
 * their status to setResult, and MTU changes go to finishMtuRequest. Connection changes go to
 * handleDisconnect, and a successful service discovery reports state 9 through
 * onConnectionChanged. Exceptions thrown by the device during connection and discovery handling
 * are logged through the device instead of being propagated.
 */
package im.evrolio.lib.devices.core.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.ArrayList;

public abstract class BleGattCallback extends BluetoothGattCallback {

    protected final AbsBleDevice device;

    /**
     * Extra callbacks are notified before the device, in the order added; a callback added twice
     * is called twice.
     */
    private ArrayList<BluetoothGattCallback> callbacks = new ArrayList<>();

    public final void addCallback(BluetoothGattCallback callback) {
        callbacks.add(callback);
    }

    public BleGattCallback(AbsBleDevice bleDevice) {
        this.device = bleDevice;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Characteristic changes go only to the extra callbacks and never reach the device
        // directly.
        for (BluetoothGattCallback callback : callbacks) {
            callback.onCharacteristicChanged(gatt, characteristic);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onCharacteristicRead(gatt, characteristic, status);
        }
        // setResult receives the raw GATT status after every extra callback has run.
        if (device != null) {
            device.setResult(status);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onCharacteristicWrite(gatt, characteristic, status);
        }
        if (device != null) {
            device.setResult(status);
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onConnectionStateChange(gatt, status, newState);
        }
        if (device != null) {
            try {
                device.handleDisconnect(status, newState);
            } catch (Exception e) {
                device.logException(e);
            }
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onDescriptorRead(gatt, descriptor, status);
        }
        if (device != null) {
            device.setResult(status);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onDescriptorWrite(gatt, descriptor, status);
        }
        if (device != null) {
            device.setResult(status);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onMtuChanged(gatt, mtu, status);
        }
        if (device != null) {
            // Note the argument order: status first, then mtu, which is the reverse of the
            // callback's order.
            device.finishMtuRequest(status, mtu);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        for (BluetoothGattCallback callback : callbacks) {
            callback.onServicesDiscovered(gatt, status);
        }
        if (device != null) {
            try {
                // Only a successful status with a non-null gatt reports state 9; any failure is
                // only logged, and no state change is reported for it.
                if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                    device.onConnectionChanged(status, 9);
                } else {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        device.logDebug("GATT_CALLBACK --> onServicesDiscovered status != GATT_SUCCESS");
                    }
                    if (gatt == null) {
                        device.logDebug("GATT_CALLBACK -->  gatt == null");
                    }
                }
            } catch (Exception e) {
                device.logException(e);
            }
        }
    }
}

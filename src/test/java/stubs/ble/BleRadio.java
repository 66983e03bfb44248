package stubs.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Test helper: puts the BLE device stand-ins (stubs.ble) in range of the phone that Robolectric's
 * Bluetooth shadows play. A device added here advertises to every scan, and a gatt the app opens to
 * it is handed to the device, which then answers the app's gatt requests.
 */
public final class BleRadio {
    private final BluetoothAdapter adapter;
    private final Set<BluetoothDevice> bonded = new HashSet<>();

    private BleRadio(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /** Bluetooth on, and the app holds the Bluetooth permissions. */
    public static BleRadio on(Application application) {
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return new BleRadio(adapter);
    }

    /** The device comes in range: it advertises, and takes the links the app opens to it. */
    public BluetoothDevice add(Peripheral peripheral) {
        BluetoothDevice device = adapter.getRemoteDevice(peripheral.getAddress());
        shadowOf(device).setName(peripheral.getName());
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        BluetoothGatt[] linked = new BluetoothGatt[1];
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            // A gatt the phone has closed holds no link any more (Android lets the link go), so a
            // new gatt then opens a link of its own.
            if (peripheral.isConnected() && (linked[0] == null || !shadowOf(linked[0]).isClosed())) {
                // The phone already holds a link to the device: a further gatt of the phone shares
                // it, as on Android, so the device keeps its link and the shadow gatt answers this
                // one (connection, discovery, reads) from the device's GATT table.
                for (BluetoothGattService service : peripheral.getServices()) {
                    shadowGatt.addDiscoverableService(service);
                }
                gatt.connect();
                return;
            }
            linked[0] = gatt;
            shadowGatt.setGattCallback(peripheral.connect(gatt, shadowGatt.getGattCallback()));
            for (BluetoothGattService service : peripheral.getServices()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            gatt.connect();
        });
        ScanResult result = peripheral.scanResult(device, -58);
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return device;
    }

    /** The device is paired with the phone. */
    public void bond(BluetoothDevice device) {
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
    }
}

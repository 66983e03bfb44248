/*
 * Maps GATT status codes to short log labels. describe covers the platform constants plus four
 * link codes defined here, and returns UNKNOWN with the number for any other value.
 */
package ble;

import android.bluetooth.BluetoothGatt;

/**
 * GATT status codes as the Bluetooth stack reports them in the callbacks, with readable names for
 * the log.
 */
public final class GattStatus {
    /** The link was lost or timed out (HCI connection timeout). */
    public static final int CONNECTION_LOST = 8;
    /** The remote device ended the connection. */
    public static final int REMOTE_TERMINATED = 19;
    /** This side ended the connection. */
    public static final int LOCAL_TERMINATED = 22;
    /** The stack's generic error. */
    public static final int GATT_ERROR = 133;

    /**
     * Never instantiated; the class holds only constants and describe.
     */
    private GattStatus() {
    }

    /**
     * -1 reads as no result at all. A code matching none of the cases, such as 200, gives UNKNOWN
     * (200). A new constant must not equal a BluetoothGatt code already listed, since duplicate
     * case labels do not compile.
     */
    public static String describe(int status) {
        switch (status) {
            case -1:
                return "NO RESULT";
            case BluetoothGatt.GATT_SUCCESS:
                return "SUCCESS";
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return "READ NOT PERMITTED";
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return "WRITE NOT PERMITTED";
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return "INSUFFICIENT AUTHENTICATION";
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return "REQUEST NOT SUPPORTED";
            case BluetoothGatt.GATT_INVALID_OFFSET:
                return "INVALID OFFSET";
            case CONNECTION_LOST:
                return "CONNECTION LOST";
            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                return "INVALID ATTRIBUTE LENGTH";
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return "INSUFFICIENT ENCRYPTION";
            case REMOTE_TERMINATED:
                return "REMOTE TERMINATED";
            case LOCAL_TERMINATED:
                return "LOCAL TERMINATED";
            case GATT_ERROR:
                return "GATT ERROR";
            case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                return "CONNECTION CONGESTED";
            case BluetoothGatt.GATT_FAILURE:
                return "FAILURE";
            default:
                return "UNKNOWN (" + status + ")";
        }
    }
}

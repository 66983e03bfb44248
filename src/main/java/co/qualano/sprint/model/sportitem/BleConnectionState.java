/*
 * Snapshot of which BLE sensor kinds are connected, held as eight booleans, filled from a
 * DeviceManager by refreshState and passed between Android components as a Parcelable. Each flag
 * comes from asking the device manager about one or more device type codes, and a null manager
 * clears every flag. hasCadenceModeDeviceConnected also queries the app-wide device manager at
 * call time instead of relying only on the stored flags.
 */
package co.qualano.sprint.model.sportitem;

import android.os.Parcel;
import android.os.Parcelable;

import app.ble.gatt.BitFlags;

import device.DeviceManager;
import peer.PeerDevice;

import app.ble.AppStorageHelper;

import java.util.List;

public class BleConnectionState implements Parcelable {
    private boolean biCiConnected;// connected to Bi-directional bicycle sensor
    private boolean vortexConnected;// connected to trap sensor
    private boolean cadenceConnected;// connected to bicycle sensor
    private boolean heartRateConnected;// connected to Heart rate sensor
    private boolean xingClockConnected;// connected to xingClock sensor
    private boolean radarConnected; // connected to radar
    private boolean qiConnected;// connected to Qi
    private boolean otherBleConnected;

    /**
     * All flags start false.
     */
    public BleConnectionState() {
    }

    /**
     * Each call overwrites all eight flags, so passing null leaves every one false.
     */
    public void refreshState(DeviceManager deviceManager) {
        biCiConnected = deviceManager != null
                && deviceManager.isConnected(1);
        cadenceConnected = deviceManager != null
                && deviceManager.isConnected(2);
        vortexConnected = deviceManager != null
                && deviceManager.isConnected(23);
        // The heart-rate flag is true if any one of four type codes reports a connection.
        heartRateConnected = deviceManager != null
                && (deviceManager.isConnected(3)
                || deviceManager.isConnected(20)
                || deviceManager.isConnected(30)
                || deviceManager.isConnected(31));
        xingClockConnected = deviceManager != null
                && deviceManager.isConnected(5);
        qiConnected = deviceManager != null
                && deviceManager.isConnected(6);
        otherBleConnected = deviceManager != null
                && deviceManager.isConnected(0);
        radarConnected = deviceManager != null
                && deviceManager.isConnected(21);
    }

    public boolean isBiCiConnected() {
        return biCiConnected;
    }

    public boolean isCadenceConnected() {
        return cadenceConnected;
    }

    public boolean isHeartRateConnected() {
        return heartRateConnected;
    }

    public boolean isVortexConnected() {
        return vortexConnected;
    }
    public boolean isXingClockConnected() {
        return xingClockConnected;
    }

    public boolean isQiConnected() {
        return qiConnected;
    }

    public boolean isOtherBleConnected() {
        return otherBleConnected;
    }

    /**
     * True if any of the eight flags is set; a state built from a null manager returns false.
     */
    public boolean hasSensorConnected() {
        return biCiConnected
                || cadenceConnected
                || vortexConnected
                || heartRateConnected
                || xingClockConnected
                || radarConnected
                || qiConnected
                || otherBleConnected;
    }

    /**
     * Starts from the stored biCi and Qi flags, then ORs in BitFlags.isBitTwoSet for every
     * connected device of types 2 and 23, read live from AppStorageHelper's device manager. The
     * result can therefore differ from the stored cadence and vortex flags, and one matching
     * device is enough to make it true.
     */
    public boolean hasCadenceModeDeviceConnected() {
        boolean hasCadence = isBiCiConnected() || isQiConnected();
        List<PeerDevice> peerDevices = AppStorageHelper.getDeviceManager()
                .getConnectedDevicesByType(2);
        for (PeerDevice device : peerDevices) {
            hasCadence |= BitFlags.isBitTwoSet(device.getFlags());
        }
        // check Vortex:
        peerDevices = AppStorageHelper.getDeviceManager()
                .getConnectedDevicesByType(23);
        for (PeerDevice device : peerDevices) {
            hasCadence |= BitFlags.isBitTwoSet(device.getFlags());
        }
        return hasCadence;
    }

    public boolean hasPowerConnected() {
        return false;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. vortexConnected is the
     * last byte in the parcel.
     */
    protected BleConnectionState(Parcel in) {
        // A byte of 0 reads as false and any other value as true.
        biCiConnected = in.readByte() != 0;
        cadenceConnected = in.readByte() != 0;
        heartRateConnected = in.readByte() != 0;
        xingClockConnected = in.readByte() != 0;
        qiConnected = in.readByte() != 0;
        otherBleConnected = in.readByte() != 0;
        radarConnected = in.readByte() != 0;
        vortexConnected = in.readByte() != 0;
    }

    public BleConnectionState(DeviceManager deviceManager) {
        // Same as the empty constructor followed by refreshState.
        refreshState(deviceManager);
    }

    @Override
    public int describeContents() {
        // Writes no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight bytes, each 1 or 0, in the order the Parcel constructor reads them; a state
        // with only heart rate and radar connected writes 0,0,1,0,0,0,1,0.
        dest.writeByte((byte) (biCiConnected ? 1 : 0));
        dest.writeByte((byte) (cadenceConnected ? 1 : 0));
        dest.writeByte((byte) (heartRateConnected ? 1 : 0));
        dest.writeByte((byte) (xingClockConnected ? 1 : 0));
        dest.writeByte((byte) (qiConnected ? 1 : 0));
        dest.writeByte((byte) (otherBleConnected ? 1 : 0));
        dest.writeByte((byte) (radarConnected ? 1 : 0));
        dest.writeByte((byte) (vortexConnected ? 1 : 0));
    }

    /**
     * Rebuilds instances through the Parcel constructor when a state is read back from a parcel.
     */
    public static final Creator<BleConnectionState> CREATOR = new Creator<BleConnectionState>() {
        @Override
        public BleConnectionState createFromParcel(Parcel in) {
            return new BleConnectionState(in);
        }

        @Override
        public BleConnectionState[] newArray(int size) {
            return new BleConnectionState[size];
        }
    };
}

/*
 * Two queries the device layer calls: a file root per device type and a process check.
 */
package app.bluetooth;

/**
 * Settings the app hands to the Bluetooth device layer.
 */
public interface DeviceConfiguration {
    /**
     * The root folder of the files of devices of this type.
     */
    String getRootDir(int deviceType);

    boolean isRunningInHostProcess();
}

/*
 * Supplies fixed device settings to the Bluetooth layer: DFU and Bici debugging off, Bici
 * auto-connection off, ANT+ on. The process name is read once, in the constructor. Root
 * directories come from the storage helper's device manager for each device type.
 */
package co.qualano.sprint.devices.config;

import android.text.TextUtils;

import app.bluetooth.DeviceConfiguration;

import app.ble.AppStorageHelper;

import util.ProcessUtil;

public class AppDeviceConfiguration implements DeviceConfiguration {

    private String processName;

    public AppDeviceConfiguration() {
        processName = ProcessUtil.getCurrentProcessName();
    }

    public boolean isDfuDebuggable() {
        return false;
    }

    public boolean isBiciDebuggable() {
        return false;
    }

    public boolean isAntPlusEnabled() {
        return true;
    }

    public boolean isBiciAutoConnection() {
        return false;
    }

    public String getRootDir(int deviceType) {
        return AppStorageHelper.getDeviceManager().getWorkDir(deviceType);
    }

    /**
     * True only when the cached name is non-empty and ends in ":bg". For example, "app:bg" gives
     * true and "app" gives false.
     */
    public boolean isRunningInHostProcess() {
        return !TextUtils.isEmpty(processName) && processName.endsWith(":bg");
    }

}

/*
 * Static lookups that return per-device controllers, and one FTMS device object, keyed by device
 * address. Each method fetches the current DeviceManager from AppStorageHelper, checks that it is
 * a ControllerManager and delegates to the matching getter on it. Callers must handle null, both
 * from that check and from the manager's own lookup. Nothing is cached here, so every call sees
 * whatever manager AppStorageHelper holds at that moment.
 */
package app.ble.gatt;

import app.device.FtmsSensorDevice;
import app.ble.AppStorageHelper;
import device.DeviceManager;
import controllermanager.ControllerManager;
import app.controller.BatteryController;
import app.controller.BodySensorLocationController;
import app.controller.CscFeatureController;
import app.controller.DisInfoController;
import app.controller.InitStateController;
import app.controller.SensorLocationController;
import app.health.HeartRateAlertController;
import light.LightDeviceController;
import app.cadence.SwitchableCadenceController;

public abstract class ControllerProvider {

    public static SensorLocationController getSensorLocationController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        // Only a ControllerManager exposes these getters, so a missing manager or any other
        // DeviceManager implementation returns null instead of failing the cast below.
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        // The address is passed through unchanged as the lookup key; every method below repeats
        // this guard-then-delegate sequence.
        return ((ControllerManager)dm).getSensorLocationController(address);
    }

    public static BodySensorLocationController getBodySensorLocationController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getBodySensorLocationController(address);
    }

    public static BatteryController getBatteryController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getBatteryController(address);
    }

    public static InitStateController getInitStateController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getInitStateController(address);
    }

    public static HeartRateAlertController getHeartRateAlertController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getHeartRateAlertController(address);
    }

    public static LightDeviceController getLightDeviceController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getLightDeviceController(address);
    }

    /**
     * Unlike the other lookups, this returns the device object itself rather than a controller for
     * it.
     */
    public static FtmsSensorDevice getFtmsDevice2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getFtmsDevice(address);
    }

    public static SwitchableCadenceController getSwitchableCadenceController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }

        return ((ControllerManager)dm).getSwitchableCadenceController(address);
    }

    public static DisInfoController getDisInfoController2(String address) {
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }
        return ((ControllerManager) dm).getDisInfoController(address);
    }

    /**
     * 获取设置CSC 特征的Controller
     */
    public static CscFeatureController getCscFeatureController(String address){
        DeviceManager dm = AppStorageHelper.getDeviceManager();
        if (dm == null || !(dm instanceof ControllerManager)) {
            return null;
        }
        return ((ControllerManager) dm).getCSCFeatureController(address);
    }
}

/*
 * Declares one lookup per device feature, each keyed by the device address alone, so a caller asks
 * for exactly the feature view it needs instead of casting a device. One address can be passed to
 * several getters; which of them give a result depends on the implementation.
 */
package controllermanager;

import app.cadence.SwitchableCadenceController;
import app.controller.BatteryController;
import app.controller.BodySensorLocationController;
import app.controller.CscFeatureController;
import app.controller.DisInfoController;
import app.controller.InitStateController;
import app.controller.SensorLocationController;
import app.device.FtmsSensorDevice;
import app.health.HeartRateAlertController;
import light.LightDeviceController;

/**
 * A device manager that hands out the controller views of the devices it holds, by address; each
 * getter gives null when the device at that address offers no such controller.
 */
public interface ControllerManager {

    BatteryController getBatteryController(String address);

    BodySensorLocationController getBodySensorLocationController(String address);

    CscFeatureController getCSCFeatureController(String address);

    DisInfoController getDisInfoController(String address);

    /**
     * Unlike the other getters, this one returns a device type itself rather than a controller
     * type.
     */
    FtmsSensorDevice getFtmsDevice(String address);

    HeartRateAlertController getHeartRateAlertController(String address);

    InitStateController getInitStateController(String address);

    SensorLocationController getSensorLocationController(String address);

    SwitchableCadenceController getSwitchableCadenceController(String address);

    LightDeviceController getLightDeviceController(String address);
}

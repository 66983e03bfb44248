package light;

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus;
import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMode;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A bike light the device manager holds, as the controller the light screens and bridges drive.
 * The members come with the screens that call them. Each command reports to onSuccess or onFailure.
 */
public interface LightDeviceController {

    /** The last machine status the light reported, and every change; null before the first. */
    StateFlow<LightMachineStatus> getMachineStatus();

    void setLightMode(LightMode mode, Runnable onSuccess, Runnable onFailure);

    void setNavigation(boolean enable, Runnable onSuccess, Runnable onFailure);

    void setBrakeDetection(boolean enable, Runnable onSuccess, Runnable onFailure);

    void setTeamFlashAnimation(boolean enable, Runnable onSuccess, Runnable onFailure);

    void setCurrentAnimation(int animationId, Runnable onSuccess, Runnable onFailure);

    void setAutoSleep(boolean enable, Runnable onSuccess, Runnable onFailure);

    void reset(Runnable onSuccess, Runnable onFailure);
}

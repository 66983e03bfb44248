/*
 * Every command takes a success Runnable and a failure Runnable instead of returning a result, so
 * callers learn the outcome only through them.
 */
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

    /**
     * LightDevice sends the set-light-mode opcode followed by the mode's raw value.
     */
    void setLightMode(LightMode mode, Runnable onSuccess, Runnable onFailure);

    void setNavigation(boolean enable, Runnable onSuccess, Runnable onFailure);

    void setBrakeDetection(boolean enable, Runnable onSuccess, Runnable onFailure);

    void setTeamFlashAnimation(boolean enable, Runnable onSuccess, Runnable onFailure);

    /**
     * The id goes out as the value of the animation function, in that function's byte size.
     */
    void setCurrentAnimation(int animationId, Runnable onSuccess, Runnable onFailure);

    void setAutoSleep(boolean enable, Runnable onSuccess, Runnable onFailure);

    /** How long the light waits before it sleeps, in seconds. */
    void setAutoSleepTime(int seconds, Runnable onSuccess, Runnable onFailure);

    /** A command was refused: the light's status is read again, so its screens show what it holds. */
    void handleCommandFailure();

    /**
     * LightDevice sends the reset opcode alone, with no parameter.
     */
    void reset(Runnable onSuccess, Runnable onFailure);
}

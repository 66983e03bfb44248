/*
 * Callback that receives the SmartDevice and its new working-state code on every change.
 */
package peer;

import im.evrolio.lib.devices.api.SmartDevice;

/**
 * Told when a connected device changes its working state (idle, transferring ...).
 */
public interface DeviceStateListener {
    void onDeviceStateChanged(SmartDevice device, int state);
}

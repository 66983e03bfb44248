/*
 * A single callback that the device layer calls with the device, its new connection state and an
 * error code.
 */
package connection;

import im.evrolio.lib.devices.api.SmartDevice;

/**
 * Told when a device's connection state changes; errorCode carries the reason the device layer
 * reports with the new state (0 when there is none).
 */
public interface ConnectionStateListener {
    void onConnectionStateChanged(SmartDevice device, int newState, int errorCode);
}

/*
 * Light device states: on, off, or not connected.
 */
package co.qualano.sprint.ui.devices.xoss.nebula;

public enum LightDeviceState {
    ON,
    OFF,
    UNCONNECTED
}

/*
 * Callback that takes the outcome of an MTU request and the resulting MTU.
 */
package ble;

/**
 * Result of an MTU request: whether the new MTU was granted, and the MTU now in force.
 */
public interface DeviceConfig {
    void onResult(boolean success, int mtu);
}

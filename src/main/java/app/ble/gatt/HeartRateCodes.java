/*
 * One int constant, 0, that reply statuses are compared against; no instances can be made.
 */
package app.ble.gatt;

/**
 * Reply status of the heart-rate belt's commands: 0 is success, as in the device file commands
 * (XossFileSync, XossSGDeviceViewModel), any other value a failure.
 */
public final class HeartRateCodes {
    public static final int SUCCESS = 0;

    private HeartRateCodes() {
    }
}

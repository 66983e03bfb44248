/*
 * Holds one int, 0, compared against belt replies; the private constructor blocks instances.
 */
package app.ble.gatt;

/**
 * Values the heart-rate belt answers for an unset setting: a maximum heart rate of 0 (command
 * 0x71) means the alert is off, as BaseHeartrateActivity reads the alert broadcast.
 */
public final class ErrorCodes {
    public static final int INVALID = 0;

    private ErrorCodes() {
    }
}

/*
 * A BbcpException whose code is always ERROR_INVALID_DATA, so callers can tell malformed bytes
 * from failed exchanges by the code alone.
 */
package im.evrolio.lib.devices.bryton.bbcp;

/**
 * BBCP bytes that do not make a valid frame or packet (too short, wrong size, bad encoding).
 */
public class BbcpValidationException extends BbcpException {
    /** Error code of a validation failure: no GATT status is involved. */
    public static final int ERROR_INVALID_DATA = -1;

    public BbcpValidationException(String message) {
        super(message, ERROR_INVALID_DATA);
    }
}

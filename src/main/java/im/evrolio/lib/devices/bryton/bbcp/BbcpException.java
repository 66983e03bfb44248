/*
 * An exception that carries an integer error code next to its message; the code is fixed at
 * construction and read back through getErrorCode.
 */
package im.evrolio.lib.devices.bryton.bbcp;

/**
 * A BBCP exchange failed; the error code is the GATT status (or the manager's own code) that made
 * it fail.
 */
public class BbcpException extends Exception {
    private final int errorCode;

    public BbcpException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

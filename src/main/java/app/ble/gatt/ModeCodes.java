/*
 * Two int constants compared against the reply byte; a byte of any other value matches neither.
 */
package app.ble.gatt;

/**
 * Step-recording state of the heart-rate belt (command 0x72): the first reply byte is 0 when
 * steps are not recorded and 1 when they are.
 */
public final class ModeCodes {
    public static final int IDLE = 0;
    public static final int RECORDING = 1;

    private ModeCodes() {
    }
}

/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package im.evrolio.lib.devices.core.exception;

/**
 * 设备忙
 */
public class DeviceBusyException extends Exception {

    /**
     * The message goes straight to Exception, and no cause is attached.
     */
    public DeviceBusyException(String msg) {
        super(msg);
    }
}

/*
 * Offers two logging calls per line; only logDebugWithFile can also reach a device log file.
 */
package ble.ymodem;

/**
 * A device that keeps a log of its commands and GATT traffic.
 */
public interface CommandChannel {
    /** Logs the line and, for the devices that keep one, writes it to the device log file. */
    void logDebugWithFile(String info);

    void logDebug(String info);
}

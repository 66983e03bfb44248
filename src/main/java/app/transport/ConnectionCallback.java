/*
 * Supplies the Transport used to switch a connected device into DFU mode.
 */
package app.transport;

/**
 * A device that hands out a transport for entering DFU mode.
 */
public interface ConnectionCallback {
    Transport getTransport();
}

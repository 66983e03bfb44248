/*
 * Switches a device into DFU mode; release ends all use of the transport.
 */
package app.transport;

/**
 * A channel of a connected device used to switch it into its firmware update (DFU) mode.
 */
public interface Transport {
    void enterDfuMode();

    /** Lets go of the device; the transport is not used again. */
    void release();
}

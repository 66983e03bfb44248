package ble.ymodem;

/**
 * Listener of a device controller: the status of each command, transfer progress and received
 * files, as the controller's callback dispatcher hands them on.
 */
public interface CommandListener extends TransferListener {
}

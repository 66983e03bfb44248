/*
 * Contract for a device controller reached over the file protocol: identity getters, connection
 * control, framed commands and file operations. There are three ways to send a command.
 * sendCommand and sendCommandAsync return only whether the frame went out. sendCommandAndWait
 * blocks for a ResponseFrame and may throw TimeoutException. sendCommandWithTimeout bounds its
 * wait in milliseconds. download, requestFileList, sendFile and delete return nothing, so their
 * outcome reaches registered listeners; register with addListener before starting one.
 */
package ble.ymodem;

import im.evrolio.lib.devices.core.exception.TimeoutException;

/**
 * A device reached through the file protocol: framed commands, file download, upload and delete,
 * with the results told to its command listeners.
 */
public interface DeviceController {
    String getAddress();

    String getName();

    int getType();

    String getModel();

    String getSerialNumber();

    boolean isConnected();

    void disconnect();

    /** Sends the frame; false when it could not be written. */
    boolean sendCommand(CommandFrame commandFrame);

    /** Sends the frame and waits for the device's response frame. */
    ResponseFrame sendCommandAndWait(CommandFrame commandFrame) throws TimeoutException;

    /**
     * Unlike sendCommandAndWait, this declares no checked exception and takes its own wait in
     * milliseconds.
     */
    ResponseFrame sendCommandWithTimeout(CommandFrame commandFrame, long millis);

    ResponseFrame readResponse();

    void download(String fileName);

    void requestFileList();

    void sendFile(String filename);

    void delete(String filename);

    void reset();

    void abort();

    boolean isTransferring();

    void setTransferring(boolean transferring);

    long getLastTransferTime();

    boolean isDeviceInfoComplete();

    boolean isFirmwareInfoComplete();

    /** true once the device has reported the identity it is bound to the account with. */
    boolean isActivated();

    /** Marks the automatic sync after connecting as finished (true) or pending (false). */
    void syncFinished(boolean finished);

    /**
     * Listeners receive onCmdStatus, onProgressUpdate and onFileReceived through CommandListener's
     * TransferListener parent.
     */
    void addListener(CommandListener listener);

    void removeListener(CommandListener listener);

    /** Device-information values the device reported; null until read. */
    String getFirmwareVersion();

    String getHardwareVersion();

    String getManufacturer();

    int getBattery();

    /** 17 while the device is free, 18 while a file is being transferred. */
    int getDeviceState();

    /** The name of the file in transfer while the device state is 18, else empty. */
    String getDeviceStateMessage();

    boolean isConnecting();

    void connect();

    void close();

    /** true keeps the device from reconnecting when its link drops (a manual disconnect or a reset). */
    void setDisconnecting(boolean disconnecting);

    /** Sends the frame without waiting for the response; false when the link is not writable. */
    boolean sendCommandAsync(CommandFrame commandFrame);

    void requestMtu(int mtu, ble.DeviceConfig callback);
}

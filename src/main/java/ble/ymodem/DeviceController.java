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

    void connect();

    void disconnect();

    int getBattery();

    /** Sends the frame; false when it could not be written. */
    boolean sendCommand(CommandFrame commandFrame);

    /** Sends the frame and waits for the device's response frame. */
    ResponseFrame sendCommandAndWait(CommandFrame commandFrame) throws TimeoutException;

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

    void addListener(CommandListener listener);

    void removeListener(CommandListener listener);
}

/*
 * Callback of a device file upload that supplies the file and reports progress, success or
 * failure.
 */
package ble.transfer;

import java.io.File;

/**
 * What a file send over the device file protocol reports to its caller.
 */
public interface FileSendCallback {
    /** The file to send. */
    File getFile();

    void onFileSendSuccess();

    void onFileSendFailed();

    /** Percent sent, 0 to 100. */
    void onProgress(float progress);
}

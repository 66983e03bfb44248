/*
 * Callback of a device file download that names the file and reports progress, the received file,
 * or a failure.
 */
package ble.transfer;

import java.io.File;

/**
 * What a file download over the device file protocol reports to its caller.
 */
public interface FileGetCallback {
    /** Name of the file on the device. */
    String getFileName();

    void onFileGetSuccess(File file);

    void onFileGetFailed();

    /** Percent received, 0 to 100. */
    void onProgress(float progress);
}

/*
 * A YModem device for this device family that always asks to reconnect automatically. When an
 * upload times out or is aborted, it sends command frame 31 with no data before the base error
 * handling runs. Each transferred file is placed under a per-device directory, in a subfolder
 * picked from its file type. checkStatus runs before every delete, download and upload is
 * delegated to the base class.
 */
package im.evrolio.lib.devices.sprint.xoss.fgfiles;

import android.content.Context;

import ble.ymodem.CommandFrame;
import ble.ymodem.FrameUtils;
import ble.ymodem.YModemDevice;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.exception.AbortedException;
import im.evrolio.lib.devices.core.exception.TimeoutException;

import java.io.File;

public class XossFileDevice extends YModemDevice {

    @Override
    public boolean isAutoReconnectEnabled() {
        // Always true, so the base class reconnects this device after a drop.
        return true;
    }

    public XossFileDevice(Context context, SmartDevice smartDevice, String address) {
        super(context, smartDevice, address);
    }

    @Override
    public void onConnected() {
        super.onConnected();
    }


    @Override
    protected void handleUploadError(CommandFrame commandFrame, Throwable throwable) {
        if ((throwable instanceof TimeoutException) || (throwable instanceof AbortedException)) {
            // Sent before the base handler runs, and only for timeouts and aborts. Other errors go
            // straight to the base class.
            CommandFrame cancelCommand = FrameUtils.createFrame(31, null);
            sendCommand(cancelCommand);
        }
        super.handleUploadError(commandFrame, throwable);
    }

    @Override
    protected File getFileFor(String fileName) {
        String fileDir;
        // The per-device root is keyed by the device name and is the fallback for unknown types.
        String deviceDir = XOSSFGFileHelper.INSTANCE.getDeviceDir(getName());
        // A null type means the name matched no known type, so the file goes in the device root.
        XOSSFGFileHelper.FILETYPE filetype = XOSSFGFileHelper.FILETYPE.Companion.fromFileName(fileName);
        if (filetype != null) {
            XOSSFGFileHelper.FILE file = null;
            switch (filetype) {
                case FIT:
                case TXT:
                    // FIT and TXT files share the workout folder.
                    file = XOSSFGFileHelper.FILE.WORKOUT;
                    break;
                case MAP:
                    file = XOSSFGFileHelper.FILE.MAPS;
                    break;
                case ROUTE:
                    file = XOSSFGFileHelper.FILE.ROUTE_BOOKS;
                    break;
                case GNSS:
                    file = XOSSFGFileHelper.FILE.GNSS;
                    break;
                case LOG:
                    file = XOSSFGFileHelper.FILE.LOG;
                    break;
                case JSON:
                    // JSON files pick their folder from the full file name. A null result falls
                    // back to the device root.
                    file = XOSSFGFileHelper.FILE.Companion.fromFileName(fileName);
                    break;
            }
            if (file != null) {
                fileDir = XOSSFGFileHelper.INSTANCE.getFileDir(deviceDir, file);
            } else{
                fileDir = deviceDir;
            }
        } else{
            fileDir = deviceDir;
        }
        return new File(fileDir, fileName);
    }

    @Override
    protected void sendDeleteFile(String fileName) {
        // checkStatus runs before the base call for each of the three operations.
        checkStatus();
        super.sendDeleteFile(fileName);
    }

    @Override
    public void downloadFile(String fileName) {
        checkStatus();
        super.downloadFile(fileName);
    }

    @Override
    public void uploadFile(File file) {
        checkStatus();
        super.uploadFile(file);
    }
}

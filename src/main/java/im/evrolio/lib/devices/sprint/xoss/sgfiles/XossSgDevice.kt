/*
 * Adapts the YModem transport to XOSS SG units. Delete, download and upload each check status
 * first, and files over 200 bytes are deferred. A timeout or abort during upload sends one extra
 * command frame. getFileFor maps a name from the device to a path under XOSSSGFileHelper's
 * per-model, per-serial folders, choosing the subfolder by the name's ending and rejecting names
 * that resolve outside it.
 */
package im.evrolio.lib.devices.sprint.xoss.sgfiles

import android.content.Context
import ble.ymodem.CommandFrame
import ble.ymodem.FrameUtils
import ble.ymodem.YModemDevice
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.core.exception.AbortedException
import im.evrolio.lib.devices.core.exception.TimeoutException
import java.io.File

/**
 * XOSS SG系列 YModem设备
 *
 */
open class XossSgDevice(context: Context, localDevice: SmartDevice, address: String?) : YModemDevice(context, localDevice, address) {

    override fun requiresStatusWait(): Boolean {
        return true
    }

    /**
     * 开启自动重连
     */
    override fun isAutoReconnectEnabled(): Boolean {
        return true
    }

    override fun sendDeleteFile(file: String) {
        // checkStatus runs before the superclass acts, here and in downloadFile and uploadFile.
        checkStatus()
        super.sendDeleteFile(file)
    }

    override fun downloadFile(file: String) {
        checkStatus()
        super.downloadFile(file)
    }

    override fun uploadFile(file: File) {
        checkStatus()
        super.uploadFile(file)
    }

    override fun onConnected() {
        super.onConnected()
    }

    override fun isFileDeferred(file: File): Boolean {
        // The check uses the local file's size in bytes: 201 gives true and 200 gives false. A
        // missing file has length 0, so it gives false.
        return file.length() > 200L
    }

    override fun handleUploadError(frame: CommandFrame?, e: Throwable?) {
        if(e is TimeoutException || e is AbortedException) {
            // Only for these two errors does a frame with command 31 and no payload go out, and it
            // is sent before the shared error handling runs.
            val cancelFrame = FrameUtils.createFrame(31, null)
            sendCommand(cancelFrame)
        }
        super.handleUploadError(frame, e)
    }

    override fun getFileFor(fileName: String): File? {
        // Resolving the root and subfolder creates them on disk even when the name is then
        // rejected.
        val workDir = XOSSSGFileHelper.getDeviceDir(getModel(), getSerialNumber())
        val file = when(XOSSSGFileHelper.FILETYPE.fromFileName(fileName)) {
            XOSSSGFileHelper.FILETYPE.TXT -> {
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, XOSSSGFileHelper.FILE.WORKOUT_TXT), fileName)
            }
            XOSSSGFileHelper.FILETYPE.FIT -> {
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, XOSSSGFileHelper.FILE.WORKOUT), fileName)
            }
            XOSSSGFileHelper.FILETYPE.ROUTE -> {
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, XOSSSGFileHelper.FILE.ROUTE_BOOKS), fileName)
            }
            XOSSSGFileHelper.FILETYPE.JSON -> {
                // A JSON name must be one of the known FILE names, since each maps to its own
                // folder; an unknown one gives null.
                val jsonFile = XOSSSGFileHelper.FILE.fromFileName(fileName) ?: return null
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, jsonFile), fileName)
            }
            XOSSSGFileHelper.FILETYPE.MAP -> {
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, XOSSSGFileHelper.FILE.MAPS), fileName)
            }
            XOSSSGFileHelper.FILETYPE.GNSS -> {
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, XOSSSGFileHelper.FILE.GNSS), fileName)
            }
            XOSSSGFileHelper.FILETYPE.LOG -> {
                resolveInside(XOSSSGFileHelper.getFileDir(workDir, XOSSSGFileHelper.FILE.LOG), fileName)
            }
            else -> null
        }
        return file
    }

    /**
     * Canonical paths resolve "..", so "../x.fit" and "." both fail the prefix test and give null,
     * while "a.fit" in /r/Workouts yields /r/Workouts/a.fit.
     */
    private fun resolveInside(dir: String, fileName: String): File? {
        val base = File(dir)
        val file = File(base, fileName)
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return if (filePath.startsWith(basePath + File.separator)) file else null
    }

    override fun requestFileList() {
        // This asks for workouts.json, the WORKOUT entry, rather than the text list filelist.txt.
        download(XOSSSGFileHelper.FILE.WORKOUT.fileName)
    }

}

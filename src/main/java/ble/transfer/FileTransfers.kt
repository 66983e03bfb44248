/*
 * Starts YModem file downloads and uploads on a device and turns its command callbacks into calls
 * on a per-transfer callback object. Each call builds a listener, stores it in the shared
 * activeCallback, registers it on the device and then starts the transfer. The listener reacts
 * only to frames of its own command, 5 for a download and 7 for an upload. It reports success,
 * failure or progress and then removes itself from the device. activeCallback is overwritten by
 * every new transfer and is not cleared when the listener removes itself.
 */
package ble.transfer

import ble.ymodem.CommandFrame
import ble.ymodem.CommandListener
import ble.ymodem.YModemDevice
import java.io.File

/**
 * Shared by both transfer functions; it holds only the listener created most recently.
 */
private var activeCallback: CommandListener? = null

fun YModemDevice.requestFile(fileGetCallBack: FileGetCallback) {
    activeCallback = object: CommandListener {
        // Frames with a null value or another command are ignored.
        override fun onCmdStatus(frame: CommandFrame?, cmdId: Int, data: ByteArray?) {
            frame?.let {
                // command 5: file get
                if (it.cmd.toInt() == 5) {
                    // cmdId 0 reports nothing here; -4 and any other nonzero value are both
                    // handled as failure.
                    when (cmdId) {
                        -4 -> {
                            fileGetCallBack.let {
                                logDebug("File got failed : ${it.fileName}")
                                it.onFileGetFailed()
                                // Removes this listener only, even if another transfer has
                                // started since.
                                removeListener(this)
                            }
                        }
                        0 -> {
                            // success is reported through onFileReceived
                        }
                        else -> {
                            fileGetCallBack.let {
                                logDebug("File got failed : ${it.fileName}")
                                it.onFileGetFailed()
                                removeListener(this)
                            }
                        }
                    }
                }
            }
        }

        override fun onFileReceived(path: String) {
            val file = File(path)
            // Success is matched on the trimmed file name only; if fileName is null the comparison
            // is false and nothing is reported.
            if (file.name.trim() == fileGetCallBack.fileName?.trim()) {
                fileGetCallBack.let {
                    logDebug("File got success : ${it.fileName}")
                    it.onFileGetSuccess(file)
                    removeListener(this)
                }
            }
        }

        override fun onProgressUpdate(frame: CommandFrame?, progress: Float) {
            frame?.let {
                if (it.cmd.toInt() == 5) {
                    // Only progress for command 5 frames is forwarded.
                    fileGetCallBack.onProgress(progress)
                }
            }
        }
    }

    // The new listener is added before the transfer starts; each outcome handler above removes
    // its own listener again.
    activeCallback?.let {
        addListener(it)
        download(fileGetCallBack.getFileName())
    }
}

fun YModemDevice.sendFile(fileSendCallBack: FileSendCallback) {
    activeCallback = object: CommandListener {
        override fun onCmdStatus(frame: CommandFrame?, cmdId: Int, data: ByteArray?) {
            frame?.let {
                // command 7: file send
                if (it.cmd.toInt() == 7) {
                    // For uploads the command status alone decides the outcome: 0 is success and
                    // every other id is failure.
                    if (cmdId == 0) {
                        fileSendCallBack?.let {
                            logDebug("File send success : ${fileSendCallBack.file}")
                            fileSendCallBack.onFileSendSuccess()
                            removeListener(this)
                        }
                    } else {
                        fileSendCallBack?.let {
                            logDebug("File send failed : ${fileSendCallBack.file}")
                            fileSendCallBack.onFileSendFailed()
                            removeListener(this)
                        }
                    }
                }
            }
        }

        // Uploads produce no received file, so this event is ignored.
        override fun onFileReceived(path: String) {
        }

        override fun onProgressUpdate(frame: CommandFrame?, progress: Float) {
            frame?.let {
                // Only progress for command 7 frames is forwarded.
                if (it.cmd.toInt() == 7) {
                    fileSendCallBack.onProgress(progress)
                }
            }
        }

    }

    // Same order as in requestFile: add the listener, start the send, remove it on the outcome.
    activeCallback?.let {
        addListener(it)
        sendFile(fileSendCallBack.getFile().absolutePath)
    }
}

/**
 * Returns the listener from the latest requestFile or sendFile call, even after it has removed
 * itself, or null before any call.
 */
fun getActiveCallback(): CommandListener? {
    return activeCallback
}

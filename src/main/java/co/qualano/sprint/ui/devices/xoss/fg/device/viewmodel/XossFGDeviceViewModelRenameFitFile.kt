/*
 * Moves the receiver file to the sandbox path through java.io.File.renameTo, callable from
 * coroutines.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

import java.io.File

suspend fun File.renameFitFile(sandboxFile: File) {
    renameTo(sandboxFile)
}

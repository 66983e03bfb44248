/*
 * Moves oldFile to the sandboxFile path with File.renameTo; nothing in this function suspends.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import java.io.File

suspend fun renameFitFile(oldFile: File, sandboxFile: File) {
    oldFile.renameTo(sandboxFile)
}

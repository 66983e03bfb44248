/*
 * Copies one asset on a new thread and reports success through the callback, which runs on that
 * thread, not on the main thread.
 */
package co.qualano.sprint.ui.tool

import android.content.Context
import java.io.File
import java.io.FileOutputStream

/**
 * Copies a file bundled in the app's assets (a firmware package) to a path on the storage, off
 * the main thread, and tells whether it was copied.
 */
class CopyAssetsFileToDirUtil {

    fun copyFilesFromAssets(context: Context, assetName: String, destPath: String, callback: (Boolean) -> Unit) {
        // The application context keeps the thread from holding on to an activity.
        val appContext = context.applicationContext
        Thread {
            val copied = try {
                val target = File(destPath)
                target.parentFile?.mkdirs()
                // use closes both streams even when the copy fails, and a file already at the path
                // is overwritten.
                appContext.assets.open(assetName).use { input ->
                    FileOutputStream(target).use { output -> input.copyTo(output) }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            callback(copied)
        }.start()
    }
}

/*
 * Handles the result of fetching the animations.light file for the nebula device screen. On
 * success it hides the loading dialog on the main thread, decodes the bytes into a
 * LightAnimationFile and asks the view model for preview images of the decoded animation ids. On
 * failure it hides the dialog and shows a load-failed toast. Both paths finish by invoking
 * doneCallback.
 */
package co.qualano.sprint.ui.devices.xoss.nebula

import android.util.Log
import co.qualano.sprint.R
import co.qualano.sprint.utils.kt.runOnMainThread
import ble.transfer.FileGetCallback
import java.io.File
import app.device.LightAnimationFile

class AnimationFileCallback(
    private val activity: LightNebulaDeviceActivity,
    private val doneCallback: () -> Unit
) :
    FileGetCallback {
    override fun getFileName(): String = "animations.light"

    override fun onFileGetSuccess(file: File) {
        runOnMainThread {
            activity.dismissLoadingDialog()
        }
        try {
            val fileBytes = file.readBytes()
            val animations = LightAnimationFile(fileBytes)
            Log.d("LightAnimations", "Decoded from nebula:${animations}")
            Log.d(
                "LightAnimation info",
                "animationsInfo -> animation ids:${animations.animationsInfo.map { it.animationId }}"
            )
            activity.nebulaViewModel.getAnimationPreviewImg(animations.animationsInfo.map { it.animationId })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when reading or decoding throws, because the catch above only prints the
        // stack trace.
        doneCallback.invoke()
    }

    override fun onProgress(progress: Float) {
    }

    override fun onFileGetFailed() {
        activity.dismissLoadingDialog()
        activity.toast(R.string.load_failed)
        doneCallback.invoke()
    }
}

/*
 * Acts as the file-transfer callback for a web-bridge request. It gives the transfer a fixed file
 * name. When the file arrives, it decodes the bytes as light animations and sends the animation
 * ids back to the page as JSON. Success and failure both close the activity's loading dialog.
 */
package co.qualano.sprint.ui.web.bridge

import android.util.Log
import co.qualano.sprint.R
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.jsbridge.CallBackFunction
import co.qualano.sprint.utils.kt.runOnMainThread
import ble.transfer.FileGetCallback
import app.device.LightAnimationFile
import java.io.File

class DataLayoutFileCallback(
    private val callBackFunction: CallBackFunction,
    private val activity: NebulaDataLayoutBridgeActivity
) :
    FileGetCallback {
    /**
     * The same name is returned on every call, so every fetch through this callback asks for one
     * file.
     */
    override fun getFileName(): String {
        return "animations.light"
    }

    override fun onProgress(progress: Float) {

    }

    override fun onFileGetSuccess(file: File) {
        runOnMainThread {
            activity.dismissLoadingDialog()
        }
        try {
            val animationFile = LightAnimationFile(file.readBytes())
            Log.d("LightAnimations", "Decoded from nebula:$animationFile")
            Log.d("LightAnimation info",
                "animationsInfo -> animation ids:${animationFile.animationsInfo.map { it.animationId }}")
            // The reply holds success true, the activity's locale language in the second field,
            // and the animation ids in animationsInfo order as data; two animations with ids 3 and
            // 7 give [3, 7].
            callBackFunction.onCallBack(
                GsonUtils.getInstance().toJson(
                    BridgeGenericBean(
                        true,
                        activity.getLocaleLanguage(),
                        animationFile.animationsInfo
                            .map { it.animationId }
                    )
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFileGetFailed() {
        runOnMainThread {
            activity.dismissLoadingDialog()
        }
        // On failure no reply goes through the callback to the page; the user only sees a toast.
        activity.toast(R.string.load_failed)
    }
}

/*
 * Decodes an animation payload from the web page and pushes it to the device as a file named
 * animations.light in the app cache. It shows a loading dialog that the send callbacks later
 * dismiss. Parsing matches the preview task, and only the file callback differs. Any exception
 * raised before or during the hand-off is printed and swallowed.
 */
package co.qualano.sprint.ui.web.bridge

import android.util.Base64
import android.util.Log
import app.device.LightAnimationFile
import ble.transfer.FileSendCallback
import ble.transfer.sendFile
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.kt.runOnMainThread
import com.google.gson.reflect.TypeToken
import im.evrolio.lib.kt.toHexString
import device.ControllerFactory
import java.io.File
import java.lang.reflect.Type

class SaveAnimationsLightTask(
    private val data: String,
    private val activity: NebulaDataLayoutBridgeActivity
) {
    
    suspend fun execute() {
        try {
            // Unwraps a quoted, escaped JSON string into plain JSON, so "{\"data\":\"AQI=\"}"
            // becomes {"data":"AQI="}.
            val jsonString = data
                .removePrefix("\"") // Strip the leading "
                .removeSuffix("\"")  // Strip the trailing "
                .replace("\\", "") // Remove backslashes

            val typeToken: Type = object : TypeToken<BridgeGenericBean<String>>() {}.type
            val bridgePB = GsonUtils.getInstance().fromJson<BridgeGenericBean<String>>(jsonString, typeToken)

            // Bad Base64 throws here and lands in the catch, so no send starts and no dialog is
            // shown.
            val bytes: ByteArray = Base64.decode(bridgePB.data, Base64.DEFAULT)!!
            val pb = LightAnimationFile(bytes)
            Log.d("onSaveAnimationsLight","Java received data: ${bridgePB.data}，Base64 decoded:${bytes.toHexString()}")
            Log.d("onSaveAnimationsLight ", "Decoded from web :${pb}")
            

            
            // A missing controller for the activity's address makes !! throw, which ends the task
            // silently.
            val controller = ControllerFactory.getYModemDevice(activity.deviceAddress)!!
            controller.sendFile(object : FileSendCallback{
                // Each call rewrites the cache file with this payload's decoded bytes, replacing
                // any earlier content.
                override fun getFile(): File {
                    val file = File(App.get().cacheDir, "animations.light")
                    file.writeBytes(bytes)
                    return file
                }

                // Both outcome callbacks close the loading dialog that is opened after sendFile,
                // posting the dismissal to the main thread.
                override fun onFileSendFailed() {
                    runOnMainThread { activity.dismissLoadingDialog() }
                    activity.toast(R.string.send_failure)
                }

                override fun onFileSendSuccess() {
                    runOnMainThread { activity.dismissLoadingDialog() }
                    Log.d("LightAnimations", "animations.light send success!")
                }

                // Progress updates are ignored, so the dialog shows no percentage.
                override fun onProgress(progress: Float) {

                }
            })
            // The dialog is opened only after sendFile returns, on the main thread.
            runOnMainThread {
                activity.showLoadingDialog(R.string.loading, false)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

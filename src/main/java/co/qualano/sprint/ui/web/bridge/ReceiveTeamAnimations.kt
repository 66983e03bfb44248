/*
 * Takes a team animation from the web page and sends it to the connected device as a file. The
 * quoted JSON is unwrapped and parsed into a bean whose data is Base64 text. That text is decoded
 * and written to team.light in the cache, then handed to the controller's sendFile. The callbacks
 * close the loading dialog, and a failed send also shows a toast. Exceptions are caught and
 * printed.
 */
package co.qualano.sprint.ui.web.bridge

import android.util.Base64
import android.util.Log
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.kt.runOnMainThread
import com.google.gson.reflect.TypeToken
import ble.transfer.FileSendCallback
import ble.transfer.sendFile
import app.device.LightAnimationFile
import im.evrolio.lib.kt.toHexString
import device.ControllerFactory
import java.io.File

suspend fun receiveTeamAnimations(data: String, activity: NebulaDataLayoutBridgeActivity) {
    try {
        // The web side sends the JSON as a quoted, escaped string
        val jsonString = data.removePrefix("\"").removeSuffix("\"").replace("\\", "")

        // The anonymous subclass keeps String as the generic argument in the reflected type, so
        // Gson builds BridgeGenericBean<String> rather than an erased type.
        val genericType = object : TypeToken<BridgeGenericBean<String>>() {}.type

        val result: BridgeGenericBean<String> =
            GsonUtils.getInstance().fromJson(jsonString, genericType)


        // Base64.DEFAULT tolerates line breaks in the text; malformed input throws
        // IllegalArgumentException, which the catch below handles.
        val decoded = Base64.decode(result.data, Base64.DEFAULT)
        val lightAnimationFile = LightAnimationFile(decoded)
        Log.d(
            "onSaveTeamAnimations",
            "Java received data: ${result.data}，Base64 decoded:${decoded.toHexString()}"
        )
        Log.d("onSaveTeamAnimations ", "Decoded from web :${lightAnimationFile}")
        // The controller is looked up by the activity's device address; a null result throws and
        // ends in the catch block.
        val controller = ControllerFactory.getYModemDevice(activity.deviceAddress)!!
        controller.sendFile(object : FileSendCallback {
            override fun getFile(): File {
                File(App.get().cacheDir, "team.light").apply {
                    writeBytes(decoded)
                }
                return File(App.get().cacheDir, "team.light")
            }

            override fun onFileSendSuccess() {
                runOnMainThread {
                    activity.dismissLoadingDialog()
                }
                Log.d("LightAnimations", "team.light send success!")
            }

            override fun onFileSendFailed() {
                runOnMainThread {
                    activity.dismissLoadingDialog()
                }
                activity.toast(R.string.send_failure)
            }

            override fun onProgress(progress: Float) {

            }

        })
        // Either send callback dismisses this dialog.
        runOnMainThread {
            activity.showLoadingDialog(R.string.loading, false)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

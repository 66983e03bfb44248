/*
 * Turns an animation payload sent from the web page into raw bytes and hands them to the device's
 * file sender for preview. After the hand-off it shows a loading dialog that cannot be cancelled.
 * execute must run in a coroutine, and any failure is printed and swallowed.
 */
package co.qualano.sprint.ui.web.bridge

import android.util.Base64
import android.util.Log
import app.device.LightAnimationFile
import ble.transfer.sendFile
import co.qualano.sprint.R
import co.qualano.sprint.model.bridge.BridgeGenericBean
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.kt.runOnMainThread
import com.google.gson.reflect.TypeToken
import im.evrolio.lib.kt.toHexString
import device.ControllerFactory
import java.lang.reflect.Type

class PreviewAnimationsTask(
    private val data: String,
    private val activity: NebulaDataLayoutBridgeActivity
) {
    
    suspend fun execute() {
        try {
            // The payload arrives as a quoted, escaped JSON string, such as "{\"data\":\"AQI=\"}"
            // with outer quotes, and stripping the quotes and every backslash gives
            // {"data":"AQI="} for Gson.
            val jsonString = data
                .removePrefix("\"") // Strip the leading "
                .removeSuffix("\"")  // Strip the trailing "
                .replace("\\", "") // Remove backslashes

            val typeToken: Type = object : TypeToken<BridgeGenericBean<String>>() {}.type
            val bridgePB = GsonUtils.getInstance().fromJson<BridgeGenericBean<String>>(jsonString, typeToken)

            // Malformed Base64 throws IllegalArgumentException, which the catch absorbs, so
            // nothing is sent and no dialog appears.
            val bytes: ByteArray = Base64.decode(bridgePB.data, Base64.DEFAULT)!!
            val pb = LightAnimationFile(bytes)
            Log.d("onPreviewAnimations","Java received data: ${bridgePB.data}，Base64 decoded:${bytes.toHexString()}")
            Log.d("onPreviewAnimations ", "Decoded from web :${pb}")



            // If no controller exists for the activity's address, !! throws and the task ends
            // quietly in the catch.
            val controller = ControllerFactory.getYModemDevice(activity.deviceAddress)!!
            controller.sendFile(AnimTempFileSender(bytes, activity))
            // The dialog is posted to the main thread, and it is shown only once sendFile has
            // returned.
            runOnMainThread {
                activity.showLoadingDialog(R.string.loading, false)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

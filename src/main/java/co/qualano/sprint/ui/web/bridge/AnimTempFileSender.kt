/*
 * Callback for a file send that writes the given bytes to anim_temp.light in the cache directory
 * and reports the result to the bridge activity, closing its loading dialog on either outcome.
 */
package co.qualano.sprint.ui.web.bridge

import android.util.Log
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.utils.kt.runOnMainThread
import ble.transfer.FileSendCallback
import java.io.File

class AnimTempFileSender(
    private val decoded: ByteArray,
    private val activity: NebulaDataLayoutBridgeActivity
) : FileSendCallback {
    override fun getFile(): File {
        // writeBytes overwrites any earlier anim_temp.light, so the file holds only this
        // instance's bytes.
        File(App.get().cacheDir, "anim_temp.light").writeBytes(decoded)
        return File(App.get().cacheDir, "anim_temp.light")
    }

    override fun onFileSendSuccess() {
        runOnMainThread { activity.dismissLoadingDialog() }
        Log.d("LightAnimations", "anim_temp.light send success!")
    }

    override fun onFileSendFailed() {
        runOnMainThread { activity.dismissLoadingDialog() }
        activity.toast(R.string.send_failure)
    }

    override fun onProgress(progress: Float) {}
}

/*
 * Opens a watch-face settings screen when a watch-face file and its settings arrive, but only
 * while the fragment's isGoDataLayout flag is set and the settings are non-null. The version
 * string picks the screen. The device address, type and name are passed along as extras. The flag
 * is cleared on the main thread just before launch, so later calls skip the launch until the flag
 * is set again.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import android.content.Intent
import co.qualano.sprint.ui.sprint.SpringPagingWatchfaceUI
import co.qualano.sprint.ui.sprint.SprintWatchfaceSettingsUI
import co.qualano.sprint.utils.kt.runOnMainThread
import im.evrolio.lib.devices.sprint.entity.SprintSettings
import java.io.File
import java.util.regex.Pattern

class OpenWatchfaceSettingsAction(private val fragment: XossDeviceHomeFGFragment) :
    (Pair<File, SprintSettings?>) -> Unit {
    override fun invoke(watchFaceHeic: Pair<File, SprintSettings?>) {
        fragment.run {
            // The dialog is dismissed first, even when no screen ends up being opened.
            dismissLoadingDialog()
            if (isGoDataLayout) {
                if (watchFaceHeic.second != null) {
                    val pattern = Pattern.compile("V(\\d+)")
                    val matcher = pattern.matcher(watchFaceHeic.second!!.version)
                    // matches() must cover the whole string. V2 and V02 both parse to 2 and open
                    // the paging screen, while V3, V2.1 or v2 open the plain settings screen.
                    val matches = matcher.matches()
                    val intent: Intent
                    intent = if (matches) {
                        val matchVersion = matcher.group(1)
                        if (Integer.valueOf(matchVersion!!) == 2) {
                            Intent(context, SpringPagingWatchfaceUI::class.java)
                        } else {
                            Intent(
                                context,
                                SprintWatchfaceSettingsUI::class.java
                            )
                        }
                    } else {
                        Intent(
                            context,
                            SprintWatchfaceSettingsUI::class.java
                        )
                    }
                    intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
                    intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
                    intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
                    runOnMainThread {
                        isGoDataLayout = false
                        startActivity(intent)
                    }
                }
            }
        }
    }
}

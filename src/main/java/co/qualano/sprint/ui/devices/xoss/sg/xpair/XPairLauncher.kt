/*
 * Starts the pairing flow for one device kind and reacts to its result. As a lifecycle observer,
 * it registers a result launcher in onCreate. launchForNav then builds the whole XPairUIModel
 * (name, logo, intro banners and tips, search and pairing text), hands it to
 * XPairManagerActivity.launch and stops the auto connector. A RESULT_OK outcome forwards the
 * result extras in a show_device_home message.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.DataBindingAdapters
import co.qualano.sprint.devices.connector.XossAutoConnector
import co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel.XPairIntroUIModel
import co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel.XPairPairUIModel
import co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel.XPairSearchUIModel
import co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel.XPairUIModel
import com.lorvodex.lib.common.BaseApplication

class XPairLauncher(
    private val originContext: Context,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate, so calling launchForNav before the owner reaches onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherNav: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with a lifecycle owner must happen before that owner is STARTED, which is
        // why this runs in onCreate; the fixed key "XPairLauncher" names this entry in the
        // registry.
        launcherNav =
            registry.register(
                "XPairLauncher",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) {
                // Any other result code, such as a cancel, is ignored and the device home gets no
                // update message.
                if (it.resultCode == Activity.RESULT_OK) {


                    // Trigger the update of device home page.
                    App.get().messageSender.sendMessage(
                        R.id.show_device_home,
                        0,
                        0,
                        null,
                        it.data?.extras,
                        0L
                    )
                }
            }
    }

    fun launchForNav() {

        // The same constant 28 is also given to XPairSearchUIModel, so the resolved name and the
        // search model refer to one value.
        val deviceName = BaseApplication.get().getString(
            DataBindingAdapters.getDeviceNameResource(
                28
            )
        )


        // Each banner pairs a drawable with a step text; only the third banner and the second tip
        // embed the device name.
        val xPairIntroModel = XPairIntroUIModel(
            listOf(
                XPairIntroUIModel.BannerData(
                    R.drawable.ic_intro_nav_1,
                    BaseApplication.get().getString(R.string.st_turn_on_bluetooth)
                ),
                XPairIntroUIModel.BannerData(
                    R.drawable.ic_intro_nav_2,
                    BaseApplication.get()
                        .getString(R.string.st_make_device_pair_mode)
                ),
                XPairIntroUIModel.BannerData(
                    R.drawable.ic_intro_nav_3,
                    BaseApplication.get()
                        .getString(R.string.st_close_to_pair_device, deviceName)
                )
            ),
            tips = listOf(
                BaseApplication.get().getString(R.string.st_turn_on_bluetooth),
                BaseApplication.get()
                    .getString(R.string.st_ensure_s_nearby_and_in_pair_mode, deviceName)
            ),
            actionString = R.string.st_pair
        )

        val xPairSearchModel =
            XPairSearchUIModel(
                28,
                listOf(
                    BaseApplication.get().getString(R.string.st_turn_on_bluetooth),
                    BaseApplication.get()
                        .getString(R.string.st_ensure_s_nearby_and_in_pair_mode, deviceName)
                )
            )

        val xPairByModel =
            XPairPairUIModel(
                BaseApplication.get()
                    .getString(R.string.st_after_binding_s_will_beep, deviceName)
            )


        val xPairUIModel =
            XPairUIModel(
                deviceName,
                R.drawable.ic_xoss_nav_logo_connected,
                xPairIntroModel,
                xPairSearchModel,
                xPairByModel
            )
        // launcher.launch only requests the activity start and returns, so the connector is
        // stopped right after the request, not after pairing ends.
        XPairManagerActivity.launch(
            launcherNav,
            originContext,
            xPairUIModel
        )
        // Stop the connector
        XossAutoConnector.getInstance().stop()

    }
}

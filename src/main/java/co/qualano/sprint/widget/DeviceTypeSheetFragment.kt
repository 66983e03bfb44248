/*
 * Offers a bottom sheet of device types to pair. Each choice in the bound action handler starts
 * the pairing flow for that type, closes the sheet and records an analytics event carrying the
 * same numeric type code. Most choices open SearchDeviceActivity with the code and an
 * add-new-device flag; the nav choice instead goes through the XPairLauncher passed to
 * newInstance.
 */
package co.qualano.sprint.widget

import analytics.AnalyticsEvents
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.qualano.sprint.databinding.FragmentBottomDeviceTypeBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.devices.search.SearchDeviceActivity
import co.qualano.sprint.ui.devices.xoss.sg.xpair.XPairLauncher
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils

class DeviceTypeSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Plain field, not a fragment argument; only newInstance sets it, so a recreated fragment
     * holds null here.
     */
    private var xPairLauncher: XPairLauncher? = null
    /**
     * Converted from 50 dp to pixels on each call, so the value follows the screen density.
     */
    override fun getTopOffset(): Int {
        return DensityUtil.dp2px(50f)
    }

    private lateinit var binding: FragmentBottomDeviceTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomDeviceTypeBinding.inflate(inflater, container, false)
        // The layout's click bindings call into this object, and each method runs the same three
        // steps in order: launch, dismiss, then log.
        binding.actionHandler = object : DeviceTypeActionHandler {
            override fun onNavClick() {
                // With a null launcher the ?. skips the launch, yet the sheet still closes and
                // code 28 is still logged.
                xPairLauncher?.launchForNav()
                dismiss()
                sendKey(28)
            }

            override fun onSprintClick() {
                // The Intent is built from the hosting activity before dismiss is called; it
                // carries the type code and add_new_device set to true, the same pair every search
                // choice below sends with its own code, e.g. 19 for the BC200 entry.
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra(
                            "EXTRA_DEVICE_TYPE",
                            13
                        )
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(13)
            }

            override fun onBC200Click() {
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra("EXTRA_DEVICE_TYPE", 19)
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(19)
            }

            override fun onBC100Click() {
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra("EXTRA_DEVICE_TYPE", 18)
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(18)
            }

            override fun onCycplusM1Click() {
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra("EXTRA_DEVICE_TYPE", 17)
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(17)
            }

            override fun onCycplusM2Click() {
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra("EXTRA_DEVICE_TYPE", 26)
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(26)
            }

            override fun onChileaf600Click() {
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra("EXTRA_DEVICE_TYPE", 27)
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(27)
            }

            override fun onXossGClick() {
                startActivity(
                    Intent(activity, SearchDeviceActivity::class.java).apply {
                        putExtra(
                            "EXTRA_DEVICE_TYPE",
                            16
                        )
                        putExtra("add_new_device", true)
                    })
                dismiss()
                sendKey(16)
            }

        }
        return binding.root
    }

    companion object {
        const val ARG_PARAM_DEVICE_TYPE = "device_type"

        @JvmStatic
        fun newInstance(
            xPairLauncher: XPairLauncher
        ): DeviceTypeSheetFragment {

            // Built with the no-argument constructor, so the launcher lives only in this instance.
            val fragment = DeviceTypeSheetFragment()
            fragment.xPairLauncher = xPairLauncher
            return fragment
        }
    }

    /**
     * Logs the search-entry event with the signed-in user id from AccountManager and the given
     * type code, so analytics gets the same code the search screen receives; for example,
     * onBC100Click passes 18 to both.
     */
    fun sendKey(deceiveID: Int) {
        FirebaseEventUtils.getInstance().send(
            AnalyticsEvents.KEY_EVENT_ENTER_BC_SEARCH_NEW, BundleWrapper()
                .putValue("user_id", AccountManager.getInstance().getUserId())
                .putValue("device_type", deceiveID)
        )
    }
}

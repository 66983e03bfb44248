/*
 * Hosts a device home screen that chooses one of two fragments from the generation extra in the
 * launching intent and adds it once to the fragment container. The generation string doubles as
 * the fragment's tag, and all intent extras become the fragment's arguments. Incoming messages
 * either close the screen or show a first-connect guide for the device address in the intent.
 */
package co.qualano.sprint.ui.devices.xoss.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossDeviceHomeBinding
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.devices.xoss.fg.device.XossDeviceHomeFGFragment
import co.qualano.sprint.ui.devices.xoss.sg.device.XossDeviceHomeSGFragment
import co.qualano.sprint.ui.guide.GuideHelper
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.widget.guideview.GuideBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XossDeviceHomeActivity(private val layout: Int = R.layout.activity_xoss_device_home) :
    BaseDBActivity<ActivityXossDeviceHomeBinding>() {

    /**
     * Set before the address is checked, so even a null address blocks any later guide attempt for
     * this activity instance.
     */
    var isGuideShown = false
    override fun initView(binding: ActivityXossDeviceHomeBinding) {
        // A missing extra becomes an empty string, which matches neither case, so no fragment is
        // added.
        val model = intent.getStringExtra("EXTRA_BIKE_COMPUTER_GENERATION") ?: ""

        val fragment: Fragment? = when (model) {
            "IS_FG" -> {
                XossDeviceHomeFGFragment()
            }

            "IS_SG" -> {
                XossDeviceHomeSGFragment()
            }

            else -> null
        }

        // The whole extras bundle, including the generation and address keys, is handed to the
        // fragment.
        intent.extras?.let { fragment?.arguments = it }

        fragment?.let {
            val fm: FragmentManager = supportFragmentManager
            // If the fragment is not added and doesn't exist in the manager
            if (!fragment.isAdded && fm.findFragmentByTag(model) == null) {
                fm.beginTransaction()
                    .add(R.id.fragment_container, fragment, model)
                    .commit()
            }
        }
    }

    private fun showGuideIfFirstTimeConnect(address: String?) {
        xossCoroutineScope.launch(Dispatchers.Main) {
            if (!isGuideShown) {
                isGuideShown = true
                address?.let {
                    val isFirstTimeConnect =
                        SharedManager.getInstance().isThisDeviceFirstConnect(address)
                    if (isFirstTimeConnect)

                        // This try is the only statement guarded by the first-connect check; on
                        // any exception the stored flag stays set.
                        try {

                            GuideHelper.showFGDeviceHomeGuide(
                                this@XossDeviceHomeActivity,
                                findViewById(R.id.ll_storage),
                                object : GuideBuilder.OnVisibilityChangedListener {
                                    override fun onShown() {
                                    }

                                    // Only dismissal clears the stored first-connect flag for this
                                    // address, then posts the storage message.
                                    override fun onDismiss() {
                                        SharedManager.getInstance()
                                            .setThisDeviceFirstConnect(address, false)
                                        sendMessage(R.id.msg_go_to_storage_fg)
                                    }
                                }
                            )
                        } catch (e: Exception) {

                        }
                }
            }

        }
    }

    override fun getLayoutId(): Int = layout

    override fun registerMessageEvent(): Boolean = true

    /**
     * Returns true only for the two ids handled here; any other id yields false.
     */
    override fun onMessage(msgId: Int, arg1: Int, arg2: Int, obj: Any?, data: Bundle?): Boolean {
        when (msgId) {
            R.id.msg_close_device_home -> {

                finish()
                return true
            }

            R.id.msg_show_guide_fg -> {
                val address = intent.extras?.getString("EXTRA_DEVICE_ADDRESS")
                showGuideIfFirstTimeConnect(address)
                return true
            }

        }
        return false
    }

}

/*
 * Hosts the heart-rate profile settings fragment and sends the edited profile to the sensor. The
 * fragment talks back through onMessage: it shows or hides the save button and the unsaved dot,
 * and it hands over the file and settings to write. Pressing save while the dot shows turns the
 * settings into JSON, writes them to that file and passes the file to the device view model. Two
 * connection watchers close the screen when a device disconnects.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProSettingBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.XossHRX2ProSettingFragment
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.fg.setting.XossDeviceFGSettingEntryActivity
import co.qualano.sprint.utils.GsonUtils
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings
import java.io.File
import logging.Logger

class XossHeartrateX2ProSettingActivity(@LayoutRes private val layoutId: Int = R.layout.activity_xoss_heartrate_x2_pro_setting)
    : BaseDBActivity<ActivityXossHeartrateX2ProSettingBinding>() {

    val tag = "hruserprofile_setting"
    private var address: String? = null
    val deviceViewModel by lazy {
        // The scope key includes the address, so every device gets its own view model; address
        // must be set before the first access.
        createViewModelFromScope("XossFGDeviceScope$address",
            XossHeartrateX2ProViewModel::class.java)
    }

    private var setting: HRUserProfileSettings? = null
    private var settingFile: File? = null

    override fun initView(binding: ActivityXossHeartrateX2ProSettingBinding) {
        setupActionBar(true)
        setTitle(getString(R.string.device_common_profile_personal))
        // Must run before the first use of deviceViewModel below, or the lazy scope key would be
        // built from a null address.
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")
        val type = activity?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        val name = activity?.intent?.getStringExtra("EXTRA_DEVICE_NAME")
        // The view model is set up only when address, name and type are all present, and only if
        // it has not already been set up.
        if (address != null && type != null && name != null) {
            if (!deviceViewModel.isInitAll) {
                deviceViewModel.init(address!!, name, type)
            }
        }
        binding.run {
            flSave.apply {
                setOnClickListener {
                    // The dot marks unsaved changes, so a tap without it does nothing.
                    if (binding.viewDot?.visibility == View.VISIBLE) {
                        sendFile()
                    }
                }
            }
        }
        // Watches the address held by XossDeviceFGSettingEntryActivity, which may differ from this
        // screen's own address, and closes the screen when that device drops.
        lifecycle.addObserver(
            XossDeviceConnectionWatcher(XossDeviceFGSettingEntryActivity.deviceAddress, object :
                XossDeviceConnectionWatcher.ConnectionListener {
                override fun onConnecting() {
                }

                override fun onConnected() {
                }

                override fun onDisconnected() {
                    runOnUiThread {
                        finish()
                    }
                }
            })
        )
        lifecycle.addObserver(
            XossDeviceConnectionWatcher(address, object :
                XossDeviceConnectionWatcher.ConnectionListener {
                override fun onConnecting() {

                }

                override fun onConnected() {

                }

                // Also dismisses any loading dialog that sendFile left open.
                override fun onDisconnected() {
                    runOnUiThread {
                        dismissLoadingDialog()
                        finish()
                    }
                }
            })
        )
        val fragment = XossHRX2ProSettingFragment()
        // The fragment gets the same extras this activity was started with.
        intent.extras?.apply {
            fragment.arguments = this
        }
        // Skips the add when a fragment with this tag already exists, for example after the
        // activity is recreated, so no second copy is stacked.
        if (!fragment.isAdded && supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .commit()
        }
    }

    private fun sendFile() {
        // Sends nothing unless a msg_show_save_dot message has first supplied both the settings
        // and the target file.
        setting?.also {
            val sendStr = GsonUtils.getInstance().gson?.toJson(it)
            // Gson can serialise to the text "null", so that text is rejected along with empty or
            // blank output.
            if (sendStr != null && sendStr.isNotEmpty() && sendStr.isNotBlank() && sendStr != "null") {
                Logger.d("sendStr", sendStr)
                settingFile?.let { file ->
                    file.writeText(sendStr)
                    showLoadingDialog(R.string.loading, true)
                    deviceViewModel.sendHrSettingFile(file)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun registerMessageEvent() = true
    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, data: Bundle?): Boolean {
        when (what) {
            R.id.msg_change_title -> {
                // If obj is not a String, the cast fails and the title stays as it was; this case
                // returns false either way.
                try {
                    setTitle(obj as String)
                } catch (e: Exception) {
                }
            }
            R.id.msg_show_save -> {
                binding?.flSave?.visibility = View.VISIBLE
                return true
            }
            R.id.msg_dismiss_save -> {
                binding?.flSave?.visibility = View.GONE
                return true
            }
            R.id.msg_show_save_dot -> {
                binding?.viewDot?.visibility = View.VISIBLE
                (obj as? Pair<File, HRUserProfileSettings>)?.apply {
                    setting = second
                    settingFile = first
                }
                return true
            }
            R.id.msg_dissmiss_save_dot -> {
                binding?.viewDot?.visibility = View.GONE
                return true
            }
        }
        return false
    }
}

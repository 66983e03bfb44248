/*
 * Hosts the settings screen for one device, linking the launch intent to two view models and
 * pushing an edited settings file to the device. initView puts the intent extras on the entry view
 * model, initializes the device view model from a scope keyed by the address, and closes the
 * screen on disconnect. Messages fill in setting and settingFile and show or hide the save button
 * and its dot. sendFile writes the serialized settings into the file and hands the file to the
 * device view model.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossDeviceFgsettingEntryBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.XossDeviceFGSettingEntryViewModel

import im.evrolio.lib.devices.sprint.entity.SprintSettings
import im.evrolio.lib.devices.sprint.entity.SprintSettingsHelper

import java.io.File

class XossDeviceFGSettingEntryActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_xoss_device_fgsetting_entry
) : BaseDBActivity<ActivityXossDeviceFgsettingEntryBinding>() {

    val viewModel by viewModelWithScope<XossDeviceFGSettingEntryViewModel>(XossDeviceFGSettingEntryViewModelScopeName)

    /**
     * Lazy, so the scope name is built on first read; initView sets viewModel.address first, else
     * the name would end in "null".
     */
    val deviceViewModel by lazy {
        createViewModelFromScope(
            XossDeviceFGSettingScopeName + viewModel.address,
            XossFGDeviceViewModel::class.java
        )
    }

    override fun initView(binding: ActivityXossDeviceFgsettingEntryBinding) {
        setupActionBar(true)
        // 获取启动参数
        val address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")
        // The default of 28 applies when the extra is missing, but the safe calls on activity
        // still make the value nullable.
        var deviceType = this.activity?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        val deviceName = this.activity?.intent?.getStringExtra("EXTRA_DEVICE_NAME")
        viewModel.address = address
        viewModel.deviceType = deviceType
        viewModel.deviceName = deviceName
        // The device view model is initialized only when address, type and name are all present.
        if (null != address && null != deviceType && null != deviceName) {
            deviceViewModel.init(address, deviceName, deviceType!!)
        }
        binding.flSave.setOnClickListener {
            // A tap does nothing unless the dot is visible, which only msg_show_save_dot makes it.
            if (binding.viewDot != null && binding.viewDot?.visibility == View.VISIBLE) {
                sendFile()
            }
        }

        // Watches the device of the intent's address.
        lifecycle.addObserver(
            XossDeviceConnectionWatcher(address, object : XossDeviceConnectionWatcher.ConnectionListener{
                override fun onConnected() {
                }

                override fun onConnecting() {
                }

                override fun onDisconnected() {
                    // Posting finish through runOnUiThread runs it on the main thread, whatever
                    // thread calls onDisconnected.
                    runOnUiThread {
                        finish()
                    }
                }
            })
        )
    }

    /**
     * Both stay null until a message brings a Pair, so sendFile does nothing before then.
     */
    private var setting: SprintSettings? = null
    private var settingFile: File? = null

    private fun sendFile() {
        setting?.let {
            var content = SprintSettingsHelper.toString(it)
            // Empty, blank or literal "null" text is never written, so the file and device keep
            // their last settings.
            if (!(null == content || content.isEmpty() || content.isBlank() || content == "null")) {
                //保存
                settingFile?.let { file ->
                    file.writeText(content)
                    showLoadingDialog(R.string.loading, true)
                    deviceViewModel.sendCommonSettingFile(file)
                    //进行保存
                }
            }
        }
    }

    private fun sendSaveFileMsg() {
        sendMessage(R.id.msg_save_setting_file, null)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }


    /**
     * Returns true only for the four save and dot cases; the title and save-file cases fall
     * through to false.
     */
    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, bundle: Bundle?): Boolean {
        when (what) {
            R.id.msg_change_title -> {
                try {
                    title = obj as String
                } catch (e: Exception) {
                    // 非字符串标题忽略
                }
            }
            R.id.msg_save_setting_file -> {
                //拿到了 settings 和设置文件
                if (null != obj && obj is Pair<*, *>) {
                    // The Pair must be (File, SprintSettings); other element types throw
                    // ClassCastException here.
                    setting = obj.second as SprintSettings?
                    settingFile = obj.first as File?
                    sendFile()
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
                // Stores the pair without sending, so a later Save tap sends it.
                if (null != obj && obj is Pair<*, *>) {
                    setting = obj.second as SprintSettings?
                    settingFile = obj.first as File?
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

    override fun registerMessageEvent(): Boolean {
        return true
    }
    /**
     * Consumes every menu item by returning true, though only home acts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    companion object {

        const val XossDeviceFGSettingEntryViewModelScopeName = "XossDeviceFGSettingEntryViewModelScopeName"

        /**
         * The address is appended to this prefix to find the device view model's scope.
         */
        const val XossDeviceFGSettingScopeName = "XossDeviceFGSettingScopeName"

        var deviceAddress = ""


        const val RESET_DEVICE_FLAG = "RESET_DEVICE_FLAG"
    }
}

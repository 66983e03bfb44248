/*
 * Hosts the device-setting screen for one device and lets the fragments inside it drive the save
 * button and the title through app messages. initView copies the device address, type and name
 * from the launching intent into a view model that is shared under a named scope. Message handlers
 * show or hide the save button and its dot marker. The save button only sends the save message
 * while the dot is visible. A connection watcher tied to the lifecycle closes the screen when the
 * device disconnects.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossDeviceSgsettingEntryBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher

/**
 * The layout can be swapped through the constructor parameter, and getLayoutId returns it to the
 * base class.
 */
class XossDeviceSGSettingEntryActivity(private val layoutId: Int = R.layout.activity_xoss_device_sgsetting_entry) : BaseDBActivity<ActivityXossDeviceSgsettingEntryBinding>() {


    companion object {
        /**
         * Key that viewModelWithScope uses, so any component asking with the same name gets this
         * same view model instance.
         */
        const val XossDeviceSGSettingEntryViewModelScopeName = "XossDeviceSGSettingEntryViewModelScopeName"
        const val RESET_DEVICE_FLAG = "RESET_DEVICE_FLAG"
    }

    /**
     * Resolved lazily on first access, so the extras in initView are its first values.
     */
    val viewModel: XossDeviceSGSettingEntryViewModel by viewModelWithScope(XossDeviceSGSettingEntryViewModelScopeName)

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(binding: ActivityXossDeviceSgsettingEntryBinding) {
        setupActionBar(true)

        val deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")
        // The device type falls back to 28 when the extra is absent, and is null when activity is
        // null.
        val deviceType = activity?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        val deviceName = activity?.intent?.getStringExtra("EXTRA_DEVICE_NAME")
        viewModel.address = deviceAddress
        viewModel.deviceType = deviceType
        viewModel.deviceName = deviceName

        binding.flSave.setOnClickListener {
            // The dot acts as the unsaved-changes flag: a click while it is hidden does nothing.
            if (binding.viewDot?.isVisible == true){
                sendSaveFileMsg()
            }
        }

        lifecycle.addObserver(XossDeviceConnectionWatcher(deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnecting() {
            }

            override fun onConnected() {
            }

            // The callback may arrive off the main thread, so finish is posted to the UI thread.
            override fun onDisconnected() {
                runOnUiThread { finish() }
            }
        }))
    }

    /**
     * Returning true opts this activity into receiving onMessage calls.
     */
    override fun registerMessageEvent(): Boolean {
        return true
    }

    private fun sendSaveFileMsg() {
        sendMessage(R.id.msg_save_setting_file, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so no menu selection is passed on to other handlers.
        return true
    }

    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, replyTo: Bundle?): Boolean {
        when (what) {
            R.id.msg_change_title -> {
                try {
                    // A non-String obj throws ClassCastException, which is swallowed and leaves
                    // the title unchanged; this branch then falls through to return false.
                    title = obj as String
                } catch (e: Exception) {
                }
            }
            R.id.msg_show_save -> {
                binding?.flSave?.isVisible = true
                return true
            }
            R.id.msg_show_save_dot->{
                binding?.viewDot?.isVisible = true
                return true
            }
            R.id.msg_dissmiss_save_dot->{
                binding?.viewDot?.isVisible = false
                return true
            }
            R.id.msg_dismiss_save->{
                binding?.flSave?.isVisible = false
                return true
            }
        }
        // Any unlisted message id is reported as not handled.
        return false
    }
}

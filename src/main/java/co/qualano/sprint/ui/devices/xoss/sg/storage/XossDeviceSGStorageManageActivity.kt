/*
 * Activity for one device's storage management. The device's address, name and type come from
 * intent extras. It initializes a scoped device view model, shows that model's tips as snackbars,
 * and closes itself when the device disconnects. Title updates arrive as messages through
 * onMessage.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage

import android.os.Bundle

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossDeviceSgstorageManageBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel

/**
 * 存储管理页面
 */
class XossDeviceSGStorageManageActivity(
    private val layoutId: Int = R.layout.activity_xoss_device_sgstorage_manage
) : BaseDBActivity<ActivityXossDeviceSgstorageManageBinding>() {

    override fun getLayoutId(): Int = layoutId

    companion object {
        const val RESULT_RE_SYNC = "RESULT_RE_SYNC"
        const val SCOPE_STORAGE_MANAGE = "SCOPE_STORAGE_MANAGE"
    }

    /**
     * Created through viewModelWithScope with SCOPE_STORAGE_MANAGE as its scope key.
     */
    private val xossSGStorageManagerViewModel: XossSGDeviceViewModel by viewModelWithScope(
        SCOPE_STORAGE_MANAGE
    )

    override fun initView(binding: ActivityXossDeviceSgstorageManageBinding) {
        setupActionBar(true, true)
        // Missing extras fall back to device type 16 and an empty name and address. The view model
        // is initialized with these values before the tips observer is attached.
        val deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 16)
        val deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        val deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""
        xossSGStorageManagerViewModel.init(deviceAddress, deviceName, deviceType)
        xossSGStorageManagerViewModel.tipsMutableLiveData.observe(this) {
            snack(it.msg, it.isSuccess)
        }
        // The watcher is added to this activity's lifecycle. Connecting and connected events do
        // nothing, and on disconnect the activity finishes on the UI thread.
        lifecycle.addObserver(XossDeviceConnectionWatcher(deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnecting() {}

            override fun onConnected() {}

            override fun onDisconnected() {
                runOnUiThread { finish() }
            }
        }))
    }

    /**
     * Only msg_change_title is handled, and its obj becomes the title. If obj is not a String, the
     * cast exception is caught and ignored, but the message is still reported as handled.
     */
    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?, bundle: Bundle?): Boolean {
        var handled = false
        when (what) {
            R.id.msg_change_title -> {
                handled = true
                try {
                    title = obj as String
                } catch (e: Exception) {
                }
            }
        }
        return handled
    }

    /**
     * Returning true registers this activity for the message events that onMessage receives.
     */
    override fun registerMessageEvent(): Boolean {
        return true
    }
}

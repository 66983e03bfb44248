/*
 * Hosts a device's storage-management screen. It passes the device's identity from the launching
 * intent to the view model and shows the model's tips as snackbars. It closes itself when the
 * device disconnects. It also handles a title-change message.
 */
package co.qualano.sprint.ui.devices.xoss.fg.storage

import android.os.Bundle

import androidx.annotation.LayoutRes

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossDeviceFgstorageManageBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel

class XossDeviceFGStorageManageActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_xoss_device_fgstorage_manage
) : BaseDBActivity<ActivityXossDeviceFgstorageManageBinding>() {

    /**
     * Looked up under the SCOPE_STORAGE_MANAGE key defined in the companion object.
     */
    private val viewModel: XossFGDeviceViewModel by viewModelWithScope(SCOPE_STORAGE_MANAGE)

    override fun initView(binding: ActivityXossDeviceFgstorageManageBinding) {
        setupActionBar(true, true)
        // Missing extras fall back to type 16 and empty strings, so init always receives non-null
        // values.
        val deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 16)
        val deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME")?:""
        val address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")?:""
        viewModel.init(address, deviceName, deviceType)
        viewModel.tipsMutableLiveData.observe(this) {
            snack(it.msg, it.isSuccess)
        }
        // The watcher follows this activity's lifecycle. Only a disconnect acts, and finish goes
        // through runOnUiThread so it runs on the main thread whichever thread reports the event.
        lifecycle.addObserver(XossDeviceConnectionWatcher(address, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnected() {
            }

            override fun onConnecting() {
            }

            override fun onDisconnected() {
                runOnUiThread {
                    finish()
                }
            }

        }))
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onMessage(
        what: Int,
        arg1: Int,
        arg2: Int,
        obj: Any?,
        data: Bundle?
    ): Boolean {
        when(what) {
            R.id.msg_change_title -> {
                // A non-String payload fails the cast and is ignored, but the message still counts
                // as handled.
                try {
                    title = obj as String
                } catch (e: Exception) { }
                return true
            }
        }
        return false
    }

    override fun registerMessageEvent(): Boolean {
        return true
    }

    companion object {

        const val RESULT_RE_SYNC = "RESULT_RE_SYNC"
        const val SCOPE_STORAGE_MANAGE = "SCOPE_STORAGE_MANAGE"
    }

}

/*
 * Opens the workout storage screen for a heart-rate sensor. It sets up a view model under the
 * fixed SCOPE_STORAGE_MANAGE scope, with the device address, name and type from the intent. It
 * then shows the view model's tips as snackbars and adds the workouts manager fragment. The screen
 * closes when that device disconnects.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXossHeartrateX2ProStorageBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.XossHRX2ProWorkoutsManagerFragment
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher

class XossHeartrateX2ProStorageActivity(@LayoutRes private val layoutId: Int = R.layout.activity_xoss_heartrate_x2_pro_storage)
    : BaseDBActivity<ActivityXossHeartrateX2ProStorageBinding>() {
    val tag = "x2pro_storage_fragment"

    companion object {
        const val SCOPE_STORAGE_MANAGE: String = "SCOPE_STORAGE_MANAGE"
        const val RESULT_RE_SYNC: String = "RESULT_RE_SYNC"
    }

    /**
     * The scope key is fixed and does not depend on the address.
     */
    private val viewModel by viewModelWithScope<XossHeartrateX2ProViewModel>(SCOPE_STORAGE_MANAGE)
    override fun initView(binding: ActivityXossHeartrateX2ProStorageBinding) {
        setupActionBar(true, true)
        setTitle(getString(R.string.st_manage_storage))
        // The type defaults to 16 here, while the settings screen uses 28.
        val type = intent.getIntExtra(
            "EXTRA_DEVICE_TYPE",
            16)
        // A missing name or address becomes an empty string, and init is still called.
        val name = intent.getStringExtra("EXTRA_DEVICE_NAME") ?: ""
        val address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS") ?: ""
        viewModel.init(address, name, type)
        // Each tip is shown as a snackbar, styled by its success flag.
        viewModel.tipsMutableLiveData.observe(this, Observer {
            snack(it.msg, it.isSuccess)
        })
        lifecycle.addObserver(
            XossDeviceConnectionWatcher(address, object :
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
            }
            )
        )
        val fragment = XossHRX2ProWorkoutsManagerFragment()
        intent.extras?.apply {
            fragment.arguments = this
        }
        // The fragment is added only when none with this tag exists yet, so recreation does not
        // add a duplicate.
        if (!fragment.isAdded && supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .commit()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}

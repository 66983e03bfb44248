/*
 * Hosts ExportDeviceLogFragment: it reads the device address, type, name and log path from the
 * launching intent, initializes the device view model, and adds the fragment only if none exists
 * yet.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.log

import androidx.annotation.LayoutRes

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityExportDeviceLogBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel

class ExportDeviceLogActivity(@LayoutRes private val layoutId: Int = R.layout.activity_export_device_log) :
    BaseDBActivity<ActivityExportDeviceLogBinding>() {

    override fun getLayoutId(): Int = layoutId

    companion object {
        val TAG = "export_log"

        val EXTRA_LOG_PATH = "logPath"
    }

    /**
     * Requested with the same TAG key as the fragment's view model.
     */
    val viewModel: XossSGDeviceViewModel by viewModelWithScope(TAG)

    override fun initView(binding: ActivityExportDeviceLogBinding) {
        setupActionBar(true)

        val address = intent?.getStringExtra("EXTRA_DEVICE_ADDRESS")
        // Defaults to 28 when the extra is absent, so model is null only when there is no intent.
        val model = intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)
        val name = intent?.getStringExtra("EXTRA_DEVICE_NAME")

        val logPath = intent.getStringExtra(EXTRA_LOG_PATH)

        if (address != null && model != null && name != null) {
            viewModel.init(address,  name, model)
        }

        // Looking up by TAG reuses a fragment restored after recreation, and the log path is set
        // on it again; only a newly created fragment gets added.
        val existing = supportFragmentManager.findFragmentByTag(TAG) as? ExportDeviceLogFragment
        val fragment = (existing ?: ExportDeviceLogFragment()).also {
            it.setLogPath(logPath!!)
        }

        if (existing == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, TAG)
                .commit()
        }

    }
}

/*
 * Hosts the record-settings screen by binding resources, the RecordSettingViewModel and a
 * SettingActionHandler into the data-bound layout. The close action ends the activity, and the
 * other five actions are passed straight to the view model.
 */
package co.qualano.sprint.ui.record.setting

import androidx.activity.viewModels

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRecordSettingBinding
import co.qualano.sprint.ui.base.BaseDBActivity

/**
 * The base class inflates whatever getLayoutId returns, which is this constructor value; it
 * defaults to the settings layout.
 */
class RecordSettingActivity(private val layoutId: Int = R.layout.activity_record_setting) : BaseDBActivity<ActivityRecordSettingBinding>() {

    val viewModel: RecordSettingViewModel by viewModels()

    /**
     * These are the click callbacks the layout calls through its handle variable, and the view
     * model implements the same interface.
     */
    interface SettingActionHandler {

        fun onClose()

        fun onSensorSettingClick()

        fun onAutoPauseClick()

        fun onAutoCuesClick()

        fun onKeepScreenOnClick()

        fun onShowLockScreen()
    }

    override fun initView(binding: ActivityRecordSettingBinding) {
        setupActionBar(false)
        setTitle(R.string.sport_setting)
        binding.resource = resources
        binding.model = viewModel
        // Close is handled here by finishing the activity instead of being passed on; each of the
        // five other callbacks calls the view-model method of the same name.
        binding.handle = object : SettingActionHandler {
            override fun onClose() {
                finish()
            }

            override fun onSensorSettingClick() {
                viewModel.onSensorSettingClick()
            }

            override fun onAutoPauseClick() {
                viewModel.onAutoPauseClick()
            }

            override fun onAutoCuesClick() {
                viewModel.onAutoCuesClick()
            }

            override fun onKeepScreenOnClick() {
                viewModel.onKeepScreenOnClick()
            }

            override fun onShowLockScreen() {
                viewModel.onShowLockScreen()
            }


        }

    }

    override fun getLayoutId(): Int {
        return layoutId
    }


}

/*
 * Shows the user's power zones, computed as seven zones from their FTP, and lets them edit the FTP
 * in a number picker dialog. initView fills the view model's live zone data from the current ftp.
 * Each pick recomputes the zones from the existing data, writes the new FTP into the shared user
 * profile and notifies AccountManager. Tapping the tabs toggles the binding's percentMode flag.
 */
package co.qualano.sprint.ui.account.athlete.pw

import androidx.activity.viewModels

import helper.ActivityHelper

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityPowerZoneBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.utils.ui.ContextUtil
import co.qualano.sprint.viewmodel.impls.PowerZoneViewModel
import co.qualano.sprint.widget.NumberUnitPickerDialog

import com.lorvodex.lib.chart.beans.PowerZoneData

class PowerZoneActivity(
    private val layoutId: Int = R.layout.activity_power_zone
) : BaseDBActivity<ActivityPowerZoneBinding>() {

    override fun getLayoutId(): Int = layoutId

    val model by viewModels<PowerZoneViewModel>()

    override fun initView(binding: ActivityPowerZoneBinding) {
        setupActionBar(true, true)
        setTitle(R.string.st_pw_zones)
        // percentMode is set here before any tab tap can run, so the later !! always finds a
        // value.
        binding.percentMode = false
        binding.viewModel = model
        binding.ivEdit.setOnClickListener {
            showPwPicker()
        }
        binding.llTabs.setOnClickListener {
            binding.percentMode = !binding.percentMode!!
        }

        // For example, a stored FTP of "0" yields 120f, so the zones are calculated from "120".
        model.liveZoneData.value = PowerZoneData(7).calculate(
            AccountManager.getInstance().userId, null, ftp.toInt().toString()
        )
    }

    private fun showPwPicker() {
        // The dialog is skipped silently when the context is gone or no user is logged in.
        if (!ContextUtil.isContextExisted(this) || !AccountManager.getInstance().isLogged) {
            return
        }
        ActivityHelper.prepareForDialog(activity)
        powerNumberPicker.maxNumber = 512f
        powerNumberPicker.miniNumber = 0f
        powerNumberPicker.defaultValue = ftp
        val unit =
            if (AccountManager.getInstance().userProfile.measurement_pref == "f") "W" else "w"
        powerNumberPicker.setUpUnitwithRange(unit, null, 0, false)
        powerNumberPicker.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(num: Float, sNum: Float) {
                // If liveZoneData is null, the safe call leaves it null and nothing is
                // recalculated.
                model.liveZoneData.value =
                    model.liveZoneData.value?.calculate(
                        AccountManager.getInstance().userId, null, num.toInt().toString()
                    )
                val profile = AccountManager.getInstance().userProfile
                // The pick is truncated before it is stored, so 250.7 becomes "250".
                profile.ftp = num.toInt().toString()
                AccountManager.getInstance().notifyChanged(true)
            }

            override fun onDialogDismiss() {}
        })

        powerNumberPicker.show()
    }

    /**
     * One dialog instance is created on first use and reconfigured on every showPwPicker call.
     */
    private val powerNumberPicker: NumberUnitPickerDialog by lazy {
        NumberUnitPickerDialog(context)
    }

    // An FTP of "0" means unset; fall back to 120 W
    val ftp: Float
        get() {
            val ftp: Float = if ("0" == AccountManager.getInstance().userProfile.ftp) {
                120F
            } else {
                AccountManager.getInstance().userProfile.ftp.toFloat()
            }
            return ftp
        }
}

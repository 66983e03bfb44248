/*
 * Shows the user's heart rate zones, computed from the stored maximum heart rate, and lets a
 * logged-in user change that maximum in a number picker. initView fills the view model's zone data
 * once from getHr(). A pick recalculates the zones, writes the new maximum into the account
 * profile and notifies account listeners, so later getHr() calls return the new value.
 */
package co.qualano.sprint.ui.account.athlete.hr

import androidx.activity.viewModels

import helper.ActivityHelper

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityHeartRateZoneBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.utils.ui.ContextUtil
import co.qualano.sprint.viewmodel.impls.HeartRateZoneViewModel
import co.qualano.sprint.widget.NumberUnitPickerDialog

import com.lorvodex.lib.chart.beans.HeartRateZoneData

class HeartRateZoneActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_heart_rate_zone,
) : BaseDBActivity<ActivityHeartRateZoneBinding>() {
    private val model: HeartRateZoneViewModel by viewModels()

    override fun getLayoutId(): Int = layoutId

    override fun initView(binding: ActivityHeartRateZoneBinding) {
        setupActionBar(true, true)
        setTitle(R.string.st_hr_zones)
        // percentMode must be set before the tab listener can run, because the toggle below reads
        // it with !!.
        binding.percentMode = false;
        binding.viewModel = model
        binding.ivEdit.setOnClickListener { showHRPicker() }
        binding.llTabs.setOnClickListener {
            binding.percentMode = !binding.percentMode!!
        }
        // The maximum is passed as an integer string, so 185.7 becomes "185".
        model.liveZoneData.value = HeartRateZoneData(5).calculate(
            AccountManager.getInstance().userId,
            null,
            getHr().toInt().toString()
        )
    }

    private val heartRateNumberPicker: NumberUnitPickerDialog by lazy {
        // The dialog is built on first use and then reused, so each opening sets the range,
        // default value and listener again on the same dialog.
        NumberUnitPickerDialog(context)
    }

    private fun showHRPicker() {
        // Nothing opens if the activity is gone or no user is logged in, because a pick writes
        // into the user's profile.
        if (!ContextUtil.isContextExisted(this) || !AccountManager.getInstance().isLogged) return
        ActivityHelper.hideKeyboard(activity)
        heartRateNumberPicker.apply {
            setMaxNumber(256f)
            setMiniNumber(100f)
            setDefaultValue(getHr())
            // For the "f" measurement preference, the label differs only in letter case.
            var unit = "bpm"
            if (AccountManager.getInstance().userProfile
                    .measurement_pref == "f"
            ) {
                unit = "BPM"
            }
            setUpUnitwithRange(unit, null, 0, false)
            setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
                override fun onDialogDismiss() {}
                override fun onNumberPick(number: Float, right: Float) {
                    val lv = model.liveZoneData
                    // If no zone data is held, calculate is not called and the value stays null.
                    lv.value = lv.value?.calculate(
                        AccountManager.getInstance().userId,
                        null,
                        number.toInt().toString()
                    )
                    AccountManager.getInstance().userProfile.maxHeartRate =
                        number.toInt().toString()
                    AccountManager.getInstance().notifyChanged(true)
                }
            })
            show()
        }
    }

    fun getHr(): Float {
        val user = AccountManager.getInstance().userProfile
        // A null value or the string "0" or "0.0" counts as unset and falls back to 200.
        if (user.maxHeartRate != null && user.maxHeartRate.toString() != "0" && user.maxHeartRate.toString() != "0.0") {
            return user.maxHeartRate!!.toFloat()
        }
        return 200f
    }

}

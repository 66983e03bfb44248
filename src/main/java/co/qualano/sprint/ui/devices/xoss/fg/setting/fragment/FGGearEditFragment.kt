/*
 * Lets the user edit a gear profile's name, wheel circumference and weight, then check it and save
 * it. initView copies the unit type, the gear and the edit state from the entry view model into
 * the data binding. It also wires an action handler whose callbacks open a name dialog, a weight
 * picker or a wheel-size activity. Each of these writes into binding.gear through applyChange,
 * which sets the gear on the binding again so the layout shows the new values. Weights are kept as
 * tenths in both metric and imperial form, and saving passes the gear to the gear view model only
 * in edit state before navigating back.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

import helper.ActivityHelper

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentFgGearEditBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.FGGearProfileSettingViewModel
import co.qualano.sprint.ui.devices.xoss.fg.setting.viewmodel.XossDeviceFGSettingEntryViewModel
import co.qualano.sprint.ui.tool.wheel.WheelLengthSettingActivity
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.NumberUnitPickerDialog

import app.units.WeightConverter

import im.evrolio.lib.devices.sprint.entity.SprintWeightVal

import java.text.DecimalFormat

class FGGearEditFragment :
    BaseDBFragment<FragmentFgGearEditBinding>(R.layout.fragment_fg_gear_edit) {
    companion object{
        /**
         * Scope name under which gearViewModel is obtained; being a public const, other code can
         * ask for the same scope.
         */
        const val GEAR_VIEWMODEL_SCOPE_NAME = "GEAR_VIEWMODEL_SCOPE_NAME"
    }
    private val entryViewModel by viewModelWithScope<XossDeviceFGSettingEntryViewModel>("XossDeviceFGSettingEntryViewModelScopeName")
    val gearViewModel by viewModelWithScope<FGGearProfileSettingViewModel>(GEAR_VIEWMODEL_SCOPE_NAME)
    private lateinit var startActivitylaunch: ActivityResultLauncher<Intent>
    private var weightPickerDialog: NumberUnitPickerDialog? = null
    /**
     * 0 when the unit type is "m" and 1 when it is "f"; passed to weight.getValue to choose which
     * stored tenths value is read. Any other unit type leaves it at 0.
     */
    internal var settingUnit = 0


    /**
     * Runs applyFun with the binding as receiver, then sets the same gear again so the bound views
     * refresh. Does nothing when binding is null.
     */
    fun applyChange(applyFun: (FragmentFgGearEditBinding.()->Unit)) {
        binding?.run {
            applyFun()
            setGear(gear)
        }
    }

    fun showWeightPicker(unit: WeightConverter) {
        ActivityHelper.hideKeyboard(activity)

        // The dialog is built once and reused, but its range, default value and listener are set
        // again on every call.
        if (weightPickerDialog == null) {
            weightPickerDialog = NumberUnitPickerDialog(context)
        }

        when (binding?.unitType) {
            "f" -> {
                weightPickerDialog?.apply {
                    setMaxNumber(80F)
                    setMiniNumber(1F)
                    // A zero or unparseable value, as for a new gear whose weight text is "0",
                    // opens the picker at 15 lbs instead.
                    val defaultValue = if (unit.imperialValue.toFloatOrNull() == 0f || unit.imperialValue.toFloatOrNull() == null)
                        15F
                    else
                        unit.imperialValue.toFloat()

                    setDefaultValue(defaultValue)
                    setUpUnitwithRange(".", "lbs", 10, false)
                }
            }

            "m" -> {
                weightPickerDialog?.apply {
                    setMaxNumber(50F)
                    setMiniNumber(1F)
                    val defaultValue = if (unit.metricValue.toFloatOrNull() == 0f || unit.metricValue.toFloatOrNull() == null)
                        10F
                    else
                        unit.metricValue.toFloat()
                    setDefaultValue(defaultValue)


                    setUpUnitwithRange(".", "kg", 10, false)
                }
            }
        }

        weightPickerDialog?.setNumberPickListener(object :
            NumberUnitPickerDialog.NumberPickListener {
            override fun onNumberPick(number: Float, decimal: Float) {
                // The picker returns whole and tenth parts separately, e.g. number 12 and decimal
                // 5 give 12.5.
                val pickedWeight = decimal/10F+number
                unit.setValueAndUnit((pickedWeight).toString(), binding?.unitType)

                // Weights are stored in tenths; skip the update when nothing changed
                if (binding?.unitType == "f"){
                    // Both forms are stored as truncated tenths, e.g. a pick of 33.1 lbs gives
                    // imperialTenths "331" and metricTenths from the converter's metric value.
                    val metricTenths = (unit.metricValue.toDouble()*10).toInt().toString()
                    val imperialTenths = (pickedWeight*10F).toInt().toString()

                    // Compares the stored tenths for settingUnit with the converter's new value in
                    // tenths. When they match, it returns without rebinding. The !! throws if the
                    // gear or its weight is null.
                    if (binding?.gear?.weight?.getValue(settingUnit, false)!!.toDouble().toInt() == ((unit.imperialValue.toDouble()
                            *10)).toInt()){
                        return
                    }

                    applyChange {
                        gear?.weight = SprintWeightVal(metricTenths, imperialTenths, false, false)

                    }

                }else{
                    // Metric branch mirrors the imperial one: the picked kg becomes metricTenths,
                    // and imperialTenths comes from the converter.
                    val metricTenths = (pickedWeight*10F).toInt().toString()
                    val imperialTenths = (unit.imperialValue.toDouble()*10).toInt().toString()

                    if (binding?.gear?.weight?.getValue(settingUnit, false)!!.toDouble().toInt() == ((unit.metricValue.toDouble()
                            *10)).toInt()){
                        return
                    }
                    applyChange {
                        gear?.weight = SprintWeightVal(metricTenths, imperialTenths, false, false)

                    }
                }
            }


            override fun onDialogDismiss() {
            }

        })

        weightPickerDialog?.show()
    }

    override fun initView(binding: FragmentFgGearEditBinding) {

        binding.unitType = entryViewModel.unitType
        if (binding.unitType == "m"){
            settingUnit = 0
        }else if (binding.unitType == "f"){
            settingUnit = 1
        }

        binding.gear = entryViewModel.editGear

        binding.state = GearEditState.from(entryViewModel.gearEditState)

        binding.actionHandler = object : GearEditActionHandler {
            override fun editWheel() {
                showWheelSettingDialog()
            }

            override fun editWeight() {
                // Stored tenths are turned into display units, e.g. "125" becomes "12.5". A
                // missing weight gives "0", so the picker falls back to its unit default.
                val weightValue = binding.gear?.weight?.getValue(settingUnit, false)?.toDouble()?.let {
                    (it/10).toString() + ""
                }?: "0"
                val weightConverter = WeightConverter(weightValue, binding.unitType, DecimalFormat("0.0"))
                showWeightPicker(weightConverter)
            }

            override fun editName() {
                showEditGearNameDialog()
            }

            override fun saveGear() {
                binding.gear?.apply {
                    // The return inside apply leaves saveGear itself, so a zero wheel size or
                    // weight stops before saving or navigating.
                    if (wheelsize == 0) {
                        toast(R.string.st_input_wheel_size)
                        return
                    }
                    if ((weight?.getValue(settingUnit, false)?.toDouble() ?: 0.0) == 0.0) {
                        toast(R.string.input_bike_weight)
                        return
                    }
                    // Only in edit state is the gear handed to recordEditGear; every state then
                    // pops the back stack.
                    if (binding.state == GearEditState.STATE_EDIT) {
                        gearViewModel.recordEditGear(this)
                    }
                    findNavController().popBackStack()
                }
            }
        }
        // startActivitylaunch is lateinit, so initView must run before showWheelSettingDialog can
        // launch it.
        startActivitylaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra yields 0f. The float is scaled by 1000 and truncated, e.g. 2.096
                // becomes 2096, and is applied only when it differs from the current wheel size.
                val wheelLength = result.data?.getFloatExtra("wheelDiameterLength", 0f)
                wheelLength?.let {
                    if (binding.gear?.wheelsize != (it * 1000).toInt()) {
                        applyChange {
                            binding.gear?.wheelsize = (it * 1000).toInt()
                        }
                    }
                }
            }
        }

    }

    private fun dip2Px(dip: Float): Int {
        val density = requireContext().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dip at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (dip * density + 0.5f).toInt()
    }

    private fun showEditGearNameDialog() {
        val et = EditText(context)
        et.setPadding(dip2Px(12f), dip2Px(10f), dip2Px( 12f), dip2Px( 10f))
        binding?.gear?.name?.let {
            et.setText(it)
        }
        et.maxLines = 1
        et.isSingleLine = true
        // Caps the name at 20 characters while typing.
        et.filters = arrayOf(InputFilter.LengthFilter(20))
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.st_edit_name)
        builder.setView(et)
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            val newName = et.text.toString()
            // The gear is rebound only when the confirmed text differs from the current name.
            if (binding?.gear?.name != newName) {
                applyChange {
                    binding?.gear?.name = newName
                }
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->

        }

        builder.show()
    }

    private fun showWheelSettingDialog() {
        val arrays = arrayOf(
            getString(R.string.st_input_measure),
            getString(R.string.st_find_reference_table)
        )
        DialogUtil.adjustDialogGravityCenter(
            AlertDialogBuilder(requireContext()).setTitle(R.string.st_set_up_circumference)
                .setItems(arrays) { _, index ->
                    val wheelSettingIntent =
                        Intent(requireActivity(), WheelLengthSettingActivity::class.java)
                    // Item 0 opens manual entry seeded with the current wheel size and auto false.
                    // Item 1 only sets auto true.
                    if (index == 0) {
                        wheelSettingIntent.putExtra(
                            "size",
                            binding?.gear?.wheelsize
                        )
                        wheelSettingIntent.putExtra(
                            "auto",
                            false
                        )
                    } else {
                        wheelSettingIntent.putExtra(
                            "auto",
                            true
                        )
                    }
                    startActivitylaunch.launch(wheelSettingIntent)
                }
                .show()
        )


    }

    override fun onResume() {
        super.onResume()
        // The edit title is sent only in edit state, while the dismiss-save message is sent on
        // every resume.
        if (binding?.state == GearEditState.STATE_EDIT) {
            sendMessage(R.id.msg_change_title, getActivity()?.resources?.getString(R.string.workout_edit_title))
        }
        sendMessage(R.id.msg_dismiss_save, null)
    }

}

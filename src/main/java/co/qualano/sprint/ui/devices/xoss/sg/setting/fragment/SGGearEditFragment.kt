/*
 * Edits a single gear profile, either a new one or an existing one, and hands the result back to
 * GearProfileSettingViewModel. initView seeds the data-bound gear from two scoped view models and
 * wires the action handler. Text dialogs, a weight picker and a wheel-size activity result then
 * change the gear, and every change goes through applyChange so the bound views refresh. Weight
 * and wheel size are stored as integers scaled by 1000. The result launcher is registered in
 * initView, so it exists before the wheel dialog can launch it.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.InputFilter
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

import helper.ActivityHelper

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentGearEditBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.setting.GearProfileSettingViewModel
import co.qualano.sprint.ui.devices.xoss.sg.setting.XossDeviceSGSettingEntryViewModel
import co.qualano.sprint.ui.tool.wheel.WheelLengthSettingActivity
import co.qualano.sprint.utils.ui.AlertDialogBuilder
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.NumberUnitPickerDialog

import app.units.WeightConverter

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear

class SGGearEditFragment : BaseDBFragment<FragmentGearEditBinding>(R.layout.fragment_gear_edit) {

    /**
     * Shared through a named scope; supplies unitType, gearEditState and, when editing, the gear
     * to edit.
     */
    val entryViewModel:XossDeviceSGSettingEntryViewModel by viewModelWithScope<XossDeviceSGSettingEntryViewModel>(
        "XossDeviceSGSettingEntryViewModelScopeName"
    )

    /**
     * Owns the gear list state: new gear creation, edit and delete indexes, and the recorded add
     * or edit.
     */
    val gearViewModel: GearProfileSettingViewModel by viewModelWithScope<GearProfileSettingViewModel>(
        GEAR_VIEWMODEL_SCOPE_NAME
    )

    /**
     * Assigned only in initView; using it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var startActivitylaunch : ActivityResultLauncher<Intent>

    /**
     * Runs the mutation, then reassigns the binding's gear variable to the same object so data
     * binding rebinds views that read the gear's fields. When the view is gone and binding is
     * null, nothing runs.
     */
    fun applyChange(applyFun: (FragmentGearEditBinding) -> Unit) {
        binding?.run {
            applyFun(this)
            gear = this.gear
        }
    }

    companion object{
        const val GEAR_VIEWMODEL_SCOPE_NAME = "GEAR_VIEWMODEL_SCOPE_NAME"
    }

    /**
     * Created on first use and reused; each call to showWeightPicker resets its range, default and
     * listener.
     */
    private var weightPickerDialog: NumberUnitPickerDialog? = null

    /**
     * Range and default follow unitType: "f" gives 1 to 80 lbs, "m" gives 1 to 50 kg. Any other
     * unitType shows the dialog without setting either.
     */
    fun showWeightPicker(unit: WeightConverter) {
        ActivityHelper.hideKeyboard(activity)
        if (weightPickerDialog == null) {
            weightPickerDialog = NumberUnitPickerDialog(context)
        }
        weightPickerDialog?.run {
            // A zero weight falls back to 15 lbs; otherwise the value is rounded half-down to one
            // decimal.
            if (entryViewModel.unitType == "f") {
                setMaxNumber(80f)
                setMiniNumber(1f)
                var value = unit.getValue("f")
                if (value == 0.0) {
                    value = 15.0
                } else {
                    value = unit.getValueHalfDown("f", 1).toDouble()
                }

                setDefaultValue(value.toFloat())
                setUpUnitwithRange(".", "lbs", 10, false)
            } else if (entryViewModel.unitType == "m") {
                setMaxNumber(50f)
                setMiniNumber(1f)
                var value = unit.getValue("m")
                if (value == 0.0) {
                    value = 10.0
                } else {
                    // Unlike the lbs branch, the kg value is used without rounding.
                    value = unit.getValue("m")
                }
                setDefaultValue(value.toFloat())
                setUpUnitwithRange(".", "kg", 10, false)
            }
            setNumberPickListener(object : NumberUnitPickerDialog.NumberPickListener {
                override fun onDialogDismiss() {
                }

                override fun onNumberPick(numberInt: Float, numberFraction: Float) {
                    // The picker's fraction column holds tenths, so 72 and 5 give 72.5.
                    var weight = numberInt + numberFraction / 10
                    unit.setWeightValue("" + weight, entryViewModel.unitType, 3)

                    // The weight is converted to metric inside the converter and then scaled by
                    // 1000 and truncated, so 72.5 becomes 72500.
                    var metricWeight = unit.metricValue
                    var conversion =  (metricWeight.toDouble() * 1000).toInt()

                    // An unchanged weight returns early, which skips a needless rebind.
                    if (binding?.gear?.weight == conversion){
                        return
                    }

                    applyChange {
                        it.gear?.weight = conversion
                    }
                }

            })
            show()
        }

    }

    /**
     * The gear stays unset when gearEditState matches neither the add state nor the edit state.
     */
    override fun initView(binding: FragmentGearEditBinding) {
        // gear
        if (entryViewModel.gearEditState == GearEditState.STATE_ADD.type) {
            binding.gear = gearViewModel.createNewGear()
        } else if (entryViewModel.gearEditState==GearEditState.STATE_EDIT.type) {
            binding.gear = entryViewModel.editGear
        }
        // unit type
        binding.unitType = entryViewModel.unitType
        // gear edit state
        binding.state = GearEditState.from(entryViewModel.gearEditState)
        // only one
        binding.isOnlyOne = gearViewModel.isOnlyOne
        binding.actionHandler = object : GearEditActionHandler {

            override fun editUsing() {
                // Throws if activated is null; otherwise the flag is toggled.
                val result = binding.gear?.activated!!
                applyChange{
                    it.gear?.activated = !result
                }
            }

            override fun editBrand() {
                showEditBrandNameDialog()
            }

            override fun editName() {
                showEditGearNameDialog()
            }

            override fun editManufacturer() {
                showEditManufacturer()
            }

            override fun editModel() {
                showEditModelDialog()
            }

            override fun editWheel() {
                showWheelSettingDialog()
            }

            override fun editWeight() {
                // Turns the stored thousandths back into a metric decimal for the picker, so 72500
                // loads as 72.5.
                var weightValue = WeightConverter("1")
                var value = binding.gear?.weight?.let { it.toDouble() / 1000 }

                weightValue.setWeightValue("" + value.toString(), "m", 1)
                showWeightPicker(weightValue)
            }

            // Records the current edit index for deletion and clears it before leaving the screen.
            // Nothing else is changed here.
            override fun deleteGear() {
                gearViewModel.setDeleteIndex(gearViewModel.editIndex)
                gearViewModel.clearEditIndex()
                findNavController().popBackStack()
            }

            // Checks name, then wheel size, then weight, and toasts for the first field that is
            // missing or zero, staying on screen. Only when all three pass is the gear recorded as
            // an edit or an add, based on the bound state, and the screen popped.
            override fun saveGear() {
                binding.gear?.run {
                    when {
                        name.isNullOrEmpty() -> {
                            toast(R.string.st_please_input_name)
                        }
                        (wheel_size == null || wheel_size == 0) -> {
                            toast(R.string.st_input_wheel_size)
                        }
                        (weight == null || weight == 0) -> {
                            toast(R.string.input_bike_weight)
                        }
                        else -> {
                            if (binding.state == GearEditState.STATE_EDIT) {
                                gearViewModel.recordEditGear(binding.gear!!)
                            } else if (binding.state == GearEditState.STATE_ADD) {
                                gearViewModel.recordAddGear(binding.gear!!)
                            }
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        // Receives the result of the activity started from showWheelSettingDialog. Results other
        // than RESULT_OK are ignored.
        startActivitylaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK){
                // A missing extra reads as 0f, which stores wheel_size 0; saveGear then rejects
                // that value.
                var resultWheelSize = result.data?.getFloatExtra("wheelDiameterLength",0f)
                resultWheelSize?.run {
                    // Scaled by 1000 and truncated, so 2.1055 gives 2105. An unchanged size
                    // returns early.
                    if (binding.gear?.wheel_size == (this*1000).toInt()){
                        return@registerForActivityResult
                    }

                    applyChange{
                        it.gear?.wheel_size = (this*1000).toInt()
                    }
                }
            }
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel. For example, 10dp at density 2.75
     * is 27.5, plus 0.5 gives 28.
     */
    private fun dip2Px(dip:Float) : Int{
        var density = requireContext().resources.displayMetrics.density
        return  ((dip * density) + 0.5f).toInt()
    }

    /**
     * Same pattern as the name, manufacturer and model dialogs: a single-line field prefilled with
     * the current value and capped at 20 characters. The value is applied on confirm only if it
     * changed.
     */
    private fun showEditBrandNameDialog() {
        val inputServer = EditText(context)
        var brand = binding?.gear?.brand
        brand?.run{
            inputServer.setText(this)
        }
        inputServer.setMaxLines(1)
        inputServer.setSingleLine(true)
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        inputServer.filters = filters
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.st_edit_brand)
        builder.setView(inputServer)
        inputServer.setPadding(dip2Px(12f),dip2Px(10f),dip2Px(12f),dip2Px(10f))
        builder.setPositiveButton(
            R.string.confirm
        ) { dialog: DialogInterface?, which: Int ->
            val tempName = inputServer.text.toString()
            var currentBrand = binding?.gear?.brand
            // A null brand differs from any text, so confirming an empty field on a null brand
            // stores "".
            if (currentBrand != tempName) {
                applyChange {
                    it.gear?.brand = tempName
                }
            }
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    /**
     * Prefilled with the current name; confirming an unchanged name leaves the gear untouched.
     */
    private fun showEditGearNameDialog() {
        val inputServer = EditText(context)
        inputServer.setPadding(dip2Px(12f),dip2Px(10f),dip2Px(12f),dip2Px(10f))
        var name = binding?.gear?.name
        name?.run {
            inputServer.setText(this)
        }
        inputServer.setMaxLines(1)
        inputServer.setSingleLine(true)
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        inputServer.filters = filters
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.st_edit_name)
        builder.setView(inputServer)
        builder.setPositiveButton(
            R.string.confirm
        ) { dialog: DialogInterface?, which: Int ->
            val tempName = inputServer.text.toString()
            val currentName = binding?.gear?.name
            if (currentName != tempName) {
                applyChange {
                    it.gear?.name = tempName
                }
            }
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    /**
     * Unlike the other three text dialogs, this field gets no padding.
     */
    private fun showEditManufacturer() {
        val inputServer = EditText(context)
        val manufacturer = binding?.gear?.manufacturer
        manufacturer?.run {
            inputServer.setText(this)
        }
        inputServer.setMaxLines(1)
        inputServer.setSingleLine(true)
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        inputServer.filters = filters
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.st_edit_munufacturer)
        builder.setView(inputServer)
        builder.setPositiveButton(
            R.string.confirm
        ) { dialog: DialogInterface?, which: Int ->
            val tempName = inputServer.text.toString()
            val currentManufacturer = binding?.gear?.manufacturer
            if (currentManufacturer != tempName) {
                applyChange {
                    it.gear?.manufacturer = tempName
                }
            }
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    /**
     * Edits the model with the same prefill, 20-character cap and change check as the other text
     * dialogs.
     */
    private fun showEditModelDialog() {
        val inputServer = EditText(context)
        inputServer.setPadding(dip2Px(12f),dip2Px(10f),dip2Px(12f),dip2Px(10f))
        val model = binding?.gear?.model
        model?.run {
            inputServer.setText(this)
        }
        inputServer.setMaxLines(1)
        inputServer.setSingleLine(true)
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        inputServer.filters = filters
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.st_edit_model)
        builder.setView(inputServer)
        builder.setPositiveButton(
            R.string.confirm
        ) { dialog: DialogInterface?, which: Int ->
            val tempName = inputServer.text.toString()
            val currentModel = binding?.gear?.model
            if (currentModel != tempName) {
                applyChange {
                    it.gear?.model = tempName
                }
            }
        }
        builder.setNegativeButton(R.string.cancel) { _, _ -> }
        builder.show()
    }

    /**
     * Item 0 opens WheelLengthSettingActivity for manual entry, seeded with the current wheel_size
     * and with auto set to false. Item 1 opens it with auto set to true and no size.
     */
    private fun showWheelSettingDialog() {
        var items = arrayOf<CharSequence>(
            getString(R.string.st_input_measure),
            getString(R.string.st_find_reference_table)
        )

        DialogUtil.adjustDialogGravityCenter(
            AlertDialogBuilder(requireContext())
            .setTitle(R.string.st_set_up_circumference)
            .setItems(items) { dialog, which ->
                var intent = Intent(requireActivity(),WheelLengthSettingActivity::class.java)
                var autoMeasure = true
                if (which == 0){
                    autoMeasure = false
                    var wheelSize = binding?.gear?.wheel_size
                    intent.putExtra("size", wheelSize)
                }
                intent.putExtra("auto",autoMeasure)

                // The result comes back to the callback registered in initView.
                startActivitylaunch.launch(intent)
            }.show()
        )
    }

    /**
     * Runs on each resume and sets the host title from the bound state: add or edit. Any other
     * state leaves the title as it was.
     */
    override fun onResume() {
        super.onResume()
        // title
        if (binding?.state == GearEditState.STATE_ADD) {
            // The title change and save-button dismissal are sent as messages, so the host screen
            // applies them, not this fragment.
            sendMessage(
                    R.id.msg_change_title, activity?.resources?.getString(R.string.str_sync_device_maps_add)
            )
        } else if (binding?.state == GearEditState.STATE_EDIT) {
            sendMessage(R.id.msg_change_title, activity?.resources?.getString(R.string.workout_edit_title))
        }
        // dismiss the save button
        sendMessage(R.id.msg_dismiss_save, null)
    }
}

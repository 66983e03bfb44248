/*
 * Handles the remove-device bottom sheet. Cancel only closes it. Confirm closes it and opens a
 * second, centered alert that asks again. Only that alert's positive button calls the view model's
 * removeDevice, so removing a device takes two confirmations.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import android.app.AlertDialog
import co.qualano.sprint.R
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RemoveDeviceActionHandler(private val fragment: XossDeviceHomeFGFragment) : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        bottomSheetDialogFragment.dismiss()
    }

    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        bottomSheetDialogFragment.dismiss()
        // requireContext throws if the fragment is not attached.
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.st_remove)
            .setMessage(R.string.st_sure_to_unbind_device_no_sync)
            .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
            .setPositiveButton(R.string.st_remove) { dialog, which ->
                dialog.dismiss()
                fragment.xossFGDeviceViewModel.removeDevice()
            }
        val dialog = builder.show()
        // Adjusted after show, once the dialog window exists.
        DialogUtil.adjustDialogGravityCenter(dialog)
    }
}

/*
 * Turns the option sheet's positive choice into a second, centered confirmation dialog. Only
 * confirming that dialog asks the ViewModel to remove the device. Cancelling at either step just
 * dismisses.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import android.app.AlertDialog
import co.qualano.sprint.R
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Device option-menu handler.
 *
 * Tapping Remove presents the unbind confirmation dialog.
 */
internal class ShowOptionMenuActionHandler(
    private val fragment: XossDeviceHomeSGFragment,
) : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        bottomSheetDialogFragment.dismiss()
    }

    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // The option sheet is closed before the alert is built, so the two dialogs are not shown
        // together.
        bottomSheetDialogFragment.dismiss()
        val alertDialogBuilder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.st_remove)
            .setMessage(R.string.st_sure_to_unbind_device_no_sync)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.st_remove) { dialog, _ ->
                dialog.dismiss()
                // This uses removeDevice's default argument, unlike RemoveDeviceActionHandler,
                // which passes false.
                fragment.xossSGDeviceViewModel.removeDevice()
            }

        // show() returns the AlertDialog, which DialogUtil then moves to the screen center.
        DialogUtil.adjustDialogGravityCenter(alertDialogBuilder.show())
    }
}

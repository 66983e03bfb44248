/*
 * Bottom-sheet handler that starts device removal on confirm and closes the sheet on cancel.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Remove-device option dialog callback.
 *
 * Triggers the device removal.
 */
class RemoveDeviceActionHandler(
    private val fragment: XossDeviceHomeSGFragment,
) : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        bottomSheetDialogFragment.dismiss()
    }

    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // This passes false to removeDevice. ShowOptionMenuActionHandler's confirm dialog calls it
        // with its default argument instead.
        this.fragment.xossSGDeviceViewModel.removeDevice(false)
    }
}

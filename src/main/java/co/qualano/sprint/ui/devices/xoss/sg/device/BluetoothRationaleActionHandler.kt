/*
 * Adapts a choice bottom sheet to the permission-rationale flow. Only the positive button acts: it
 * closes the sheet, then tells the optional callback that the user accepted the rationale.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bluetooth rationale dialog confirm handler.
 *
 * On confirm it dismisses the sheet and notifies the rationale callback.
 */
internal class BluetoothRationaleActionHandler(
    private val rationaleConfirmCallback: IPermissionInspector.PermissionRationaleConfirmCallback?,
) : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
    /**
     * The negative button does nothing, so the sheet stays open and the callback is not told.
     */
    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) = Unit

    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // Dismissal comes before the callback, so a null callback still leaves the sheet closed.
        bottomSheetDialogFragment.dismiss()
        rationaleConfirmCallback?.onRequestRationaleConfirmed()
    }
}

/*
 * A bottom-sheet handler for a permission rationale prompt. Confirming closes the sheet and tells
 * the optional callback that the rationale was accepted.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RationaleActionHandler(private val permissionRationaleConfirmCallback: IPermissionInspector.PermissionRationaleConfirmCallback?) : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // do nothing, if user decline permission rationale confirm.
    }

    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        // The sheet is dismissed before the callback runs, and it is dismissed even when the
        // callback is null.
        bottomSheetDialogFragment.dismiss()
        permissionRationaleConfirmCallback?.onRequestRationaleConfirmed()
    }
}

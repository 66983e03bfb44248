/*
 * Passes a permission array to an IPermissionInspector's checkAndRequestPermissionsWithRationale,
 * along with an anonymous PermissionRationaleCallback. Both hooks of that callback have empty
 * bodies, so nothing extra runs when a rationale is requested or not shown.
 */
package co.qualano.sprint.ui.tool.permission

import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.widget.ChoiceBottomSheetFragment

object PermissionInspector {
    fun inspectWithRationale(iPermissionInspector: IPermissionInspector, permissions: Array<String>, choiceBottomSheetFragment: ChoiceBottomSheetFragment) {
        iPermissionInspector.checkAndRequestPermissionsWithRationale(
            permissions,
            object : IPermissionInspector.PermissionRationaleCallback {
                override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {

                }

                override fun onUnShowRationale() {

                }
            })
    }
}

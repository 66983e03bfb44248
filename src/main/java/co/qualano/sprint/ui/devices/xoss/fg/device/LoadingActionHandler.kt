/*
 * Maps view-model loading actions onto the fragment's loading dialog: show opens it with the
 * loading text and hide dismisses it. Refresh and finish actions are ignored, as is the action
 * string.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.R
import co.qualano.sprint.viewmodel.ContextAction

class LoadingActionHandler(private val fragment: XossDeviceHomeFGFragment) :
    ContextAction.ActionHandler {
    override fun onShowLoading(action: String?) {
        fragment.showLoadingDialog(R.string.loading, true)
    }

    override fun onHideLoading(action: String?) {
        fragment.dismissLoadingDialog()
    }

    override fun onReFresh(action: String?) {
    }

    override fun onFinish(action: String?) {
    }
}

package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.R
import co.qualano.sprint.viewmodel.ContextAction

/**
 * ViewModel `ContextAction` handler.
 *
 * `onShowLoading` pops the spinner dialog and `onHideLoading` dismisses it
 * again; `onFinish` / `onReFresh` do nothing.
 */
internal class DeviceContextActionHandler(
    private val fragment: XossDeviceHomeSGFragment,
) : ContextAction.ActionHandler {
    /**
     * Finish and refresh requests from the ViewModel are ignored on this screen.
     */
    override fun onFinish(message: String?) = Unit

    override fun onReFresh(message: String?) = Unit

    /**
     * The message is ignored. A fixed loading string is always shown.
     */
    override fun onShowLoading(message: String?) {
        fragment.showLoadingDialog(R.string.loading, true)
    }

    override fun onHideLoading(message: String?) {
        fragment.dismissLoadingDialog()
    }
}

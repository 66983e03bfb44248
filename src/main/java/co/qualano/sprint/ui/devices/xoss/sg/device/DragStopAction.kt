package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.databinding.FragmentXossDeviceHomeSgActivityBinding

/**
 * Drag-stop callback.
 *
 * Resets the drag-stop control to state 0 and dismisses the loading dialog.
 */
internal class DragStopAction(
    private val binding: FragmentXossDeviceHomeSgActivityBinding,
    private val fragment: XossDeviceHomeSGFragment,
) : (Int) -> Unit {
    /**
     * The state argument is ignored. The control always goes back to state 0 and any loading
     * dialog is closed.
     */
    override fun invoke(state: Int) {
        binding.controlDragStopView.setState(0, true)
        fragment.dismissLoadingDialog()
    }
}

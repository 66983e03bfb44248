/*
 * Resets the drag-to-stop control to state 0 and closes the fragment's loading dialog; the integer
 * argument is ignored.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.databinding.FragmentXossDeviceHomeFgActivityBinding

class ResetDragStopAction(
    private val binding: FragmentXossDeviceHomeFgActivityBinding,
    private val fragment: XossDeviceHomeFGFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        binding.controlDragStopView.setState(0, true)
        fragment.dismissLoadingDialog()
    }
}

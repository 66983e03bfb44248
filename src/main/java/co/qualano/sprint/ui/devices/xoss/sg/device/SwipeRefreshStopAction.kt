/*
 * Callback that stops the swipe-refresh spinner and ignores its Int state.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.databinding.FragmentXossDeviceHomeSgActivityBinding

/**
 * Swipe-refresh stop callback.
 *
 * Stops the refresh spinner.
 */
internal class SwipeRefreshStopAction(
    private val binding: FragmentXossDeviceHomeSgActivityBinding,
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        // This does not post to the view's queue as AutoInitDeviceRefreshAction does, so the
        // caller must already be on the UI thread.
        binding.swipeRefresh.isRefreshing = false
    }
}

/*
 * Stops the swipe-refresh spinner at once on the held binding, without posting, and ignores the
 * integer argument.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.databinding.FragmentXossDeviceHomeFgActivityBinding

class StopSwipeRefreshAction(private val binding: FragmentXossDeviceHomeFgActivityBinding) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        binding.swipeRefresh.isRefreshing = false
    }

}

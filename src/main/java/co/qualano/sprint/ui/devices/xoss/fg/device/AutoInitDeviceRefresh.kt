/*
 * Ends the fragment's swipe-refresh spinner and ignores the integer argument.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

class AutoInitDeviceRefresh(private val fragment: XossDeviceHomeFGFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.run {
            // The change is posted to the view's queue and is skipped if the binding is null.
            binding?.swipeRefresh?.post {
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }
}

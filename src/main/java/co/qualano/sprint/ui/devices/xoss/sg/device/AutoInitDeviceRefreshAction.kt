package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * Auto-init-device callback.
 *
 * Stops the swipe-refresh spinner on the view's message queue.
 */
internal class AutoInitDeviceRefreshAction(
    private val fragment: XossDeviceHomeSGFragment,
) : (Int) -> Unit {
    /**
     * The state argument is ignored. The spinner is stopped through post so the change runs on the
     * view's thread.
     */
    override fun invoke(state: Int) {
        // Binding is read again inside the posted block because the view may be destroyed by the
        // time it runs.
        fragment.binding?.swipeRefresh?.post { fragment.binding?.swipeRefresh?.isRefreshing = false }
    }
}

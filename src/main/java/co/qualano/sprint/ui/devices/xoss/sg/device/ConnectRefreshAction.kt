package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * Connect callback.
 *
 * Refreshes the device once the connect action finishes.
 */
internal class ConnectRefreshAction(
    private val fragment: XossDeviceHomeSGFragment,
) : () -> Unit {
    /**
     * Runs on connect completion with no result, so it refreshes whether or not the connect
     * succeeded.
     */
    override fun invoke() {
        fragment.refreshDevice()
    }
}

/*
 * A callback that re-runs the fragment's device refresh each time it is invoked.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

class ConnectAction(private val fragment: XossDeviceHomeFGFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshDevice()
    }
}

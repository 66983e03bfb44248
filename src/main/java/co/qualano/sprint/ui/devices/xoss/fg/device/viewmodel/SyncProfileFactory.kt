/*
 * A no-op task: invoking it does nothing at all.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

object SyncProfileFactory : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}

/*
 * Completion callback that does nothing, matching RefreshGnssExpiredTimeTask's doneCallBack type.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

object RefreshGnssNoop : () -> Unit {
    override fun invoke() {
    }

}

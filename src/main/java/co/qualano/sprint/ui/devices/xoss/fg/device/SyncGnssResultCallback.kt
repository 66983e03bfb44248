/*
 * Shows a snackbar reporting that the GNSS file sync succeeded when passed true, or failed when
 * passed false.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device

import co.qualano.sprint.R

class SyncGnssResultCallback(private val fragment: XossDeviceHomeFGFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.run {
            snack(if (p1) R.string.gnss_file_is_up_to_date else R.string.gnss_file_update_failed, true)
        }
    }
}

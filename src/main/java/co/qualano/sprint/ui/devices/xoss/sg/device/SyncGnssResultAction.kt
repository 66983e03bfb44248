package co.qualano.sprint.ui.devices.xoss.sg.device

import co.qualano.sprint.R

/**
 * GNSS file-sync result notifier.
 *
 * Shows a snackbar based on whether the GNSS update succeeded.
 */
internal class SyncGnssResultAction(
    private val fragment: XossDeviceHomeSGFragment,
) : (Boolean) -> Unit {
    /**
     * Success and failure map to different messages and a different second snack flag.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.snack(R.string.gnss_file_is_up_to_date, true)
        } else {
            fragment.snack(R.string.gnss_file_update_failed, false)
        }
    }
}

/*
 * Collector for the outcome of saving settings: every result hides the loading dialog, then a
 * success or failure snackbar is shown.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.R
import kotlinx.coroutines.flow.FlowCollector

class UpdateResultCollector(private val fragment: SGUserProfileSettingFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.dismissLoadingDialog()
        if (value) {
            fragment.snack(R.string.device_sprint_settings_update_successful)
            // Only a successful save sends the edit-dismiss message.
            fragment.sendDismissEditMsg()
        } else {
            fragment.snack(R.string.update_failed)
        }
    }
}

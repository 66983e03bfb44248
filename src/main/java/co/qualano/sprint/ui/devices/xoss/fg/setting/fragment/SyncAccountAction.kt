/*
 * Callback that shows the sync-success snackbar on the fragment, with the call wrapped in
 * runOnMainThread.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

import co.qualano.sprint.R
import co.qualano.sprint.utils.kt.runOnMainThread

internal class SyncAccountAction(private val fragment: FGUserProfileSettingFragment) : () -> Unit {
    override fun invoke() {
        notifySuccess()
    }

    private fun notifySuccess() = runOnMainThread {
        fragment.snack(R.string.st_sync_success)
    }
}

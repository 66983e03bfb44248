/*
 * Callable run once account sync finishes; on the main thread it closes the fragment's loading
 * dialog, shows a success message, then navigates back.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import androidx.navigation.fragment.findNavController

import co.qualano.sprint.R

import co.qualano.sprint.utils.kt.runOnMainThread

class SyncAccountDialogAction(private val fragment: SGUserProfileSettingFragment) : () -> Unit {
    override fun invoke() {
        runOnMainThread {
            fragment.dismissLoadingDialog()
            fragment.snack(R.string.st_sync_success)
            fragment.findNavController().popBackStack()
        }
    }

}

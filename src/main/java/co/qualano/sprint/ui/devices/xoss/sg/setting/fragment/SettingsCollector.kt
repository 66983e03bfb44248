/*
 * Collector for loaded profile settings: every emission hides the loading dialog, and non-null
 * settings are bound and checked against the signed-in account.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.kernel.account.AccountManager
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings
import kotlinx.coroutines.flow.FlowCollector

class SettingsCollector(private val fragment: SGUserProfileSettingFragment) : FlowCollector<UserProfileSettings?> {
    override suspend fun emit(value: UserProfileSettings?) {
        fragment.dismissLoadingDialog()
        value?.let { settings ->
            fragment.binding?.settings = settings
            // A null user gives a null uid, which shows the dialog unless the current id is also
            // null.
            if (settings.user?.uid != AccountManager.getInstance().userId) {
                fragment.showSyncAccountDialog()
            }
        }
    }
}

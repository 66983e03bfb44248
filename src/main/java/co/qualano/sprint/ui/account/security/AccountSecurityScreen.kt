/*
 * Shows account and security settings from a preference XML and takes over the dialog request for
 * account profile preferences. Only the one keyed logout gets a confirmation dialog. Confirming
 * starts an asynchronous logout that shows a loading dialog and waits for the result on the main
 * thread. It then hides the dialog and opens the login screen. Every other preference type falls
 * through to the base dialog handling.
 */
package co.qualano.sprint.ui.account.security

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BasePreferenceFragment
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.widget.preference.AccountProfilePreference
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class AccountSecurityScreen : BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.account_security_preference)
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        when (preference) {
            is AccountProfilePreference -> {
                // A null key returns without any dialog. An account profile preference with any
                // key other than logout also shows nothing, since this when has no else branch.
                when (preference.key ?: return) {
                    "logout" -> DialogUtil.adjustDialogGravityCenter(
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.dialog_prompt)
                            .setMessage(R.string.account_message_are_you_sure_you_want_to_quit)
                            .setPositiveButton(R.string.confirm) { _, _ -> logout() }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    )
                }
            }
            else -> super.onDisplayPreferenceDialog(preference)
        }
    }

    private fun logout() {
        // The loading dialog is dismissed in both onNext and onError, so it comes down whichever
        // way the logout ends.
        showLoadingDialog(R.string.dialog_in_progress, false)
        AccountManager.logoutRx()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Boolean?>() {
                // The Boolean is ignored: any emitted result, whether true, false or null, leads
                // to the login screen.
                override fun onNext(t: Boolean?) {
                    dismissLoadingDialog()
                    AccountManager.gotoLogin()
                }

                // Completion needs no action because onNext has already dismissed the dialog and
                // navigated.
                override fun onCompleted() {}

                // The login screen is shown even when logging out fails
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    AccountManager.gotoLogin()
                }
            })
    }
}

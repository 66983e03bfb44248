/*
 * Reads the confirm code from its field and hands it to the shared view model before moving on.
 * The code is trimmed, so " 123456 " is stored as "123456", and an empty field still moves to the
 * next step.
 */
package co.qualano.sprint.ui.account.security.delete.steps

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentDeleteAccountStep2Binding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.viewmodel.account.DeleteAccountViewModel

/**
 * The second step of deleting the account: the confirm code of the mail that step 1 asked for;
 * step 3 sends it with the delete request.
 */
class DeleteAccountStep2Fragment : BaseDBFragment<FragmentDeleteAccountStep2Binding>(R.layout.fragment_delete_account_step2) {

    /**
     * Taken from the "DeleteAccount" scope, so the steps that use that scope share this instance
     * and its tempConfirmCode.
     */
    val viewModel: DeleteAccountViewModel by viewModelWithScope("DeleteAccount")

    override fun initView(binding: FragmentDeleteAccountStep2Binding) {
        binding.tvNext.setOnClickListener {
            viewModel.tempConfirmCode = binding.etConfirmCode.text.toString().trim()
            viewModel.nextStep()
        }
    }
}

/*
 * Shows the signed-in account's email and, when the request button is tapped, calls requestDelete
 * on a DeleteAccountViewModel.
 */
package co.qualano.sprint.ui.account.security.delete.steps

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentDeleteAccountStep1Binding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.viewmodel.account.DeleteAccountViewModel

class DeleteAccountStep1Fragment : BaseDBFragment<FragmentDeleteAccountStep1Binding>(R.layout.fragment_delete_account_step1) {

    /**
     * This is scoped by the "DeleteAccount" key, so the step 3 fragment looks up its view model in
     * the same shared store.
     */
    val viewModel: DeleteAccountViewModel by viewModelWithScope("DeleteAccount")

    override fun initView(binding: FragmentDeleteAccountStep1Binding) {
        binding.tvAccountEmail.text = AccountManager.getInstance().userProfile.email
        binding.tvRequestDelete.setOnClickListener {
            viewModel.requestDelete(requireContext())
        }
    }
}

/*
 * In the final deletion step, tapping the delete text calls confirmDelete on the view model held
 * in the "DeleteAccount" scope, the same scoped store step 1 uses for its request.
 */
package co.qualano.sprint.ui.account.security.delete.steps

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentDeleteAccountStep3Binding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.viewmodel.account.DeleteAccountViewModel

class DeleteAccountStep3Fragment : BaseDBFragment<FragmentDeleteAccountStep3Binding>(R.layout.fragment_delete_account_step3) {

    val viewModel: DeleteAccountViewModel by viewModelWithScope("DeleteAccount")

    override fun initView(binding: FragmentDeleteAccountStep3Binding) {
        binding.tvDelete.setOnClickListener {
            viewModel.confirmDelete(requireContext())
        }
    }
}

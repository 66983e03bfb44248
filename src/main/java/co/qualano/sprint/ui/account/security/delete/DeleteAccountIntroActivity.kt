/*
 * Runs a three-page account deletion flow in a view pager that the user cannot swipe. A shared
 * view model drives it. Its current step picks the visible page, its action events show or hide a
 * loading dialog or close the screen, and its tips appear as snackbars. The activity holds the
 * pages as lazily built fragments, so the adapter returns the same instance for a given position
 * every time.
 */
package co.qualano.sprint.ui.account.security.delete

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentPagerAdapter
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityDeleteAccountIntroBinding
import co.qualano.sprint.ui.account.security.delete.steps.DeleteAccountStep1Fragment
import co.qualano.sprint.ui.account.security.delete.steps.DeleteAccountStep2Fragment
import co.qualano.sprint.ui.account.security.delete.steps.DeleteAccountStep3Fragment
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.account.DeleteAccountViewModel
import helper.ActivityHelper

class DeleteAccountIntroActivity(
    private val layoutId: Int = R.layout.activity_delete_account_intro
) : BaseDBActivity<ActivityDeleteAccountIntroBinding>() {

    override fun getLayoutId(): Int = layoutId

    // Pages of the deletion flow, each created on first use
    val steps = listOf(
        lazy { DeleteAccountStep1Fragment() },
        lazy { DeleteAccountStep2Fragment() },
        lazy { DeleteAccountStep3Fragment() },
    )

    /**
     * Resolved under the scope named by VIEW_MODEL_SCOPE; the delegate fetches it on first access,
     * which here happens during initView.
     */
    val viewModel by viewModelWithScope<DeleteAccountViewModel>(VIEW_MODEL_SCOPE)

    override fun initView(binding: ActivityDeleteAccountIntroBinding) {
        setupActionBar(true, true)
        setTitle(R.string.st_delete_your_account)

        binding.lockableViewPager.also { viewPager ->
            viewPager.setScrollable(false)
            // A limit equal to the step count (3 here) keeps every page alive off-screen, so no
            // step page is torn down as the flow moves between them.
            viewPager.offscreenPageLimit = steps.size
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible step reaches the
            // resumed state while the others stay started.
            viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): BaseDBFragment<out ViewDataBinding> {
                    // Reading value builds the fragment on the first call for a position and
                    // returns that same object afterwards.
                    return steps[position].value
                }

                override fun getCount(): Int {
                    return steps.size
                }
            }
        }

        // Moving past the last step closes the flow
        viewModel.currentStep.observe(this) {
            // With three steps the last index is 2, so step 2 shows the third page, and a step of
            // 3 or higher finishes the activity instead of paging.
            if (it > steps.size - 1) {
                finish()
                return@observe
            }
            binding?.lockableViewPager?.setCurrentItem(it)
        }

        // ContextAction.handle routes each action to one of these callbacks. Refresh is ignored,
        // and no callback reads the action string it receives.
        viewModel.actionLiveData.observe(this) { action ->
            ContextAction.handle(action.action, object : ContextAction.ActionHandler {
                override fun onShowLoading(action: String?) {
                    showLoadingDialog(R.string.dialog_loading, false)
                }

                override fun onHideLoading(action: String?) {
                    dismissLoadingDialog()
                }

                override fun onReFresh(action: String?) {}

                override fun onFinish(action: String?) {
                    finish()
                }
            })
        }

        // Each tip is shown as a long snackbar with its message and success flag, after
        // prepareForTip is given this activity.
        viewModel.tipsMutableLiveData.observe(this) {
            ActivityHelper.prepareForTip(this)
            snackLong(it.msg, it.isSuccess)
        }
    }
}

/**
 * Top-level scope key used when resolving DeleteAccountViewModel in this activity.
 */
const val VIEW_MODEL_SCOPE = "DeleteAccount"

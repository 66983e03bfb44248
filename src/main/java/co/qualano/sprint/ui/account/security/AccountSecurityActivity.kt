/*
 * Hosts the account and security screen: it hands the layout id to the base activity through
 * getLayoutId, and initView sets up the action bar and title before recording an entry event.
 */
package co.qualano.sprint.ui.account.security

import analytics.AnalyticsEvents
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityAccountSecurityBinding
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.utils.event.FirebaseEventUtils

class AccountSecurityActivity(
    private val layoutId: Int = R.layout.activity_account_security
) : BaseDBActivity<ActivityAccountSecurityBinding>() {

    override fun getLayoutId(): Int = layoutId

    override fun initView(binding: ActivityAccountSecurityBinding) {
        setupActionBar(true)
        setTitle(R.string.account_and_security)

        // The analytics event is sent each time initView runs, after the title is set.
        FirebaseEventUtils.getInstance().send(AnalyticsEvents.KEY_EVENT_ENTER_ACCOUNT_SECURITY)
    }
}

/*
 * Hosts the pairing information screen. The layout id defaults to activity_xpair_infomation, and
 * initView sets up nothing beyond the base activity's binding.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair

import androidx.annotation.LayoutRes
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityXpairInfomationBinding
import co.qualano.sprint.ui.base.BaseDBActivity

class XPairInformationActivity(@LayoutRes private val layoutId: Int = R.layout.activity_xpair_infomation) :
    BaseDBActivity<ActivityXpairInfomationBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(binding: ActivityXpairInfomationBinding) {

    }

}

/*
 * Placeholder fragment that only inflates its layout and sets nothing up in initView.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentComingInSoonBinding
import co.qualano.sprint.ui.base.BaseDBFragment

class ComingInSoonFragment : BaseDBFragment<FragmentComingInSoonBinding>(R.layout.fragment_coming_in_soon) {
    override fun initView(binding: FragmentComingInSoonBinding) {
    }
}

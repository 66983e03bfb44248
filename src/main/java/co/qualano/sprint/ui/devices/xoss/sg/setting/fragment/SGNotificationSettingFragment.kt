/*
 * Provides a notification setting fragment for the SG layout. Its view setup is empty, so only the
 * layout's own content appears.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentSgNotificationSettingBinding
import co.qualano.sprint.ui.base.BaseDBFragment

class SGNotificationSettingFragment : BaseDBFragment<FragmentSgNotificationSettingBinding>(R.layout.fragment_sg_notification_setting) {

    override fun initView(binding: FragmentSgNotificationSettingBinding) {

    }

}

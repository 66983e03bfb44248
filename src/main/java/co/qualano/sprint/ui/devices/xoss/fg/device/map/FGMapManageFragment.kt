/*
 * Passes its layout resource to BaseDBFragment, whose type parameter is the generated binding
 * class that initView receives.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.map

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXossFgDeviceRoutebookManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment

class FGMapManageFragment:BaseDBFragment<FragmentXossFgDeviceRoutebookManagerBinding>(R.layout.fragment_xoss_fg_device_routebook_manager) {
    override fun initView(binding: FragmentXossFgDeviceRoutebookManagerBinding) {

    }
}

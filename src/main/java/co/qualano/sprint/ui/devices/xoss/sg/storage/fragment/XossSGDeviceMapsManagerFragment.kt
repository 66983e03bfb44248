/*
 * Defines a data-bound fragment for the device maps manager layout. Its initView hook leaves the
 * binding exactly as inflated.
 */
package co.qualano.sprint.ui.devices.xoss.sg.storage.fragment

import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentXossSGDeviceMapsManagerBinding
import co.qualano.sprint.ui.base.BaseDBFragment

class XossSGDeviceMapsManagerFragment :
    BaseDBFragment<FragmentXossSGDeviceMapsManagerBinding>(R.layout.fragment_xoss_s_g_device_maps_manager) {
    override fun initView(binding: FragmentXossSGDeviceMapsManagerBinding) {

    }
}

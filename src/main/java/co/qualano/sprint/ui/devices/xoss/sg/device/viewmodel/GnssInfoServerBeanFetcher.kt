/*
 * Wraps the view model's suspend server query for GNSS info as a function value that takes a scope
 * and returns the info bean.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import co.qualano.sprint.net.model.device.GNSSInfoBean
import kotlinx.coroutines.CoroutineScope

class GnssInfoServerBeanFetcher(private val viewModel: XossSGDeviceViewModel): suspend (CoroutineScope) -> GNSSInfoBean {
    override suspend operator fun invoke(ioScope: CoroutineScope): GNSSInfoBean = viewModel.getGNSSInFoFromServerSuspend()
}

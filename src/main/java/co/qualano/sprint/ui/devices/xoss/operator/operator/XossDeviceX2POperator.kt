/*
 * Wraps one X2 Pro heart-rate device, identified by address, in a ViewModel created lazily from a
 * scope-keyed store tied to this operator's own lifecycle owner. Attach and detach move that owner
 * to STARTED or DESTROYED. Auto-init and status requests force the ViewModel into existence, then
 * run in its coroutine scope after a pause of 1200 ms and 800 ms respectively.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.qualano.sprint.ui.base.getViewModelStoreByScope
import co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel.XossHeartrateX2ProViewModel
import com.lorvodex.lib.common.BaseApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XossDeviceX2POperator(
    val address: String,
    val name: String,
    val deviceType: Int
) : IXossDeviceOperator<XossHeartrateX2ProViewModel> {

    val lifecycleOwner = XossDeviceLifecycleOwner(address)

    /**
     * Created on first access, with a scope key built from the address; init is called once per
     * operator with its address, name and type.
     */
    val xossX2ProDeviceViewModel: XossHeartrateX2ProViewModel by lazy {
        val viewModel =
            createViewModelFromScope(
                "XossFGDeviceScope$address",
                XossHeartrateX2ProViewModel::class.java
            )
        viewModel.init(address, name, deviceType)
        viewModel
    }

    override fun onSyncList() {
    }

    override fun onAutoSync() {
        getViewModel().viewModelScope.launch {
            delay(1200)
            xossX2ProDeviceViewModel.autoInitDevice()
        }
    }

    override fun onAttach() {
        lifecycleOwner.setLifeCycleState(Lifecycle.State.STARTED)
    }

    override fun onDetach() {
        lifecycleOwner.setLifeCycleState(Lifecycle.State.DESTROYED)
    }

    override fun isDeviceFree(): Boolean {
        // The device counts as free only when it is not busy and not transmitting; both flags must
        // hold.
        return xossX2ProDeviceViewModel.isDeviceFree && !xossX2ProDeviceViewModel.isDeviceInTransmission
    }

    override fun getViewModel(): XossHeartrateX2ProViewModel {
        return xossX2ProDeviceViewModel
    }

    override fun isTarget(address: String): Boolean {
        return this.address == address
    }

    /**
     * Returns at once; the callback is reached only after the 800 ms pause, and not at all if
     * viewModelScope is cancelled first.
     */
    override fun getDeviceStatus(callBack: (Int) -> Unit) {
        getViewModel().viewModelScope.launch {
            delay(800)
            xossX2ProDeviceViewModel.getDeviceStatus(callBack)
        }
    }

    fun <T : ViewModel> createViewModelFromScope(
        scope: String,
        clazz: Class<T>
    ): T {
        val scopeOwner =
            getViewModelStoreByScope(
                lifecycleOwner,
                scope
            )
        val factory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.get())

        // Reuses the instance already stored for clazz in scopeOwner; otherwise it creates one
        // through the application-level factory.
        return ViewModelProvider(scopeOwner, factory).get(clazz)
    }
}

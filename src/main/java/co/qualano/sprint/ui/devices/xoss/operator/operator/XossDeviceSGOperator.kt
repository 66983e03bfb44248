/*
 * Wraps one SG device, identified by address, in a ViewModel that is created lazily from a
 * scope-keyed store and tied to this operator's own lifecycle owner. Attach and detach move that
 * owner to STARTED or DESTROYED. Sync, auto-init and status requests first force the ViewModel
 * into existence, then run their work in its coroutine scope after an 800 ms pause.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.qualano.sprint.ui.base.getViewModelStoreByScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import com.lorvodex.lib.common.BaseApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@MainThread
class XossDeviceSGOperator(
    val address: String,
    val name: String,
    val deviceType: Int
) : IXossDeviceOperator<XossSGDeviceViewModel> {

    val lifecycleOwner = XossDeviceLifecycleOwner(address)

    /**
     * Built on first access only, with a scope key that embeds the address; init runs once per
     * operator with this operator's address, name and type.
     */
    val xossDeviSGDeviceViewModel: XossSGDeviceViewModel by lazy {
        val viewModel =
            createViewModelFromScope("XossSGDeviceScope$address", XossSGDeviceViewModel::class.java)
        viewModel.init(address, name, deviceType)
        viewModel
    }

    override fun onSyncList() {
        // The work runs in viewModelScope, so it is cancelled if the ViewModel is cleared, and
        // this method returns before the 800 ms pause ends.
        getViewModel().viewModelScope.launch {
            delay(800)
            xossDeviSGDeviceViewModel.getWorkoutList(true)
        }
    }


    override fun onAutoSync() {
        getViewModel().viewModelScope.launch {
            delay(800)
            xossDeviSGDeviceViewModel.autoInitDevice()
        }
    }

    override fun onAttach() {
        lifecycleOwner.setLifeCycleState(Lifecycle.State.STARTED)
    }

    override fun onDetach() {
        lifecycleOwner.setLifeCycleState(Lifecycle.State.DESTROYED)
    }

    override fun isDeviceFree(): Boolean {
        return xossDeviSGDeviceViewModel.isDeviceFreeAndNotInTransmission
    }

    override fun getViewModel(): XossSGDeviceViewModel {
        return xossDeviSGDeviceViewModel
    }

    override fun isTarget(address: String): Boolean {
        return this.address == address
    }

    /**
     * The callback fires later from the coroutine, not before this method returns, and never if
     * the scope is cancelled during the pause.
     */
    override fun getDeviceStatus(callBack: (Int) -> Unit) {
        getViewModel().viewModelScope.launch {
            delay(800)
            xossDeviSGDeviceViewModel.getDeviceStatus(callBack)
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
        // get returns the instance that scopeOwner already holds for clazz, and uses the
        // application factory to create one only when none exists.
        return ViewModelProvider(scopeOwner, factory).get(clazz)
    }


}

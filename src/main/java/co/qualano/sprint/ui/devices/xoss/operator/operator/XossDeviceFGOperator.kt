/*
 * Wraps one device, identified by its address, as an operator that exposes a lazily created view
 * model and forwards lifecycle, sync and status requests to it. The view model comes from a
 * ViewModelProvider over the store that getViewModelStoreByScope returns for this operator's
 * lifecycle owner and the key "XossFGDeviceScope" plus the address. onAttach and onDetach move
 * that lifecycle owner to STARTED and DESTROYED. Sync and status calls run in the view model's
 * coroutine scope after an 800 ms pause.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import co.qualano.sprint.ui.base.getViewModelStoreByScope
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import com.lorvodex.lib.common.BaseApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@MainThread
class XossDeviceFGOperator(
    val address: String,
    val name: String,
    val deviceType: Int
) : IXossDeviceOperator<XossFGDeviceViewModel> {

    val lifecycleOwner = XossDeviceLifecycleOwner(address)
    override fun getViewModel(): XossFGDeviceViewModel = xossDeviFGDeviceViewModel


    override fun isTarget(address: String): Boolean {
        return this.address == address
    }

    /**
     * Lazy, so init runs only on the first access from this operator, and later calls reuse the
     * same instance.
     */
    val xossDeviFGDeviceViewModel: XossFGDeviceViewModel by lazy {
        createViewModelFromScope(
            "XossFGDeviceScope$address",
            XossFGDeviceViewModel::class.java


        ).also {
            it.init(address, name, deviceType)
        }
    }

    override fun onAttach() {
        lifecycleOwner.setLifeCycleState(Lifecycle.State.STARTED)

    }

    override fun onDetach() {
        lifecycleOwner.setLifeCycleState(Lifecycle.State.DESTROYED)
    }

    override fun onAutoSync() {
        xossDeviFGDeviceViewModel.viewModelScope.launch {
            // The delay can be cancelled, so if viewModelScope is cancelled within these 800 ms,
            // autoInitDevice is never called.
            delay(800)
            xossDeviFGDeviceViewModel.autoInitDevice()
        }
    }

    override fun onSyncList() {
        xossDeviFGDeviceViewModel.viewModelScope.launch {
            delay(800)
            xossDeviFGDeviceViewModel.getWorkoutList(true)
        }
    }

    override fun getDeviceStatus(callBack: (Int) -> Unit) {
        xossDeviFGDeviceViewModel.viewModelScope.launch {
            delay(800)
            xossDeviFGDeviceViewModel.getDeviceStatus(callBack)
        }
    }

    override fun isDeviceFree(): Boolean {
        return xossDeviFGDeviceViewModel.isDeviceFreeAndNotInTransmission()
    }

    /**
     * The application-wide AndroidViewModelFactory builds the instance, so T needs a constructor
     * that the factory can call.
     */
    fun <T: ViewModel> createViewModelFromScope(scope: String, clazz: Class<T>): T {
        return ViewModelProvider(
            getViewModelStoreByScope(lifecycleOwner, scope),
            ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.get())
        ).get(clazz)
    }

}

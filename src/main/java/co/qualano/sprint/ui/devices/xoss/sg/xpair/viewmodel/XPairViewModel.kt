/*
 * Registers a scanned BLE device with the server through XPairRepository and exposes the outcome
 * to the UI as flows. boundToXOSS copies the device's serial, model, manufacturer, address, name
 * and hardware version into a bind request. The success flag goes to boundResultStateFlow, and an
 * error code and message go to boundErrorCodeFlow.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.viewmodel

import android.app.Application
import co.qualano.sprint.net.model.xpair.XPairDeviceBoundParam
import co.qualano.sprint.repository.XPairRepository
import co.qualano.sprint.ui.devices.search.component.BleDescriptionDevice
import co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel.XPairUIModel
import co.qualano.sprint.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

class XPairViewModel(application: Application) : BaseViewModel(application) {

    var xPairUIModel: XPairUIModel? = null
    var xPairRepository = XPairRepository.getInstance()
    /**
     * Starts at false, and a StateFlow drops equal values, so two failed binds in a row reach
     * collectors as one false.
     */
    var boundResultStateFlow = MutableStateFlow(false)
    /**
     * There is no replay, so errors emitted while nothing is collecting are lost.
     */
    var boundErrorCodeFlow = MutableSharedFlow<Pair<Int, String>>()

    var pairTarget: BleDescriptionDevice? = null
    
    fun boundToXOSS(bleDescriptionDevice: BleDescriptionDevice) {
        execute({
            val response = xPairRepository.boundDevice(
                XPairDeviceBoundParam(
                    bleDescriptionDevice.sn,
                    bleDescriptionDevice.model,
                    bleDescriptionDevice.manufacturer,
                    bleDescriptionDevice.address,
                    bleDescriptionDevice.name,
                    bleDescriptionDevice.hwVersion,
                )
            )
            // This emits before the throw, so observers see false even when the error path also
            // runs.
            boundResultStateFlow.emit(response.isSuccessful)
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
        }, { code, msg ->
            // Report the failure on the main dispatcher
            executeMain {
                boundErrorCodeFlow.emit(Pair(code, msg))
            }
        })
    }
    
    override fun onCleared() {
        super.onCleared()
    }
}

/*
 * Wraps one FTMS sensor device found by address and reports the result of each write command
 * through a single-shot event. init must be called first; until then, or if the provider returns
 * null, ftmsDevice is null and each setter's block does nothing and posts no result. Each setter
 * hands a block to execute and posts the requested value paired with success or failure.
 */
package co.qualano.sprint.viewmodel.ble

import android.app.Application
import app.ble.gatt.ControllerProvider
import app.device.FtmsSensorDevice
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.SingleLiveEvent
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice

class FTMSDeviceViewModel(application: Application) : BaseViewModel(application) {

    var ftmsDevice : FtmsSensorDevice? = null

    /**
     * Each event pairs the requested value with true from the success callback or false from the
     * failure callback.
     */
    var setResistanceLevelResult = SingleLiveEvent<Pair<Double, Boolean>>()

    var setWheelCircumferenceResult = SingleLiveEvent<Pair<Double, Boolean>>()

    fun init(address: String) {
        ftmsDevice = ControllerProvider.getFtmsDevice2(address)
    }

    val isDeviceInitialized: Boolean
        get() {
            val device: BaseBleSensorDevice? = ftmsDevice
            // True only when init has found a device and that device reports isReady().
            return device != null && device.isReady()
        }

    fun setResistanceLevel(resistanceLevel: Double) {
        execute({
            ftmsDevice?.ftmsService?.setTargetResistanceLevel(resistanceLevel,{
                setResistanceLevelResult.postValue(Pair(resistanceLevel, true))
            }, {
                setResistanceLevelResult.postValue(Pair(resistanceLevel, false))
            })
        })
    }

    fun setWheelCircumference(wheelCircumference: Double) {
        execute({
            ftmsDevice?.ftmsService?.setWheelCircumference(wheelCircumference,{
                setWheelCircumferenceResult.postValue(Pair(wheelCircumference, true))
            }, {
                setWheelCircumferenceResult.postValue(Pair(wheelCircumference, false))
            })
        })
    }

}

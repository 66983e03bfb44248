/*
 * Asks the shared firmware repository for firmware update details in one of three ways and
 * publishes each result to one LiveData. The three ways are by device name alone, by device
 * attributes plus name, or by device attributes alone. Each request runs through the base class's
 * execute, which also receives the caller's error callback taking an Int and a String.
 */
package co.qualano.sprint.viewmodel.firmware

import android.app.Application

import androidx.lifecycle.MutableLiveData

import co.qualano.sprint.model.firmware.FirmwareDetailEntity
import co.qualano.sprint.repository.FirmwareRepository
import co.qualano.sprint.viewmodel.BaseViewModel

class FirmwareUpdateViewModel(application: Application): BaseViewModel(application) {

    val repository = FirmwareRepository.getInstance()

    /**
     * All three requests write to this one holder, so observers see whichever request posted last.
     */
    var tempFirmwareDetailEntity = MutableLiveData<FirmwareDetailEntity>()

    fun requestFirmwareForDFUDevice(
        deviceName: String,
        errorGenericResponseCallBack: (Int, String) -> Unit
    ) {
        execute({
            // postValue can be called from any thread, so this write works whichever thread
            // execute runs the block on.
            tempFirmwareDetailEntity.postValue(repository.requestFirmwareDFU(deviceName))
        }, errorGenericResponseCallBack)
    }

    fun requestFirmwareForDFUDeviceV3(
        model: String,
        sn: String,
        manufacturer: String,
        current_firmware_version: String,
        hardware_version: String,
        deviceName: String,
        errorGenericResponseCallBack: (Int, String) -> Unit
    ) {
        execute({
            // Sends the same attributes as the normal-device request plus the device name.
            tempFirmwareDetailEntity.postValue(repository.requestFirmwareDFUV3(model, sn, manufacturer, current_firmware_version, hardware_version, deviceName))
        }, errorGenericResponseCallBack)

    }

    fun requestFirmwareForNormalDevice(
        model: String,
        sn: String,
        manufacturer: String,
        current_firmware_version: String,
        hardware_version: String,
        errorGenericResponseCallBack: (Int, String) -> Unit
        ) {
        execute({
            tempFirmwareDetailEntity.postValue(repository.requestFirmwareNormal(model, sn, manufacturer, current_firmware_version, hardware_version))
        }, errorGenericResponseCallBack)
    }

}

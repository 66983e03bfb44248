/*
 * Listens to the lamp status characteristic, decodes each notification on the device's view-model
 * scope and publishes the result on statusFlow. All notifications share one LightFunctionStatus,
 * so every emitted LightMachineStatus points to the same object holding the latest function
 * values.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.light

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import app.ble.light.LightFunctionStatus
import app.ble.service.BleServiceHandler
import app.viewmodel.closeableViewModel

import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.kt.toHex

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LightMachineStatusCharacteristics(
    bleService: BleServiceHandler,
) : BaseBleCharacteristic(bleService) {

    /**
     * Holds null until the first notification has been decoded.
     */
    val statusFlow = MutableStateFlow<LightMachineStatus?>(null)

    val status = LightFunctionStatus()

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // Copies the bytes before launching, because the characteristic's value can be replaced by
        // a later notification before the coroutine runs.
        val value = characteristic.value.copyOf()
        bleService.device.closeableViewModel.launch {
            val lightMachineStatus = LightMachineStatus(
                lightFunctionStatus = status,
                byteArray = value,
            )
            log(
                "LightMachineStatusCharacteristics lightMachineStatus onValueUpdate :\n" +
                    " raw: ${value.toHex(true)}\n" +
                    "lightMachineFlags: ${lightMachineStatus.flags}\n" +
                    "index: ${lightMachineStatus.index}\n" +
                    "lightType: ${lightMachineStatus.lightType}\n" +
                    "modeType: ${lightMachineStatus.modeType}\n" +
                    "beamMode: ${lightMachineStatus.beamMode}\n" +
                    "beamFocusMode: ${lightMachineStatus.beamFocusMode}\n" +
                    "intensity: ${lightMachineStatus.intensity}\n" +
                    "lightFunctionStatus: ${lightMachineStatus.lightFunctionStatus}"
            )
            // Each notification is emitted only after it has been parsed and logged.
            statusFlow.emit(lightMachineStatus)
        }
    }

    /**
     * Returns the fixed UUID that selects which characteristic this handler is bound to.
     */
    override fun getTargetUuid(): UUID {
        return UUID.fromString("8CE5DD02-0A4D-11E9-AB14-D663BD873D93")
    }
}

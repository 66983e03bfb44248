/*
 * Parses each machine status value into a MachineStatusData object and logs its opcode and every
 * target property. Nothing is stored or forwarded, so the log entry is the only output.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.MachineStatusData
import java.util.UUID

class MachineStatusCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ada-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

        // The value is read once into a local and parsed once, so every field logged below comes
        // from that single parse.
        val value = characteristic.value
        val machineStatusData = MachineStatusData(value)
        // Entries carry no labels, only a colon prefix, so they map to properties by position. The
        // opcode comes first, then the stop/pause parameter and the targets, with wheel
        // circumference last. Keep this order if a property is added.
        log(
            "FTMSMachineStatusCharacteristics MachineStatus onValueUpdate :\n : " +
                    "${machineStatusData.opCode}"+
                    "\n : ${machineStatusData.stopPauseParameter}" +
                    "\n : ${machineStatusData.targetSpeed}" +
                    "\n : ${machineStatusData.targetInclination}" +
                    "\n : ${machineStatusData.targetResistanceLevel}" +
                    "\n : ${machineStatusData.targetPower}" +
                    "\n : ${machineStatusData.targetHeartRate}" +
                    "\n : ${machineStatusData.targetedExpendedEnergy}" +
                    "\n : ${machineStatusData.targetedStepNumber}" +
                    "\n : ${machineStatusData.targetedStrideNumber}" +
                    "\n : ${machineStatusData.targetedDistance}" +
                    "\n : ${machineStatusData.targetedTrainingTime}" +
                    "\n : ${machineStatusData.targetedTimeInTwoHeartRateZones}" +
                    "\n : ${machineStatusData.targetedTimeInThreeHeartRateZones}" +
                    "\n : ${machineStatusData.targetedTimeInFiveHeartRateZones}" +
                    "\n : ${machineStatusData.targetedCadence}" +
                    "\n : ${machineStatusData.wheelCircumference}"
        )
    }
}

/*
 * Turns each indoor bike data value into an IndoorBikeData object, logs every parsed field, and
 * then forwards the presence flags, the device address and all values to
 * DataReporter.reportIndoorBikeData. The value is parsed once per change, and both the log and the
 * report read from that single object.
 */
package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import report.DataReporter
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.IndoorBikeData
import java.util.UUID

class IndoorBikeDataCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ad2-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

        // The raw bytes are handed whole to IndoorBikeData; this class reads no offsets itself and
        // uses only its getters.
        val indoorBikeData = IndoorBikeData(characteristic.value)
        // Logged before reporting: the flags object first, then every value getter in the same
        // order the report passes them.
        log("FTMSIndoorBikeDataCharacteristics indoor bike data:\n\n" +
                "flgas: ${indoorBikeData.getFlags()}"+
                "\ninstantaneousSpeed: ${indoorBikeData.getInstantaneousSpeed()}"+
                "\naverageSpeed: ${indoorBikeData.getAverageSpeed()}"+
                "\ninstantaneousCadence: ${indoorBikeData.getInstantaneousCadence()}"+
                "\naverageCadence: ${indoorBikeData.getAverageCadence()}"+
                "\ntotalDistance: ${indoorBikeData.getTotalDistance()}"+
                "\nresistanceLevel: ${indoorBikeData.getResistanceLevel()}"+
                "\ninstantaneousPower: ${indoorBikeData.getPower()}"+
                "\naveragePower: ${indoorBikeData.getAveragePower()}"+
                "\ntotalEnergy: ${indoorBikeData.getTotalEnergy()}"+
                "\nenergyPerHour: ${indoorBikeData.getEnergyPerHour()}"+
                "\nenergyPerMinute: ${indoorBikeData.getEnergyPerMinute()}"+
                "\nheartRate: ${indoorBikeData.getHeartRate()}"+
                "\nmetabolicEquivalent: ${indoorBikeData.getMetabolicEquivalent()}"+
                "\nelapsedTime: ${indoorBikeData.getElapsedTime()}"+
                "\nremainingTime: ${indoorBikeData.getRemainingTime()}"
        )

        // Arguments are positional and must match the reporter's parameter order: 13 flags, the
        // device, then 15 values. There are more values than flags because the single
        // expended-energy flag covers total energy, energy per hour and energy per minute. The
        // named device argument sits at its declared position, which Kotlin requires before
        // positional arguments may follow it. The device key is the address of the service
        // handler's device.
        DataReporter.reportIndoorBikeData(indoorBikeData.getFlags().isInstantaneousSpeed,
            indoorBikeData.getFlags().isAverageSpeed,
            indoorBikeData.getFlags().isInstantaneousCadence,
            indoorBikeData.getFlags().isAverageCadence,
            indoorBikeData.getFlags().isTotalDistance,
            indoorBikeData.getFlags().isResistanceLevel,
            indoorBikeData.getFlags().isInstantaneousPower,
            indoorBikeData.getFlags().isAveragePower,
            indoorBikeData.getFlags().isExpendedEnergy,
            indoorBikeData.getFlags().isHeartRate,
            indoorBikeData.getFlags().isMetabolicEquivalent,
            indoorBikeData.getFlags().isElapsedTime,
            indoorBikeData.getFlags().isRemainingTime,
            device = this.bleService.device.address,
            indoorBikeData.getInstantaneousSpeed(),
            indoorBikeData.getAverageSpeed(),
            indoorBikeData.getInstantaneousCadence(),
            indoorBikeData.getAverageCadence(),
            indoorBikeData.getTotalDistance(),
            indoorBikeData.getResistanceLevel(),
            indoorBikeData.getPower(),
            indoorBikeData.getAveragePower(),
            indoorBikeData.getTotalEnergy(),
            indoorBikeData.getEnergyPerHour(),
            indoorBikeData.getEnergyPerMinute(),
            indoorBikeData.getHeartRate(),
            indoorBikeData.getMetabolicEquivalent(),
            indoorBikeData.getElapsedTime(),
            indoorBikeData.getRemainingTime()
        )

    }

}

package app.ble.characteristic

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.service.BleServiceHandler
import report.DataReporter
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import im.evrolio.lib.devices.ble.ble.characteristic.ftms.IndoorBikeData
import java.util.UUID

/**
 * Parses Indoor Bike Data notifications (UUID 0x2AD2), the streamed measurements from an indoor
 * bike.
 */
class IndoorBikeDataCharacteristic(
    bleService: BleServiceHandler
) : BaseBleCharacteristic(bleService) {
    override fun getTargetUuid(): UUID =
        UUID.fromString("00002ad2-0000-1000-8000-00805f9b34fb")

    override fun onValueChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {

        // Which fields are filled depends on the flags in the leading bytes; absent fields keep
        // whatever defaults IndoorBikeData gives them.
        val indoorBikeData = IndoorBikeData(characteristic.value)
        log("FTMSIndoorBikeDataCharacteristics indoor bike data:\n\n" +
                "flgas: ${indoorBikeData.flags}"+
                "\ninstantaneousSpeed: ${indoorBikeData.instantaneousSpeed}"+
                "\naverageSpeed: ${indoorBikeData.averageSpeed}"+
                "\ninstantaneousCadence: ${indoorBikeData.instantaneousCadence}"+
                "\naverageCadence: ${indoorBikeData.averageCadence}"+
                "\ntotalDistance: ${indoorBikeData.totalDistance}"+
                "\nresistanceLevel: ${indoorBikeData.resistanceLevel}"+
                "\ninstantaneousPower: ${indoorBikeData.power}"+
                "\naveragePower: ${indoorBikeData.averagePower}"+
                "\ntotalEnergy: ${indoorBikeData.totalEnergy}"+
                "\nenergyPerHour: ${indoorBikeData.energyPerHour}"+
                "\nenergyPerMinute: ${indoorBikeData.energyPerMinute}"+
                "\nheartRate: ${indoorBikeData.heartRate}"+
                "\nmetabolicEquivalent: ${indoorBikeData.metabolicEquivalent}"+
                "\nelapsedTime: ${indoorBikeData.elapsedTime}"+
                "\nremainingTime: ${indoorBikeData.remainingTime}"
        )

        // The presence flags are passed alongside the values so the receiver can tell a real zero
        // from an absent field. Arguments are positional after the first, so their order must
        // match reportIndoorBikeData exactly. The device address identifies which connected
        // machine the sample came from.
        DataReporter.reportIndoorBikeData(indoorBikeData.flags.getMoreData(),
            indoorBikeData.flags.averageSpeedPresent,
            indoorBikeData.flags.instantaneousCadencePresent,
            indoorBikeData.flags.averageCadencePresent,
            indoorBikeData.flags.totalDistancePresent,
            indoorBikeData.flags.resistanceLevelPresent,
            indoorBikeData.flags.instantaneousPowerPresent,
            indoorBikeData.flags.averagePowerPresent,
            indoorBikeData.flags.expendedEnergyPresent,
            indoorBikeData.flags.heartRatePresent,
            indoorBikeData.flags.metabolicEquivalentPresent,
            indoorBikeData.flags.elapsedTimePresent,
            indoorBikeData.flags.remainingTimePresent,
            device = this.bleService.device.address,
            indoorBikeData.instantaneousSpeed,
            indoorBikeData.averageSpeed,
            indoorBikeData.instantaneousCadence,
            indoorBikeData.averageCadence,
            indoorBikeData.totalDistance,
            indoorBikeData.resistanceLevel,
            indoorBikeData.power,
            indoorBikeData.averagePower,
            indoorBikeData.totalEnergy,
            indoorBikeData.energyPerHour,
            indoorBikeData.energyPerMinute,
            indoorBikeData.heartRate,
            indoorBikeData.metabolicEquivalent,
            indoorBikeData.elapsedTime,
            indoorBikeData.remainingTime
        )

    }

}

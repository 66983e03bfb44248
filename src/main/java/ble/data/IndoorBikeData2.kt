/*
 * Immutable indoor bike sample carrying a flag set, a device address, and speed, cadence,
 * distance, power, energy, heart rate and time readings. Unlike the other sample classes, it does
 * not implement SensorData. Only toString is overridden, so equals and hashCode are the generated
 * ones over all eighteen properties.
 */
package ble.data

data class IndoorBikeData2 constructor(
    val timestamp: Long,
    val indoorBikeDataFlags: IndoorBikeDataFlags,
    val address: String,
    val instantaneousSpeed: Double,
    val averageSpeed: Double,
    val instantaneousCadence: Double,
    val averageCadence: Double,
    val totalDistance: Int,
    val resistanceLevel: Int,
    val instantaneousPower: Int,
    val averagePower: Int,
    val totalEnergy: Int,
    val energyPerHour: Int,
    val energyPerMinute: Int,
    val heartRate: Int,
    val metabolicEquivalent: Double,
    val elapsedTime: Int,
    val remainingTime: Int
) {

    /**
     * Prints the name IndoorBikeData, without the trailing 2.
     */
    override fun toString(): String {
        return "IndoorBikeData(timestamp=$timestamp, indoorBikeDataFlags=$indoorBikeDataFlags, address=$address, instantaneousSpeed=$instantaneousSpeed, averageSpeed=$averageSpeed, instantaneousCadence=$instantaneousCadence, averageCadence=$averageCadence, totalDistance=$totalDistance, resistanceLevel=$resistanceLevel, instantaneousPower=$instantaneousPower, averagePower=$averagePower, totalEnergy=$totalEnergy, energyPerHour=$energyPerHour, energyPerMinute=$energyPerMinute, heartRate=$heartRate, metabolicEquivalent=$metabolicEquivalent, elapsedTime=$elapsedTime, remainingTime=$remainingTime)"
    }
}

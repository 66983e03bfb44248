/*
 * Feeds the record engine the latest Bluetooth sensor readings. start and stop call the two
 * lambdas passed in, which attach and detach the listeners that call the emit functions. Each emit
 * replaces one latest reading, and transform, called per record, copies in each reading no older
 * than the engine's stale timeout. release clears the readings, so records after it get none until
 * new ones arrive.
 */
package ble

import app.control.Tracker
import ble.data.CadenceData
import ble.data.HeartRateData
import ble.data.IndoorBikeData2
import ble.data.IndoorBikeDataFlags
import ble.data.PowerData
import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine

/**
 * The record engine's source of Bluetooth sensor readings: while the engine runs, the listeners that
 * [registerDataListener] attaches to the sensor callbacks report into the emit* calls, and each record
 * takes the latest cadence, heart-rate and indoor-bike readings that are not stale.
 */
class BLESensorDataSource(
    private val registerDataListener: BLESensorDataSource.() -> Unit,
    private val unRegisterDataListener: BLESensorDataSource.() -> Unit
) : Tracker {

    /** The listeners attached to the sensor callbacks, kept to detach them again. */
    val listeners: MutableList<Any> = mutableListOf()

    /**
     * Written by the sensor callbacks and read by transform. Volatile makes the newest reference
     * visible across threads, and each emit builds a new object rather than changing the old one.
     */
    @Volatile
    private var cadenceData: CadenceData? = null

    @Volatile
    private var heartRateData: HeartRateData? = null

    @Volatile
    private var indoorBikeData: IndoorBikeData2? = null

    override fun start() {
        registerDataListener()
    }

    override fun stop() {
        unRegisterDataListener()
    }

    /**
     * Leaves the listeners attached; stop is the call that detaches them.
     */
    override fun release() {
        cadenceData = null
        heartRateData = null
        indoorBikeData = null
    }

    override fun transform(recordData: RecordData): RecordData {
        val now = System.currentTimeMillis()
        // For example, with a stale timeout of 3000 ms, a reading stamped 2500 ms ago is copied,
        // while one stamped 3500 ms ago is not and leaves that field of recordData as it came in.
        val staleAfter = RecordEngine.getInstance().config.staleTimeoutMillis
        cadenceData?.takeIf { now - it.timestamp <= staleAfter }?.let { recordData.cadenceData = it }
        heartRateData?.takeIf { now - it.timestamp <= staleAfter }?.let { recordData.heartRateData = it }
        indoorBikeData?.takeIf { now - it.timestamp <= staleAfter }?.let {
            recordData.indoorBikeData = it
            // Power is taken from the trainer's reading only when its flags mark instantaneous
            // power as present; it carries the trainer's timestamp, with the address as its label.
            if (it.indoorBikeDataFlags.isInstantaneousPowerPresent) {
                recordData.powerData = PowerData(it.timestamp).apply {
                    power = it.instantaneousPower.toDouble()
                    label = it.address
                }
            }
        }
        return recordData
    }

    /** A heart-rate reading of the sensor at [address]. */
    fun emitHeartRate(type: Int, address: String?, bpm: Int) {
        // A null address becomes an empty label, and the time of the call becomes the timestamp
        // that transform's staleness test uses.
        heartRateData = HeartRateData(System.currentTimeMillis()).apply {
            this.bpm = bpm
            label = address ?: ""
        }
    }

    /**
     * Raw counters of a cadence / speed sensor in the order report.DataReporter.reportCscData gives them,
     * kept under the CadenceData fields CadenceDataCalculator reads them from (as BleSensorDataViewModel does).
     */
    fun emitRawCadence(
        type: Int, address: String?, lastCrankTime: Int, wheelRevolutions: Int, sensorFlags: Int,
        crankRevolutions: Int, lastWheelTime: Int, wheelEventTime: Int
    ) {
        // Stamped with the time of the call; the counters are stored raw, with no differences
        // worked out here.
        cadenceData = CadenceData(System.currentTimeMillis()).also {
            it.sensorType = type
            it.label = address ?: ""
            it.lastCrankTime = lastCrankTime
            it.wheelRevolutions = wheelRevolutions
            it.sensorFlags = sensorFlags
            it.crankRevolutions = crankRevolutions
            it.lastWheelTime = lastWheelTime
            it.wheelEventTime = wheelEventTime
        }
    }

    /** One indoor bike data notification of a smart trainer (FTMS): the present-flags, then the values. */
    fun emitIndoorBike(
        moreData: Boolean, averageSpeedPresent: Boolean, instantaneousCadencePresent: Boolean,
        averageCadencePresent: Boolean, totalDistancePresent: Boolean, resistanceLevelPresent: Boolean,
        instantaneousPowerPresent: Boolean, averagePowerPresent: Boolean, expendedEnergyPresent: Boolean,
        heartRatePresent: Boolean, metabolicEquivalentPresent: Boolean, elapsedTimePresent: Boolean,
        remainingTimePresent: Boolean,
        address: String, instantaneousSpeed: Double, averageSpeed: Double, instantaneousCadence: Double,
        averageCadence: Double, totalDistance: Int, resistanceLevel: Int, instantaneousPower: Int,
        averagePower: Int, totalEnergy: Int, energyPerHour: Int, energyPerMinute: Int, heartRate: Int,
        metabolicEquivalent: Double, elapsedTime: Int, remainingTime: Int
    ) {
        // The thirteen flags are passed positionally in the constructor's order; swapping two of
        // these Booleans still compiles but mislabels a field.
        val flags = IndoorBikeDataFlags(
            moreData, averageSpeedPresent, instantaneousCadencePresent, averageCadencePresent,
            totalDistancePresent, resistanceLevelPresent, instantaneousPowerPresent, averagePowerPresent,
            expendedEnergyPresent, heartRatePresent, metabolicEquivalentPresent, elapsedTimePresent,
            remainingTimePresent
        )
        indoorBikeData = IndoorBikeData2(
            System.currentTimeMillis(), flags, address, instantaneousSpeed, averageSpeed,
            instantaneousCadence, averageCadence, totalDistance, resistanceLevel, instantaneousPower,
            averagePower, totalEnergy, energyPerHour, energyPerMinute, heartRate, metabolicEquivalent,
            elapsedTime, remainingTime
        )
    }
}

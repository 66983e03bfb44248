/*
 * Parses one Indoor Bike Data notification into plain fields when the object is built. Flags taken
 * from the start of the array decide which fields are present. The init block walks the rest in a
 * fixed order, reading each present field at a running offset and then advancing by its width.
 * Fields whose flag is clear stay at zero, and the getters only return what init stored, so an
 * instance never changes after it is built.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

import im.evrolio.lib.kt.readBits
import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt24
import im.evrolio.lib.kt.readUInt8
import java.io.Serializable

/**特征值, 输出上次里程计数时间以来的速度，瞬时速度，平均速度，瞬时踏频，平均踏频，里程，抗阻等级，等等
 * 偏移量从 2 开始
 * */
class IndoorBikeData(byteArray: ByteArray): Serializable{

    //表示数据中出现的内容
    private val flags = IndoorBikeDataFlags(byteArray.readBits()) //二进制表示的flags
    private var instantaneousSpeed: Double = 0.0 //瞬时速度
    private var averageSpeed: Double = 0.0 //平均速度
    private var instantaneousCadence: Double = 0.0 //瞬时踏频 这里是将输入的值处以2之后得出的结果
    private var averageCadence: Double = 0.0 //平均踏频
    private var totalDistance: Int = 0 //里程
    private var resistanceLevel: Int = 0 //抗阻
    private var power: Int = 0 //功率
    private var averagePower: Int = 0 //平均功率
    private var totalEnergy: Int = 0 //总能量
    private var energyPerHour: Int = 0 //能量， 每小时
    private var energyPerMinute: Int = 0 // 能量， 每分钟
    private var heartRate: Int = 0 //心率
    private var metabolicEquivalent: Double = 0.0 //代谢当量
    private var elapsedTime: Int = 0 //经过时间
    private var remainingTime: Int = 0 //剩余时间

    init {
        // Data starts at byte 2, after the flags. Each step depends on all earlier ones, so the
        // order of the checks must match the byte layout. With speed and cadence flagged, speed
        // comes from bytes 2 and 3 and cadence from bytes 4 and 5.
        var index = 2
        if (flags.isInstantaneousSpeed) {
            // The raw count is in hundredths, so 2550 becomes 25.5.
            instantaneousSpeed = byteArray.readUInt16(index) / 100.0
            index += 2
        }
        if (flags.isAverageSpeed) {
            averageSpeed = byteArray.readUInt16(index) / 100.0
            index += 2
        }
        if (flags.isInstantaneousCadence) {
            // The raw count is in halves, so 180 becomes 90.0.
            instantaneousCadence = byteArray.readUInt16(index) / 2.0
            index += 2
        }
        if (flags.isAverageCadence) {
            averageCadence = byteArray.readUInt16(index) / 2.0
            index += 2
        }
        if (flags.isTotalDistance) {
            // Distance is the only 3-byte field.
            totalDistance = byteArray.readUInt24(index).toInt()
            index += 3
        }
        if (flags.isResistanceLevel) {
            resistanceLevel = byteArray.readUInt16(index)
            index += 2
        }
        if (flags.isInstantaneousPower) {
            power = byteArray.readUInt16(index)
            index += 2
        }
        if (flags.isAveragePower) {
            averagePower = byteArray.readUInt16(index)
            index += 2
        }
        // This one flag covers three values together and moves the offset by 5 bytes.
        if (flags.isExpendedEnergy) {
            totalEnergy = byteArray.readUInt16(index)
            index += 2
            energyPerHour = byteArray.readUInt16(index)
            index += 2
            energyPerMinute = byteArray.readUInt8(index)
            index += 1
        }
        if (flags.isHeartRate) {
            heartRate = byteArray.readUInt8(index)
            index += 1
        }
        if (flags.isMetabolicEquivalent) {
            // The raw count is in tenths, so 35 becomes 3.5.
            metabolicEquivalent = byteArray.readUInt8(index) / 10.0
            index += 1
        }
        if (flags.isElapsedTime) {
            elapsedTime = byteArray.readUInt16(index)
            index += 2
        }
        if (flags.isRemainingTime) {
            // This is the last field, so the offset is not advanced after it.
            remainingTime = byteArray.readUInt16(index)
        }
    }

    fun getAverageCadence(): Double {
        return averageCadence
    }

    fun getAveragePower(): Int {
        return averagePower
    }

    fun getAverageSpeed(): Double {
        return averageSpeed
    }

    fun getElapsedTime(): Int {
        return elapsedTime
    }

    fun getEnergyPerHour(): Int {
        return energyPerHour
    }

    fun getEnergyPerMinute(): Int {
        return energyPerMinute
    }

    fun getFlags(): IndoorBikeDataFlags {
        return flags
    }

    fun getHeartRate(): Int {
        return heartRate
    }

    fun getInstantaneousCadence(): Double {
        return instantaneousCadence
    }

    fun getPower(): Int {
        return power
    }

    fun getInstantaneousSpeed(): Double {
        return instantaneousSpeed
    }

    fun getMetabolicEquivalent(): Double {
        return metabolicEquivalent
    }

    fun getRemainingTime(): Int {
        return remainingTime
    }

    fun getResistanceLevel(): Int {
        return resistanceLevel
    }

    fun getTotalDistance(): Int {
        return totalDistance
    }

    fun getTotalEnergy(): Int {
        return totalEnergy
    }

    /**
     * Returns the default object string, not the field values.
     */
    override fun toString(): String {
        return super.toString()
    }
}

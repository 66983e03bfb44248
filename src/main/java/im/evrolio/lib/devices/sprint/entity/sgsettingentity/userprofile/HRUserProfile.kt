/*
 * Holds heart-rate user profile values, with the birthday packed into one int as year, month and
 * day bytes. The setters pack a Calendar or epoch seconds into that int, and the getters unpack it
 * into bytes, a Calendar or epoch seconds.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date

import logging.Logger
import app.ble.gatt.ByteUtils

data class HRUserProfile(

    var LTHR: Int?=0,

    var MAXHR:Int?=0,

    var birthday:Int?=0,

    var gender:Int?=0,

    var height:Int?=0,

    var weight:Int?=0,

    var time_zone:Int?=0
) {


    /**
     * Returns the packed birthday as four big-endian bytes, or null when birthday is null, zero or
     * negative.
     */
    fun getBirthdayAsByteArray():ByteArray?{
        val buffer = ByteBuffer.allocate(4)
        this.birthday?.let {
            if (it > 0){
                buffer.putInt(it)
                return buffer.array()
            }
        }
        return null
    }


    fun getBirthdayCalendarByByteStructs():Calendar?{
        val bytes = getBirthdayAsByteArray()
        bytes?.let {
            try {
                // The year comes from the top two bytes; e.g. 0x07C6000E gives year 1990, month 0
                // (January) and day 0x0E + 1 = 15.
                val year: Int = bytes[0].toInt() and 0xff shl 8 or (bytes[1].toInt() and 0xff)
                val month: Int = bytes[2].toInt()
                val day: Int = bytes[3].plus(1)
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(year, month, day)
                return calendar
            } catch ( e:Exception ){
                return null
            }
        }
        return null
    }

    /**
     * Epoch seconds of the unpacked birthday, or 0 when there is none.
     */
    val birthdayInSecond: Long
        get() {
            val calendar: Calendar? = getBirthdayCalendarByByteStructs()
            return calendar?.run { this.timeInMillis.div(1000) } ?: 0
        }


    // Packs the birthday into an int: year (2 bytes), zero-based month, day of month minus one.
    fun setBirthdayByByteStructs(calendar: Calendar) {
        val year = ByteUtils.convertShort(calendar.get(Calendar.YEAR).toShort())
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH).minus(1)
        val buffer = ByteBuffer.allocate(4)
        buffer.putShort(year)
        Logger.d("capacity:", buffer.capacity().toString() + "")
        Logger.d("position:", buffer.position().toString() + "")
        buffer.put(month.toByte())
        buffer.put(day.toByte())
        // Flip resets the position to 0, so the int read covers the four bytes just written.
        buffer.flip()
        this.birthday = buffer.int
    }

    fun setBirthdayInSecond(second:Long){
        val calendar = Calendar.getInstance()
        calendar.time = Date(second * 1000)
        setBirthdayByByteStructs(calendar)
    }

    /**
     * A null value counts as -1 and fails the check; zero passes, so a default instance counts as
     * set up.
     */
    fun isSetUp(): Boolean = (LTHR?:-1) >= 0 && (MAXHR?:-1)>=0 && (time_zone?:-1) >= 0
}

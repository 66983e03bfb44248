/*
 * Holds a user's training and body profile, packing the birthday into one Int. The getters decode
 * it through a big-endian byte array into a Calendar and then epoch seconds; the setters go from
 * seconds through a Calendar back into the Int.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile

import app.ble.gatt.ByteUtils
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import logging.Logger

data class UserProfile(
    /**
     * FTP
     */
    var FTP: Int?,
    /**
     * 跑步配速，单位秒/公里
     */
    var ALASPEED: Int?,
    /**
     * 静息心率
     */
    var ALAHR: Int?,
    /**
     * 乳酸阈HRM，单位 次/分钟
     */
    var LTHR: Int?,
    /**
     * 最大心率
     */
    var MAXHR: Int?,
    /**
     * 用户生日，4byte
     * 第0～1byte：年；第2byte：月（从0开始）；第3byte：日减1
     */
    var birthday: Int?,
    /**
     * 用户性别
     */
    var gender: Int?,
    /**
     * 用户身高mm
     */
    var height: Int?,
    /**
     * 用户体重g
     */
    var weight: Int?,
    /**
     * 时区信息
     */
    var time_zone: Int?
) {
    /**
     * Returns the big-endian bytes of birthday, or null when it is null, zero or negative.
     */
    fun getBirthdayAsByteArray(): ByteArray? {
        val byteBuffer = ByteBuffer.allocate(4)
        val intValue = birthday?.toInt()
        if ((intValue?:0) > 0){
            byteBuffer.putInt(intValue!!)
        }else {
            return  null
        }

        return byteBuffer.array()

    }

    fun getBirthdayCalendarByByteStructs():Calendar?{

        val byteData = getBirthdayAsByteArray()

            if (byteData != null) {
                try {
                    // Bytes 0 and 1 form the year big-endian; for example 07 D0 05 0E gives year
                    // 2000, month 5 (June, zero-based) and day 14+1 = 15.
                    val year = ((byteData[0].toInt() and 255) shl 8) + (byteData[1].toInt() and 255)
                    val month = byteData[2].toInt()
                    val day = byteData[3].toInt()
                    // Only date fields are set, so the time of day stays at the current time.
                    val c = Calendar.getInstance()

                    c.set(year, month, day+1)
                    return c
                } catch (e: Exception) {
                }

            }
        return null

    }

    fun getBirthdayInSecond():Long{
        val calendar = getBirthdayCalendarByByteStructs()
        return  if (calendar != null){
            calendar.timeInMillis/1000L
        }else{
            0L
        }
    }

    fun isSetUp():Boolean {

        // birthday, gender, height and weight are not checked; time_zone must be at least 1, the
        // others at least 0.
        return if (FTP != null && FTP!! >=0 &&
            ALASPEED != null &&  ALASPEED!! >=0 &&
            ALAHR != null&&  ALAHR!! >=0 &&
                LTHR != null&&LTHR!! >=0 &&
                MAXHR != null&&MAXHR!! >=0 &&
                ALASPEED != null&&ALASPEED!! >=0 &&
                time_zone != null&&time_zone!! >=1
        ){
            true
        }else {
            false
        }
    }

    fun setBirthdayByByteStructs(calendar:Calendar){
        val year = calendar[Calendar.YEAR].toShort()
        val month = calendar[Calendar.MONTH].toByte()
        val day = calendar[Calendar.DAY_OF_MONTH].toByte()
        val buff = ByteBuffer.allocate(4)
        buff.putShort(ByteUtils.convertShort(year))
        Logger.d("capacity:",buff.capacity().toString()+"")
        Logger.d("position:",buff.position().toString()+"")
        buff.put(month)
        // Day is stored minus one, matching the plus one applied when decoding.
        buff.put((day-1).toByte())
        // flip moves the position from 4 back to 0 so the int read sees the written bytes.
        buff.flip()//need flip
        val retValue = buff.int
        this.birthday = retValue
    }

    fun setBirthdayInSecond(second:Long){
        val calendar = Calendar.getInstance()
        // Seconds become milliseconds for the default-time-zone calendar.
        calendar.time = Date(second*1000)
        setBirthdayByByteStructs(calendar)
    }
}

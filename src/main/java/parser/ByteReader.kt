/*
 * Decodes binary records by moving a cursor through a byte array. Every read pulls its bytes
 * through next(), and the wider reads combine narrower ones, low part first. seek and remaining
 * let a file reader jump around a table and check what is left.
 */
package parser

import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date

/**
 * Sequential little-endian reader over a byte array: each read takes its field at the cursor and
 * moves the cursor past it. Used by the GATT record parsers (uint8/16/32, SFLOAT, date-time) and by
 * the light animation file reader (int, long, string, seek). Reading past the end throws
 * IndexOutOfBoundsException.
 */
class ByteReader(private val bytes: ByteArray) {

    /** Offset of the next byte to read. */
    var position: Int = 0
        private set

    fun position(): Int = position

    fun seek(position: Int) {
        // The end itself (position == size) is allowed and leaves remaining() at 0.
        if (position < 0 || position > bytes.size) {
            throw IndexOutOfBoundsException("seek $position outside 0..${bytes.size}")
        }
        this.position = position
    }

    fun remaining(): Int = bytes.size - position

    private fun next(): Int {
        if (position >= bytes.size) {
            throw IndexOutOfBoundsException("read at $position past end ${bytes.size}")
        }
        // The mask turns Kotlin's signed byte into 0..255, so byte -1 becomes 255. The cursor
        // moves only after the bound check passes, so a failed read leaves it where it was.
        return bytes[position++].toInt() and 0xFF
    }

    fun readUInt8(): Int = next()

    fun readUnsignedByte(): Int = next()

    fun readUInt16(): Int {
        val low = next()
        // Little-endian: the bytes 0x34, 0x12 give 0x1234.
        return low or (next() shl 8)
    }

    fun readUnsignedShort(): Int = readUInt16()

    fun readInt(): Int {
        val low = readUInt16()
        // Shifting the high half left by 16 can set the sign bit, so this value is signed.
        // readUInt32 masks it back into 0..2^32-1.
        return low or (readUInt16() shl 16)
    }

    /** A 32-bit count or offset of a file table. */
    fun readNumber(): Int = readInt()

    fun readUInt32(): Long = readInt().toLong() and 0xFFFFFFFFL

    fun readLong(): Long {
        // low is already masked to 32 bits, so its sign cannot spill into the high half.
        val low = readUInt32()
        return low or (readUInt32() shl 32)
    }

    fun readString(length: Int, charsetName: String): String {
        // The check runs before decoding, so an oversized length throws without moving the cursor.
        if (length < 0 || position + length > bytes.size) {
            throw IndexOutOfBoundsException("string of $length at $position past end ${bytes.size}")
        }
        val value = String(bytes, position, length, Charset.forName(charsetName))
        position += length
        return value
    }

    /**
     * IEEE 11073 16-bit SFLOAT: a 4-bit signed exponent over a 12-bit signed mantissa. The reserved
     * mantissas (NaN, NRes, +INF, -INF, reserved) give NaN or the infinities.
     */
    fun readSfloat(): Float {
        val raw = readUInt16()
        var mantissa = raw and 0x0FFF
        var exponent = raw shr 12
        when (mantissa) {
            0x07FF, 0x0800, 0x0801 -> return Float.NaN
            0x07FE -> return Float.POSITIVE_INFINITY
            0x0802 -> return Float.NEGATIVE_INFINITY
        }
        // Sign-extends both fields. For example, raw 0xE3E8 has exponent 14, which becomes -2, and
        // mantissa 1000, giving 10.0.
        if (mantissa >= 0x0800) mantissa -= 0x1000
        if (exponent >= 0x08) exponent -= 0x10
        return (mantissa * Math.pow(10.0, exponent.toDouble())).toFloat()
    }

    /**
     * GATT Date Time: year (uint16), month, day, hours, minutes, seconds, in the phone's time zone.
     */
    fun readDateTime(): Date {
        val year = readUInt16()
        val month = readUInt8()
        val day = readUInt8()
        val hours = readUInt8()
        val minutes = readUInt8()
        val seconds = readUInt8()
        val calendar = Calendar.getInstance()
        // clear() zeroes the milliseconds and every other field left over from getInstance(), so
        // the same bytes always give the same Date. month - 1 is needed because Calendar months
        // start at 0.
        calendar.clear()
        calendar.set(year, month - 1, day, hours, minutes, seconds)
        return calendar.time
    }
}

/*
 * Builds every wider reader from readUInt8, so each value is little-endian and unsigned until a
 * signed reader narrows it. The hex helpers format the same arrays as text.
 */
package im.evrolio.lib.kt

/**
 * Little-endian readers over a byte array, as GATT characteristics and the device files lay their
 * fields out. Each reader takes the byte offset of the field; a field past the end of the array
 * throws IndexOutOfBoundsException.
 */

fun ByteArray.readUInt8(index: Int = 0): Int = this[index].toInt() and 0xFF

fun ByteArray.readUByte(index: Int = 0): Int = readUInt8(index)

fun ByteArray.readInt8(index: Int = 0): Int = this[index].toInt()

/**
 * Low byte first: bytes 34 12 give 0x1234 = 4660.
 */
fun ByteArray.readUInt16(index: Int = 0): Int = readUInt8(index) or (readUInt8(index + 1) shl 8)

/**
 * Narrowing to Short reads bit 15 as the sign: FE FF gives 0xFFFE, which becomes -2.
 */
fun ByteArray.readInt16(index: Int = 0): Int = readUInt16(index).toShort().toInt()

fun ByteArray.readUInt24(index: Int = 0): Int = readUInt16(index) or (readUInt8(index + 2) shl 16)

/**
 * The signed 32-bit value is masked into a Long: FF FF FF FF gives -1 as an Int and 4294967295
 * here.
 */
fun ByteArray.readUInt32(index: Int = 0): Long = readInt32(index).toLong() and 0xFFFFFFFFL

fun ByteArray.readUInt32At(index: Int): Long = readUInt32(index)

/**
 * Shifting the upper half left by 16 moves its top bit into the Int's sign bit, so this result is
 * signed.
 */
fun ByteArray.readInt32(index: Int = 0): Int = readUInt16(index) or (readUInt16(index + 2) shl 16)

fun ByteArray.readInt(index: Int = 0): Int = readInt32(index)

/**
 * Reads a flags field of [length] bytes (two by default, the size of most GATT flag fields) as an
 * unsigned number, so bit n of the result is bit n of the field.
 */
fun ByteArray.readBits(index: Int = 0, length: Int = 2): Int {
    var value = 0
    for (i in 0 until length) {
        // Byte i lands at bits 8i to 8i+7; with length 0 the result is 0.
        value = value or (readUInt8(index + i) shl (8 * i))
    }
    return value
}

/** True when the array holds [length] bytes starting at [highByteIndex]. */
fun ByteArray.hasBytes(highByteIndex: Int, length: Int = 1): Boolean =
    highByteIndex >= 0 && length >= 0 && size >= highByteIndex + length

/** Two hex digits a byte; with [withSpace] the bytes are separated by a space. */
fun ByteArray.toHex(withSpace: Boolean = false): String =
    joinToString(if (withSpace) " " else "") { String.format("%02X", it.toInt() and 0xFF) }

/**
 * Hex digits of [length] bytes from [offset], after [prefix] (followed by a colon) when it is not
 * empty, upper case when [upperCase].
 */
fun ByteArray.toHexString(
    offset: Int = 0,
    length: Int = size - offset,
    prefix: String = "",
    upperCase: Boolean = false
): String {
    val sb = StringBuilder()
    // With prefix "id" and bytes 0A FF, the result is "id:0aff".
    if (prefix.isNotEmpty()) sb.append(prefix).append(':')
    // Offsets past the end throw. The default length runs to the array's end, and an empty range
    // returns only the prefix part.
    for (i in offset until offset + length) {
        sb.append(String.format(if (upperCase) "%02X" else "%02x", this[i].toInt() and 0xFF))
    }
    return sb.toString()
}

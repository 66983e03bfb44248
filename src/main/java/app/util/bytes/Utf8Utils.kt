package app.util.bytes

import okio.Buffer
import okio.ByteString

/**
 * Returns the UTF-16 offset of the code point at index [codePointCount] in the UTF-8 [bytes], or the
 * full UTF-16 length if there are fewer code points. Returns -1 if a control character or a malformed
 * sequence comes before that code point.
 *
 * @param codePointCount number of code points into [bytes]
 */
internal fun utf16Offset(bytes: ByteArray, codePointCount: Int): Int {
  val size = bytes.size
  var i = 0
  var posUtf16 = 0
  var count = 0
  var ch: Int

  while (i < size) {
    val c0 = bytes[i++].toInt()
    if (c0 >= 0) {
      ch = c0
      // The count is checked before it is incremented, so codePointCount 0 returns 0 before any
      // byte adds width.
      if (count++ == codePointCount) {
        return posUtf16
      }
      posUtf16 += when {
        ch == '\n'.code || ch == '\r'.code -> 1
        // In this ASCII branch only 0x7f of the 0x7f..0x9f range can occur; the rest of that range
        // matters for multi-byte sequences.
        ch < 0x20 || ch in 0x7f..0x9f -> return -1 // Control character.
        ch == '\ufffd'.code -> return -1 // Unicode Replacement Character.
        ch < 0x10000 -> 1 // BMP code point.
        else -> 2 // Supplementary code point; 2 UTF-16 words.
      }

      // Quickly skip remaining ASCII bytes.
      while (i < size && bytes[i] >= 0) {
        ch = bytes[i++].toInt()
        if (count++ == codePointCount) {
          return posUtf16
        }
        posUtf16 += when {
          ch == '\n'.code || ch == '\r'.code -> 1
          ch < 0x20 || ch in 0x7f..0x9f -> return -1 // Control character.
          ch == '\ufffd'.code -> return -1 // Unicode Replacement Character.
          ch < 0x10000 -> 1 // BMP code point.
          else -> 2 // Supplementary code point; 2 UTF-16 words.
        }
      }
    } else if (c0 shr 5 == -2) {
      // A truncated or malformed sequence reads as a replacement character, which is only
      // accepted when it is the requested code point.
      if (i >= size || bytes[i].toInt() and 0xc0 != 0x80) {
        return if (count == codePointCount) posUtf16 else -1
      }

      // c0 is sign-extended, and the xor with 0x0f80 strips the marker bits of both bytes.
      // Example: 0xC3 0xA9 gives 0xE9.
      ch = (c0 shl 6) xor bytes[i++].toInt() xor 0x0f80

      if (ch < 0x80) {
        return if (count == codePointCount) posUtf16 else -1 // Reject overlong encoding.
      }

      if (count++ == codePointCount) {
        return posUtf16
      }
      posUtf16 += when {
        ch == '\n'.code || ch == '\r'.code -> 1
        ch < 0x20 || ch in 0x7f..0x9f -> return -1 // Control character.
        ch == '\ufffd'.code -> return -1 // Unicode Replacement Character.
        ch < 0x10000 -> 1 // BMP code point.
        else -> 2
      }
    } else if (c0 shr 4 == -2) {
      // Both continuation bytes must exist and have the 10xxxxxx form.
      if (i + 1 >= size ||
        bytes[i].toInt() and 0xc0 != 0x80 || // Expected continuation byte.
        bytes[i + 1].toInt() and 0xc0 != 0x80 // Expected continuation byte.
      ) {
        return if (count == codePointCount) posUtf16 else -1
      }
      val c1 = bytes[i++].toInt()
      val c2 = bytes[i++].toInt()
      // Same marker stripping for three bytes: 0xE2 0x82 0xAC gives 0x20AC.
      ch = (c0 shl 12) xor c2 xor 0xfffe1f80.toInt() xor (c1 shl 6)

      if (ch < 0x800 || ch in 0xd800..0xdfff) {
        // Reject overlong encoding and partial surrogates.
        return if (count == codePointCount) posUtf16 else -1
      }

      if (count++ == codePointCount) {
        return posUtf16
      }
      posUtf16 += when {
        ch == '\n'.code || ch == '\r'.code -> 1
        ch < 0x20 || ch in 0x7f..0x9f -> return -1 // Control character.
        ch == '\ufffd'.code -> return -1 // Unicode Replacement Character.
        ch < 0x10000 -> 1 // BMP code point.
        else -> 2
      }
    } else if (c0 shr 3 == -2) {
      if (i + 2 >= size ||
        bytes[i].toInt() and 0xc0 != 0x80 || // Expected continuation byte.
        bytes[i + 1].toInt() and 0xc0 != 0x80 || // Expected continuation byte.
        bytes[i + 2].toInt() and 0xc0 != 0x80 // Expected continuation byte.
      ) {
        return if (count == codePointCount) posUtf16 else -1
      }
      val c1 = bytes[i++].toInt()
      val c2 = bytes[i++].toInt()
      val c3 = bytes[i++].toInt()
      // Four bytes: 0xF0 0x9F 0x98 0x80 gives 0x1F600, which takes 2 UTF-16 units.
      ch = (c0 shl 18) xor c3 xor 0x381f80 xor (c2 shl 6) xor (c1 shl 12)

      if (ch > 0x10ffff || ch in 0xd800..0xdfff || ch < 0x10000) {
        // Reject too big code points, partial surrogates and overlong encoding.
        return if (count == codePointCount) posUtf16 else -1
      }

      if (count++ == codePointCount) {
        return posUtf16
      }
      posUtf16 += when {
        ch == '\n'.code || ch == '\r'.code -> 1
        ch < 0x20 || ch in 0x7f..0x9f -> return -1 // Control character.
        ch == '\ufffd'.code -> return -1 // Unicode Replacement Character.
        ch < 0x10000 -> 1 // BMP code point.
        else -> 2 // 2 UTF-16 words for high surrogate pair.
      }
    } else {
      // Reached for a stray continuation byte or a lead byte of 0xF8 and above.
      return if (count == codePointCount) posUtf16 else -1
    }
  }

  return posUtf16
}

/** Writes [byteCount] bytes from this, starting at [offset], to [buffer]. */
internal fun ByteString.writeBytesTo(buffer: Buffer, offset: Int, byteCount: Int) {
  buffer.write(k(), offset, byteCount)
}

/**
 * Accepts both cases; any other character throws IllegalArgumentException.
 */
internal fun Char.hexDigitValue(): Int {
  return when (this) {
    in '0'..'9' -> this.code - '0'.code
    in 'a'..'f' -> this.code - 'a'.code + 10
    in 'A'..'F' -> this.code - 'A'.code + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
  }
}

/**
 * Indexed by nibble value, so output is lowercase.
 */
internal val hexDigits =
  charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

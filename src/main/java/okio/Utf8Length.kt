/*
 * Counts how many bytes a range of the string takes in UTF-8 without encoding it. ASCII chars
 * count 1 and chars below 0x800 count 2. Other non-surrogates count 3, and a valid surrogate pair
 * counts 4, e.g. "aé" gives 3.
 */
package okio

fun String.utf8Length(
    beginIndex: Int = 0,
    endIndex: Int = length
): Long {
    require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
    require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex" }
    require(endIndex <= length) { "endIndex > string.length: $endIndex > $length" }

    var result = 0L

    var i = beginIndex
    while (i < endIndex) {
        val c = this[i]

        if (c.toInt() < 0x80) {
            result += 1L
            i++
        } else {
            val codePointSize = when {
                c.toInt() < 0x800 -> 2
                c.toInt() < 0xd800 || c.toInt() > 0xdfff -> 3
                else -> {
                    // Past the end, low becomes 0, which sends a trailing high surrogate into the
                    // unpaired case.
                    val low = (if (i + 1 < endIndex) this[i + 1] else 0.toChar()).toInt()

                    // An unpaired or reversed surrogate counts as one byte and only one char is
                    // consumed.
                    if (c.toInt() > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                        result += 1L
                        i++
                        continue
                    }

                    result += 4L
                    i += 2
                    continue
                }
            }

            result += codePointSize
            i++
        }
    }

    return result
}

/*
 * Decodes three 16-bit values read by readInt16 at byte offsets 0, 2 and 4, dividing each by ten
 * once at construction, so a raw 215 becomes 21.5.
 */
package app.ble.characteristic

import im.evrolio.lib.kt.readInt16

class TripleValueParser(value: ByteArray) {

    private var first = 0.0
    private var second = 0.0
    private var third = 0.0

    init {
        first = value.readInt16(0) / 10.0
        second = value.readInt16(2) / 10.0
        third = value.readInt16(4) / 10.0
    }

    fun getSecond(): Double {
        return second
    }

    fun getThird(): Double {
        return third
    }

    fun getFirst(): Double {
        return first
    }
}

/*
 * Parses a raw BLE advertisement packet into its service UUIDs, manufacturer data, local name and
 * appearance. The packet is read as a sequence of length-type-data fields. Each field type either
 * fills the UUID list or one of the single-value slots, and unknown types are skipped. The
 * collected values are wrapped in a ParseResult. When several fields of the same single-value kind
 * occur, the last one wins.
 */
package ble.advertising

import im.evrolio.lib.kt.toHexString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.UUID
import kotlin.text.Charsets.UTF_8

/**
 * BLE 广播解析
 *
 */
abstract class AdvertisementParser protected constructor() {
    companion object Parser {
        fun parse(advertisePacket: ByteArray): ParseResult {
            val arrUuid = ArrayList<UUID>()
            // Little-endian order makes multi-byte UUID reads match the advertisement byte order,
            // e.g. bytes 0F 18 read as 0x180F.
            val bb = ByteBuffer.wrap(advertisePacket).order(ByteOrder.LITTLE_ENDIAN)
            var ib: Int
            var iL: Int
            var shortUuid: String
            var point: UUID
            var manufacturerData: ByteArray? = null
            var shortName: String? = null
            var appearance: String? = null
            while (bb.remaining() > 2) {
                // The length byte counts the type byte plus the data, so a byte of 3 means one
                // type byte and two data bytes.
                ib = bb.get().toInt() and 0xff // 只包含有类型字段的长度，区（需）分length

                if (ib == 0) // Early termination of the advertisement packet
                    break

                // iL is the data length alone; a length byte of 1 gives 0, and an empty field
                // reads nothing.
                iL = ib - 1
                val fieldType = bb.get().toInt() and 0xff
                // Stopping here keeps the later get calls from running past the end of the buffer.
                if (iL > bb.remaining()) // Field length exceeds the remaining packet data
                    break
                when (fieldType) {
                    0x14, 0x02, 0x03 -> // 16-bit service UUID
                        while (iL >= 2) {
                            // A 16-bit UUID is widened into the Bluetooth base UUID, e.g. 0x180F
                            // becomes 0000180F-0000-1000-8000-00805F9B34FB; negative shorts still
                            // print as their unsigned hex.
                            shortUuid = String.format("%08X", bb.short) + "-0000-1000-8000-00805F9B34FB"
                            arrUuid.add(UUID.fromString(shortUuid))
                            iL -= 2
                        }

                    0x19 -> { // Appearance
                        val appearanceData = ByteArray(iL)
                        // Fills the whole array, consuming exactly iL bytes.
                        bb[appearanceData]
                        appearance = bytesToHex(appearanceData)
                    }

                    0xff -> { // Manufacturer Specific Data
                        manufacturerData = ByteArray(iL)
                        bb[manufacturerData, 0, iL]
                    }

                    0x15, 0x06, 0x07 -> // 128-bit service UUID, least significant half first
                        while (iL >= 16) {
                            // The first little-endian long holds the least significant 64 bits,
                            // which is why it goes second into the UUID constructor.
                            val leastSigBits = bb.long
                            val mostSigBits = bb.long
                            point = UUID(mostSigBits, leastSigBits)
                            arrUuid.add(point)
                            iL -= 16
                        }

                    0x04, 0x05 -> // 32-bit service UUID
                        while (iL >= 4) {
                            shortUuid = String.format("%08X", bb.int) + "-0000-1000-8000-00805F9B34FB"
                            arrUuid.add(UUID.fromString(shortUuid))
                            iL -= 4
                        }

                    0x08, 0x09 -> { // Local name
                        val data = ByteArray(iL)
                        bb[data]
                        // Decoded as UTF-8 from the whole field; a later name field overwrites an
                        // earlier one.
                        shortName = String(data, 0, data.size, UTF_8)
                    }

                    else -> bb.position(bb.position() + iL)
                }
            }
            // Fields that never appeared stay null, and the UUID list is empty rather than null.
            return ParseResult(arrUuid, manufacturerData, shortName, appearance)
        }

        fun bytesToHex(bytes: ByteArray?): String? {
            // Returns null for null input, otherwise converts the full array range.
            return bytes?.let { it.toHexString(0, it.size, "hex", false) }
        }

        /**
         * Holds the parsed values unchanged; the getters hand back the same list and array
         * instances, not copies.
         */
        class ParseResult constructor(private val UUIDs: ArrayList<UUID>, private val manufacturerData: ByteArray?, private val shortName: String?, appearance: String?) {
            private var appearance: String?

            init {
                this.appearance = appearance
            }

            fun getAppearance(): String? {
                return appearance
            }

            fun getServiceUuids(): ArrayList<UUID> = UUIDs

            /** The service UUIDs, comma separated. */
            fun getUuidString(): String = UUIDs.joinToString(",")

            fun getManufacturerData(): ByteArray? = manufacturerData
        }
    }
}

/*
 * Parses a light animation file made of four parts: a fixed header read in order by ByteReader, a
 * table of animation_num entries each giving an offset and size, the animation blocks, and a
 * trailing crc16 value. Each entry's block is copied out of input by absolute offset and parsed as
 * a LightAnimation. The reader separately skips size bytes per entry to reach the crc16.
 */
package app.device

import parser.ByteReader
import java.util.Arrays

class LightAnimationFile(input: ByteArray) {
    private val reader = ByteReader(input)

    private val magicHead: String
    private val platform: String
    private val update_at: Long
    private val version: Int
    private val window_x: Int
    private val window_y: Int
    private val point_type: Int
    private val animation_num: Int
    val animationsInfo: Set<LightAnimationInfo>
    private val animations: Set<LightAnimation>

    //ID
    private val animation_snyc_ID: Long
    private val crc16: Int

    init {
        magicHead = reader.readString(4, "ascii")
        platform = reader.readString(4, "ascii")
        update_at = reader.readLong()
        version = reader.readInt()
        window_x = reader.readUnsignedShort()
        window_y = reader.readUnsignedShort()
        point_type = reader.readInt()
        animation_num = reader.readInt()
        animation_snyc_ID = reader.readLong()

        // Table entries sit right after the header and each takes three readNumber calls; none are
        // read when animation_num is 0 or negative.
        var localAnimationsInfos = LinkedHashSet<LightAnimationInfo>()
        var index = animation_num
        while (index > 0) {
            localAnimationsInfos.add(
                LightAnimationInfo(reader.readNumber(), reader.readNumber(), reader.readNumber())
            )
            index--
        }
        animationsInfo = localAnimationsInfos

        var animations = LinkedHashSet<LightAnimation>()
        animationsInfo.forEach {
            // Arrays.copyOfRange pads with zeros when offset + size runs past the end of input,
            // and throws when offset lies beyond it.
            animations.add(
                LightAnimation(
                    Arrays.copyOfRange(
                        input,
                        it.offset,
                        it.offset + it.size
                    )
                )
            )
            // Treats the blocks as following the table back to back: with sizes 30 and 50, the
            // reader moves 80 bytes before reading crc16.
            reader.seek(reader.position() + it.size)
        }
        this.animations = animations

        crc16 = reader.readInt()

    }

    override fun toString(): String {
        return "magicHead=$magicHead," +
                "platform=$platform," +
                "update_at=$update_at," +
                "version=$version," +
                "window_x=$window_x," +
                "window_y=$window_y," +
                "point_type=$point_type," +
                "animation_num=$animation_num," +
                "animation_snyc_ID=$animation_snyc_ID," +
                "animationsInfo=$animationsInfo," +
                "animations=$animations," +
                "crc16=$crc16"
    }

}

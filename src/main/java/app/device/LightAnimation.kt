/*
 * Parses one light-strip animation block: a 14-byte header of display-window and canvas fields,
 * then event_size two-byte events, then canvas_y rows of canvas_x one-byte points. Both variable
 * sections are checked against the remaining length before reading, so an oversized count fails
 * with IllegalArgumentException. For event_size 3 and a 4x2 canvas, the block needs at least 14 +
 * 6 + 8 = 28 bytes.
 */
package app.device

import android.util.Log
import im.evrolio.lib.kt.readUInt16
import im.evrolio.lib.kt.readUInt8

//灯带动画
class LightAnimation(byteArray: ByteArray) {
   //氛围灯显示屏参数
       //显示窗口X坐标
        private val window_x:Int
        //显示窗口y坐标
        private val window_y:Int
        //每个点之间x的间隔
        private val dx:Int
        //每个点之间y的间隔
        private val dy:Int
        //点类型
        private val point_type:Int

    //动画信息
        //画布x
        private val canvas_x:Int
        //画布y
        private val canvas_y:Int
        //时间片长度
        private val time_slice:Int
        //事件数量
        private val event_size:Int
        //画布
        private val canvas:Array<Array<Int>>
        //事件集
        private val events:Set<AnimationEvent>

        /**
         * Read offset into byteArray; after init it points just past the last canvas byte.
         */
        private var cursor=0
    init {
            //显示窗口X坐标
            window_x=byteArray.readUInt8(0)
            //显示窗口y坐标
            window_y=byteArray.readUInt8(1)
            //每个点之间x的间隔
            dx=byteArray.readUInt8(2)
            //每个点之间y的间隔
            dy=byteArray.readUInt8(3)
            //点类型
            point_type=byteArray.readUInt16(4)

            //画布x
            canvas_x=byteArray.readUInt16(6)
            //画布y
            canvas_y=byteArray.readUInt16(8)
            //时间片长度
            time_slice=byteArray.readUInt16(10)
            //事件数量
            event_size=byteArray.readUInt16(12)

            cursor=14
            // Longs here and in the canvas check below keep the products from overflowing Int,
            // since canvas_x times canvas_y can reach 65535 squared.
            require(event_size.toLong() * 2 <= byteArray.size - cursor) {
                "event_size $event_size exceeds data length ${byteArray.size}"
            }
            //读取事件集
            val localEvents=LinkedHashSet<AnimationEvent>()
            // Runs event_size times, and not at all when it is 0; each event takes two consecutive
            // bytes, and insertion order is kept.
            for (i in event_size downTo 1){
                localEvents.add(AnimationEvent(
                    byteArray.readUInt8(cursor),byteArray.readUInt8(cursor+1)
                ))
                cursor += 2
            }
            events=localEvents

            //读取画布
            require(canvas_x.toLong() * canvas_y <= byteArray.size - cursor) {
                "canvas ${canvas_x}x$canvas_y exceeds data length ${byteArray.size}"
            }
            // Indexed as canvas[row][column], with rows from canvas_y and columns from canvas_x,
            // filled row by row from the cursor.
            canvas=Array(canvas_y){ Array(canvas_x){ 0} }
            Log.e("LightAnimation", "tempIndex:$cursor canvas_x:$canvas_x canvas_y:$canvas_y")
            for (i in 0 until canvas_y) {
                val point=canvas[i]
                for(j in 0 until canvas_x){
                    point[j]  = byteArray.readUInt8(cursor)
                    cursor++
                }
            }
    }


    override fun toString(): String {
        return "LightAnimation(window_x=$window_x, window_y=$window_y, dx=$dx, dy=$dy, point_type=$point_type, canvas_x=$canvas_x, canvas_y=$canvas_y, time_slice=$time_slice, event_size=$event_size," +
                "events=$events," +"canvas=$canvas"
    }

}

/*
 * Derives the speed change from the previous record, the moving and total average speeds, and a
 * running maximum speed, and writes each into the record.
 */
package calculator

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine

/**
 * 最大速度和平均速度计算器
 * 负责计算速度差、最大速度、运动平均速度和总平均速度
 */
class MaxSpeedCalculator : BaseRecordCalculator() {

    //最大速度
    private var maxSpeed = 0.0

    override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        
        // 与上一条记录的速度差
        pipeLine.currentRecord?.let { previousRecord ->
            recordData.speedEach = recordData.speed - previousRecord.speed
        }
        
        // 运动平均速度 = 距离 / 运动时间（距离大于 50 时才计算）
        if (recordData.durationMoving > 0 && recordData.distance > 50.0) {
            // Averages are updated only when distance exceeds 50 and the time is positive. For
            // example, distance 1000 over durationMoving 200 gives 5.0. Otherwise the record's
            // existing value stays.
            recordData.avgSpeedMoving = recordData.distance / (recordData.durationMoving)
        }
        
        // 总平均速度 = 距离 / 总时间
        if (recordData.duration > 0 && recordData.distance > 50.0) {
            recordData.avgSpeedTotal = recordData.distance / (recordData.duration)
        }
        
        // 更新最大速度
        if (recordData.speed > maxSpeed) {
            // maxSpeed only rises until release resets it to 0.0.
            maxSpeed = recordData.speed
        }
        
        recordData.maxSpeed = maxSpeed
    }

    override fun release() {
        maxSpeed = 0.0
    }
}

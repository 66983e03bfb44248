/*
 * Smooths heart-rate readings and tracks a running maximum heart rate per record. calculate first
 * runs the base calculation. When the record has heart-rate data, it rewrites the bpm in place
 * through smoothHeartRate. It then derives maxHeartRate from the previous record's maximum and the
 * smoothed bpm. smoothHeartRate keeps the last reading and the time of the last positive reading
 * across calls, and release clears both along with the maximum.
 */
package calculator

import android.util.Log
import ble.data.HeartRateData
import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import qd.RecordMath

/**
 * 心率计算器
 * 负责心率平滑和最大心率计算
 */
class HeartRateCalculator : BaseRecordCalculator() {

    private var maxHeartRate = 0
    private var calories = 0

    /**
     * 上一次的心率数据
     */
    private var lastHeartrateHis: HeartRateData? = null
    private var lastHeartRateTime: Long = 0

    override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        
        // 如果有心率数据，进行计算
        val heartRateData = recordData.heartRateData
        if (heartRateData != null) {
            // 心率平滑处理
            smoothHeartRate(heartRateData, pipeLine)
            
            // 最大心率使用平滑后的心率判断
            pipeLine.currentRecord?.let { previousRecord ->
                maxHeartRate = RecordMath.getMaxHeartRate(
                    previousRecord.maxHeartRate,
                    heartRateData.bpm
                )
            }
            // With no previous record, the value from the last call, or 0 after release, is
            // written.
            recordData.maxHeartRate = maxHeartRate
        }
    }

    /**
     * 心率平滑处理
     * 异常数据处理/心率数据缓存处理(防止瞬间抖动数据丢失)
     */
    fun smoothHeartRate(heartRateData: HeartRateData, pipeLine: DataPipeLine) {
        // The first reading after construction or release is only stored: it is not clamped and
        // does not set lastHeartRateTime.
        if (lastHeartrateHis == null) {
            lastHeartrateHis = heartRateData
            return
        }
        
        // 心率平滑
        var heartrate: Int = heartRateData.bpm
        val now = System.currentTimeMillis()
        
        if (heartrate > 0) {
            // 当前检测到心率值，更新最后一次检测到心率的时间点
            lastHeartRateTime = now
            // Positive readings are clamped to 30..250, so 260 becomes 250 and 20 becomes 30.
            if (heartrate > 250) { // 心率过大值替换
                heartrate = 250
            }
            if (heartrate < 30) { // 心率过小值替换
                heartrate = 30
            }
        } else {
            // 当前未检测到心率值
            if (now - lastHeartRateTime < 3000) { // 判断有无大于3秒未检测到心率值
                heartrate = lastHeartrateHis!!.bpm
            } else {
                heartrate = 0
            }
        }

        Log.d("HeartRateDataCalculator", "HeartrateCalc, heartrate = $heartrate")
        heartRateData.bpm = heartrate
        // The stored reading holds the smoothed bpm, so repeated dropouts keep returning that
        // value until 3 s have passed.
        lastHeartrateHis = heartRateData
    }

    override fun release() {
        lastHeartrateHis = null
        lastHeartRateTime = 0
        maxHeartRate = 0
        calories = 0
    }
}

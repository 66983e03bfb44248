/*
 * Keeps a running peak power: for each record carrying power data, it takes RecordMath.getMax of
 * the previous record's maxPower and the current power, and stores the result in the record's
 * maxPower.
 */
package calculator

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import qd.RecordMath

/**
 * 最大功率计算器
 * 负责计算最大功率
 */
class DistanceCalculator : BaseRecordCalculator() {

    // 最大功率
    private var distance = 0.0

    override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        val powerData = recordData.powerData
        if (powerData != null) {
            // 取上一条记录的最大功率与当前功率中的较大值
            pipeLine.currentRecord?.let { previousRecord ->
                distance = RecordMath.getMax(previousRecord.maxPower, powerData.power.toDouble())
            }
            // Without a previous record, the last computed value is written again, or 0.0 after
            // release.
            recordData.maxPower = distance
        }
    }

    override fun release() {
        distance = 0.0
    }
}

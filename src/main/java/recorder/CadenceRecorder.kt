/*
 * Folds each record's cadence into a running sum and count in finalJudge and writes avgCadence and
 * maxCadence onto the record. The sum and count carry across records, and release zeroes them
 * between rides.
 */
package recorder

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import judge.DataJudge

/**
 * Records the average and the highest cadence over the records taken while recording that carry one (above 0).
 */
class CadenceRecorder : DataJudge() {

    private var sum = 0.0
    private var count = 0

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {}

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        val value = (recordData.cadence).toDouble()
        if (value > 0 && recordData.recordState == RecordState.RECORD_STATE_RECORDING) {
            sum += value
            count++
            recordData.maxCadence = maxOf(recordData.maxCadence, recordData.cadence)
        }
        if (count > 0) {
            // The average is truncated, so 90 and 91 average 90.5 and give 90. Before the first
            // counted cadence, the field keeps the value it already held.
            recordData.avgCadence = (sum / count).toInt()
        }
    }

    override fun release() {
        sum = 0.0
        count = 0
    }
}

package calculator

import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import ble.data.RecordData

class ElapsedTimeCalculator: BaseRecordCalculator() {
    public override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        if (pipeLine.currentRecord != null) {
            // Timestamps are in milliseconds; duration is whole seconds and rounds down.
            val duration = (recordData.timestamp - pipeLine.currentRecord!!.timestamp) / 1000
            // durationPausing grows only when the previous record was paused, so durationMoving =
            // duration - durationPausing.
            recordData.durationPausing = if (pipeLine.currentRecord!!.recordState == RecordState.RECORD_STATE_AUTO_PAUSE || pipeLine.currentRecord!!.recordState == RecordState.RECORD_STATE_PAUSED) pipeLine.currentRecord!!.durationPausing + duration else pipeLine.currentRecord!!.durationPausing
            recordData.duration = pipeLine.currentRecord!!.duration + duration
            // durationEach holds this step's length whether or not the record was paused.
            recordData.durationEach = duration
            recordData.durationMoving = recordData.duration - recordData.durationPausing
        }
    }

    public override fun release() {
    }
}

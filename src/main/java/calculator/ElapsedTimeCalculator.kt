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
            // elapsedTime grows only when the previous record was paused, so movingTime =
            // totalTime - elapsedTime.
            recordData.elapsedTime = if (pipeLine.currentRecord!!.recordState == RecordState.RECORD_STATE_AUTO_PAUSE || pipeLine.currentRecord!!.recordState == RecordState.RECORD_STATE_PAUSED) pipeLine.currentRecord!!.elapsedTime + duration else pipeLine.currentRecord!!.elapsedTime
            recordData.totalTime = pipeLine.currentRecord!!.totalTime + duration
            // pauseDuration holds this step's length whether or not the record was paused.
            recordData.pauseDuration = duration
            recordData.movingTime = recordData.totalTime - recordData.elapsedTime
        }
    }

    public override fun release() {
    }
}

/*
 * Calls the base calculation first, then sets pace from speed: 5 m/s gives 1000 / 5 = 200 seconds
 * per kilometer; zero or negative speed gives 0.
 */
package calculator

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine

/**
 * The current pace: seconds per kilometer at the record's speed (m/s), 0 when not moving.
 */
class PaceCalculator : BaseRecordCalculator() {

    override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        recordData.pace = if (recordData.speed > 0.0) 1000.0 / recordData.speed else 0.0
    }

    override fun release() {
    }
}

/*
 * preCalculate returns nothing, so its work lands only in the record or pipeline it is given.
 */
package calculator

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine

/**
 * A calculator that also works on each record before the judges see it.
 */
interface PreCalculator {
    fun preCalculate(recordData: RecordData, pipeLine: DataPipeLine)
}

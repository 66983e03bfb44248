/*
 * calculate returns nothing, so an implementation records its results by writing them into the
 * RecordData it is given.
 */
package calculator

import app.control.Releasable
import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import consumer.Consumer

/**
 * A calculator of the record pipeline: works out values of each record that is not abandoned, from the
 * record and the pipeline's previous record ([DataPipeLine.currentRecord]).
 */
interface RecordCalculator : Consumer, Releasable {
    fun calculate(recordData: RecordData, pipeLine: DataPipeLine)
}

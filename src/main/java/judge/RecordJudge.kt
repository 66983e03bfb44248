/*
 * Implementers get the record together with its pipeline at each of the three stages, so one judge
 * can act on the same record before and after it is processed.
 */
package judge

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine

/**
 * A part of the record pipeline that decides about each record: before the filters (preJudge), after them
 * (judge) and after the calculators (finalJudge).
 */
interface RecordJudge {
    fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine)
    fun judge(recordData: RecordData, dataPipeLine: DataPipeLine)
    fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine)
}

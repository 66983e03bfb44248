/*
 * Keeps the highest altitude so far in highest, across records, and writes it into each record's
 * maxAltitude in finalJudge. release clears it for the next ride.
 */
package recorder

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import judge.DataJudge

/**
 * Records the highest GPS altitude reached while recording.
 */
class AltitudeRecorder : DataJudge() {

    private var highest: Double? = null

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {}

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        val gps = recordData.gpsData
        if (gps != null && recordData.recordState == RecordState.RECORD_STATE_RECORDING) {
            // The first fix seeds the value instead of 0, so a ride below sea level still gets a
            // true maximum. For example, -12 then -5 gives -5.
            highest = maxOf(highest ?: gps.altitude, gps.altitude)
        }
        highest?.let { recordData.maxAltitude = it }
    }

    override fun release() {
        highest = null
    }
}

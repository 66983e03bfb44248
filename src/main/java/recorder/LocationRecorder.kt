/*
 * Works on the GPS fields in two pipeline steps. judge sets distanceEach against the pipeline's
 * current record, and finalJudge widens the position bounds that preFix copied from that record.
 * hasBounds lasts across records, and release resets it.
 */
package recorder

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import judge.DataJudge

/**
 * Records the GPS track: the distance covered since the previous fix while recording ([judge], before the
 * calculators) and the bounds of the recorded positions ([finalJudge]).
 */
class LocationRecorder : DataJudge() {

    private var hasBounds = false

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        val previous = dataPipeLine.currentRecord
        // The distance is zero unless recording is on and both this record and the previous one
        // carry a fix, so a pause or a GPS gap adds no distance.
        recordData.distanceEach = if (recordData.recordState == RecordState.RECORD_STATE_RECORDING
            && recordData.hasGpsData() && previous != null && previous.hasGpsData()
        ) recordData.distanceTo(previous) else 0.0
    }

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        val gps = recordData.gpsData ?: return
        if (recordData.recordState != RecordState.RECORD_STATE_RECORDING) {
            return
        }
        // The first fix sets all four bounds by itself, so whatever the fields held before plays
        // no part in the min and max.
        if (!hasBounds) {
            recordData.minLat = gps.latitude
            recordData.maxLat = gps.latitude
            recordData.minLong = gps.longitude
            recordData.maxLong = gps.longitude
            hasBounds = true
        } else {
            recordData.minLat = minOf(recordData.minLat, gps.latitude)
            recordData.maxLat = maxOf(recordData.maxLat, gps.latitude)
            recordData.minLong = minOf(recordData.minLong, gps.longitude)
            recordData.maxLong = maxOf(recordData.maxLong, gps.longitude)
        }
    }

    override fun release() {
        hasBounds = false
    }
}

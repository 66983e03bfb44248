/*
 * Sets each record's distance and speed. Indoor bikes use trainer data; other sports add per-step
 * distance to the previous record's total and take speed from the distance between the two
 * records. Without a previous record, non-indoor records are left unchanged.
 */
package calculator

import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.EngineSportType
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import ble.data.RecordData

class SpeedDistanceCalculator: BaseRecordCalculator() {
    public override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        super.calculate(recordData, pipeLine)
        if (RecordEngine.instance.config.sportType == EngineSportType.SPORT_TYPE_INDOOR_BIKE) {
            val indoorBikeData = recordData.indoorBikeData
            val flags = if (indoorBikeData == null) null else indoorBikeData.indoorBikeDataFlags
            // Without a reported total distance, instantaneousSpeed / 3.6 is added to the previous
            // distance; e.g. 36 adds 10.
            val distance = if (indoorBikeData == null || flags == null || !flags.isTotalDistancePresent) {
                (if (recordData.indoorBikeData == null) 0.0 else recordData.indoorBikeData!!.instantaneousSpeed) / 3.6 + (if (pipeLine.currentRecord == null) 0.0 else pipeLine.currentRecord!!.distance)
            } else if (recordData.indoorBikeData == null) 0.0 else recordData.indoorBikeData!!.totalDistance.toDouble()
            recordData.distance = distance
            // Speed here is the distance gained since the previous record, which is 0 when no
            // indoor bike data arrived and no total was reported.
            recordData.speed = recordData.distance - (if (pipeLine.currentRecord == null) 0.0 else pipeLine.currentRecord!!.distance)
        } else if (pipeLine.currentRecord != null) {
            // Speed is updated only when neither record has lost GPS or is paused or auto-paused
            // and the previous record is not abandoned; otherwise the incoming speed stays.
            if (recordData.gpsState != GPSState.GPS_STATE_LOST_GPS && pipeLine.currentRecord!!.gpsState != GPSState.GPS_STATE_LOST_GPS && (recordData.recordState != RecordState.RECORD_STATE_AUTO_PAUSE && pipeLine.currentRecord!!.recordState != RecordState.RECORD_STATE_AUTO_PAUSE && recordData.recordState != RecordState.RECORD_STATE_PAUSED && pipeLine.currentRecord!!.recordState != RecordState.RECORD_STATE_PAUSED) && !pipeLine.currentRecord!!.isAbandoned) {
                recordData.speed = recordData.distanceTo(pipeLine.currentRecord!!)
            }
            // Distance always advances by distanceEach, even when the speed update above was
            // skipped.
            recordData.distance = pipeLine.currentRecord!!.distance + recordData.distanceEach
        }
    }

    public override fun release() {
    }
}

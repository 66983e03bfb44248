/*
 * Sets speedSource in judge, before the calculators run, and applies the sensor speed in
 * finalJudge. It keeps no state, so release has nothing to reset.
 */
package recorder

import ble.data.RecordData
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.SpeedSource
import judge.DataJudge

/**
 * Chooses where the speed of a record comes from: the speed sensor when it reports one, else the phone's
 * GPS; with the sensor its speed is the one recorded.
 */
class SpeedRecorder : DataJudge() {

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        // Missing cadence data reads as 0.0 and picks the phone.
        recordData.speedSource = if ((recordData.cadenceData?.speed ?: 0.0) > 0.0) {
            SpeedSource.SPEED_SOURCE_BLE
        } else {
            SpeedSource.SPEED_SOURCE_PHONE
        }
    }

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        if (recordData.speedSource == SpeedSource.SPEED_SOURCE_BLE) {
            // Records that use the phone as source keep the speed they already had.
            recordData.speed = recordData.cadenceData?.speed ?: recordData.speed
        }
    }

    override fun release() {}
}

/*
 * Sets each record's gpsState in preJudge from whether the GPS looks lost and from the state
 * written for the previous record; judge and finalJudge do nothing. A lost signal stays SEARCHING
 * while nothing has been acquired yet and becomes LOST_GPS after that. A signal that returns after
 * SEARCHING or LOST_GPS is marked SIGNAL_ACQUIRED for one record, then NORMAL. release resets the
 * remembered state to SEARCHING.
 */
package app.judge

import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.EngineSportType
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import ble.data.RecordData
import judge.DataJudge

/**
 * GPS 记录数据判断模块
 * 根据卫星数据、设备运动数据以及定位数据计算出当前GPS状态
 */
open class GpsStateJudge : DataJudge() {
    private var lastFixTimeMillis: Long = 0 // 上次定位成功时间戳（毫秒）
    private var lastGpsState = GPSState.GPS_STATE_SEARCHING // 保存上一次的GPS状态

    /**
     * 判断设备是否处于运动状态
     * @param recordData 记录数据
     * @return 是否运动
     */
    private fun isMoving(recordData: RecordData): Boolean {
        return recordData.hasGpsData()
    }

    /**
     * 判断GPS是否丢失
     * @param recordData 记录数据
     * @return 是否丢失GPS信号
     */
    private fun isGpsLost(recordData: RecordData, line: DataPipeLine): Boolean {
        // Indoor bike sessions never count as lost, so their first record gets SIGNAL_ACQUIRED and
        // every later one NORMAL.
        if (RecordEngine.Companion.getInstance().config.sportType == EngineSportType.SPORT_TYPE_INDOOR_BIKE) {
            return false
        }
        var isLost = !hasLocationChanged(recordData, line)
        if (!isLost) {
            lastFixTimeMillis = System.currentTimeMillis()
        } else { //定位数据点判定GPS丢失
            // With no change, GPS counts as lost only if the record has no GPS data and also lacks
            // a satellite fix with enough satellites.
            isLost = !isMoving(recordData) && !isDistanceReached(recordData) // 没有定位数据且卫星数不足，判定GPS丢失
        }
        return isLost
    }

    /**
     * 判断卫星定位有效且卫星数量达到阈值
     * @return 卫星数量是否足够
     */
    private fun isDistanceReached(recordData: RecordData): Boolean {
        // The threshold is inclusive, so 4 satellites with a minimum of 4 pass; satelliteData is
        // dereferenced only after hasSatelliteFix is true.
        return recordData.hasSatelliteFix() &&
                recordData.satelliteData!!.satelliteCount >= RecordEngine.Companion.getInstance()
                    .config.minSatelliteCount
    }

    /**
     * 判断位置、踏频或心率数据是否发生变化
     * @param recordData 当前数据
     * @param line 数据管道
     * @return 是否变化
     */
    private fun hasLocationChanged(recordData: RecordData, line: DataPipeLine): Boolean {
        // A difference from the pipeline's currentRecord in any one of GPS position, cadence or
        // heart rate counts as a change.
        if (recordData.hasGpsData() &&
            !recordData.gpsData!!.sameLocationAs(line.currentRecord?.gpsData)) {
            return true
        }
        if (recordData.hasCadence() && recordData.cadenceData != line.currentRecord?.cadenceData) {
            return true
        }
        return (recordData.hasHeartRateData()
                && recordData.heartRateData != line.currentRecord?.heartRateData)
    }

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {}
    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        // 判断GPS状态
        if (isGpsLost(recordData, dataPipeLine)) {
            if (lastGpsState == GPSState.GPS_STATE_SEARCHING) {
                recordData.gpsState = GPSState.GPS_STATE_SEARCHING
            } else {
                recordData.gpsState = GPSState.GPS_STATE_LOST_GPS
            }
        } else {
            // Example: previous SEARCHING and not lost gives SIGNAL_ACQUIRED; the next record that
            // is not lost sees SIGNAL_ACQUIRED and gets NORMAL.
            if (lastGpsState != GPSState.GPS_STATE_SIGNAL_ACQUIRED
                && (lastGpsState == GPSState.GPS_STATE_LOST_GPS
                        || lastGpsState == GPSState.GPS_STATE_SEARCHING)
            ) {
                recordData.gpsState = GPSState.GPS_STATE_SIGNAL_ACQUIRED
            } else {
                recordData.gpsState = GPSState.GPS_STATE_NORMAL
            }
        }
        // 设置上帧状态
        lastGpsState = recordData.gpsState
    }

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}
    override fun release() {
        lastFixTimeMillis = 0
        lastGpsState = GPSState.GPS_STATE_SEARCHING
    }
}

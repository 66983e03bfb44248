/*
 * Tracks the running minimum and maximum latitude and longitude and writes all four into every
 * record. The minimums start from the engine config's last coordinates and the maximums from 0.0.
 * When a previous record exists, each extreme combines that record's stored extreme with the
 * current GPS fix through RecordMath.getMax or getMin. If there is no fix, the maximums fall back
 * to the previous value. The minimums fall back to the previous value once the previous record is
 * started, and to the configured last coordinate before that. release zeroes all four fields,
 * including the minimums that init seeded from config.
 */
package calculator

import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import qd.RecordMath

/**
 * 位置计算器
 * 负责计算位置相关的经纬度极值
 */
class LocationCalculator : BaseRecordCalculator() {

    private var maxLatitude = 0.0
    private var maxLongitude = 0.0
    private var minLatitude: Double
    private var minLongitude: Double

    init{
        minLatitude = RecordEngine.getInstance().config.lastLatitude
        minLongitude = RecordEngine.getInstance().config.lastLongitude
    }

    override fun calculate(recordData: RecordData, pipeLine: DataPipeLine) {
        // 基于上一条记录更新经纬度极值
        pipeLine.currentRecord?.let { previousRecord ->
            // 最大最小经纬度
            maxLatitude = RecordMath.getMax(previousRecord.maxLat, recordData.gpsData?.latitude ?: previousRecord.maxLat)
            maxLongitude = RecordMath.getMax(previousRecord.maxLong, recordData.gpsData?.longitude ?: previousRecord.maxLong)
            // Once the previous record is started, the minimums are taken from it and compared
            // with the current fix.
            if (previousRecord.started) {
                minLatitude = RecordMath.getMin(previousRecord.minLat, recordData.gpsData?.latitude ?: previousRecord.minLat)
                minLongitude = RecordMath.getMin(previousRecord.minLong, recordData.gpsData?.longitude ?: previousRecord.minLong)
            } else {
                // Before the previous record is started, a missing fix is replaced by the
                // configured last latitude or longitude, not by the previous minimum.
                minLatitude = RecordMath.getMin(
                    previousRecord.minLat,
                    recordData.gpsData?.latitude ?: RecordEngine.getInstance().config.lastLatitude
                )
                minLongitude = RecordMath.getMin(
                    previousRecord.minLong,
                    recordData.gpsData?.longitude ?: RecordEngine.getInstance().config.lastLongitude
                )
            }
            log("LocationCalculator", "last :mLat ${previousRecord.minLat} mLong ${previousRecord.minLong} mLat ${previousRecord.maxLat} mLong ${previousRecord.maxLong}")
        }
        // With no previous record, the calculator's own values are written: the config coordinates
        // or 0.0 for the minimums, and 0.0 for the maximums.
        recordData.minLat = minLatitude
        recordData.maxLat = maxLatitude
        recordData.minLong = minLongitude
        recordData.maxLong = maxLongitude
        log("LocationCalculator", "mLat $minLatitude mLong $minLongitude mLat $maxLatitude mLong $maxLongitude")
    }

    override fun release() {
        minLatitude = 0.0
        maxLatitude = 0.0
        minLongitude = 0.0
        maxLongitude = 0.0
    }
}

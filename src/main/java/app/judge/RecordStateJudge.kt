/*
 * Sets each record's recordState in judge. It is PAUSED when the engine is paused by hand,
 * AUTO_PAUSE when the auto-pause test passes and gpsState is not SEARCHING, and RECORDING
 * otherwise. The auto-pause test reads the sport type and thresholds from the engine config on
 * every call. Outdoor sports use speed with a counter of consecutive slow records that persists
 * between calls, while indoor bike checks one reported metric for zero. release clears the counter
 * and the remembered state.
 */
package app.judge

import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.utils.RecordConstants.EngineSportType
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState
import ble.data.RecordData
import judge.DataJudge

/**
 * 框架记录状态判断模块
 * 根据不同运动类型评估不同运动的暂停阀值，根据运动的类型，综合评估是否处于暂停状态，自动暂停点暂停状态
 */
open class RecordStateJudge : DataJudge() {

    private var pauseCounter = 0 // 暂停连续计数器
    private var lastRecordState = RecordState.RECORD_STATE_INITIAL // 保存上一次的RecordState状态

    /**
     * 获取指定运动类型的连续暂停计数阈值
     * @param sportType 运动类型
     * @return 连续暂停计数阈值
     */
    private fun getPauseCountThreshold(sportType: EngineSportType?): Int {
        // Any sport type not listed, including null, falls back to defaultPauseCount.
        return when (sportType) {
            EngineSportType.SPORT_TYPE_CYCLING -> RecordEngine.getInstance()
                .config.cyclingPauseCount

            EngineSportType.SPORT_TYPE_RUNNING -> RecordEngine.getInstance()
                .config.runningPauseCount

            EngineSportType.SPORT_TYPE_WALKING -> RecordEngine.getInstance()
                .config.walkingPauseCount

            EngineSportType.SPORT_TYPE_INDOOR_BIKE -> RecordEngine.getInstance()
                .config.indoorBikePauseCount

            else -> RecordEngine.getInstance().config.defaultPauseCount
        }
    }

    /**
     * 获取指定运动类型的暂停速度阈值
     * @param sportType 运动类型
     * @return 暂停速度阈值
     */
    private fun getPauseSpeedThreshold(sportType: EngineSportType?): Float {
        return when (sportType) {
            // Indoor bike shares the cycling speed, though isAutoPauseNeeded returns before asking
            // for it in that case.
            EngineSportType.SPORT_TYPE_CYCLING, EngineSportType.SPORT_TYPE_INDOOR_BIKE ->                 // 骑行的自动暂停速度阈值，如果室内骑行没用GPS定位，暂停阀值仅做实例，无实际作用
                RecordEngine.getInstance()
                    .config
                    .cyclingPauseSpeed

            EngineSportType.SPORT_TYPE_RUNNING -> RecordEngine.getInstance()
                .config.runningPauseSpeed

            EngineSportType.SPORT_TYPE_WALKING -> RecordEngine.getInstance()
                .config.walkingPauseSpeed

            else -> RecordEngine.getInstance().config.defaultPauseSpeed
        }
    }

    /**
     * 判断当前速度是否需要触发自动暂停
     * @param recordData 记录数据
     * @param dataPipeLine 数据管道
     * @return 是否需要暂停
     */
    private fun isAutoPauseNeeded(recordData: RecordData, dataPipeLine: DataPipeLine): Boolean {
        // 如果未开启自动暂停，直接返回false
        if (!RecordEngine.getInstance().config.autoPauseEnabled) {
            return false
        }

        // 定义和合规运动指标判断
        val sportType = RecordEngine.getInstance().config.sportType
        // Long frames, where durationEach is above distanceThreshold, compare speedEach /
        // durationEach with the speed threshold and pause at once, neither raising nor resetting
        // the counter.
        var shouldPause = false

        // 根据帧间隔时长动态调整阈值
        if (sportType == EngineSportType.SPORT_TYPE_INDOOR_BIKE) {
            // 速度、踏频和功率参与判断
            if (recordData.indoorBikeData?.indoorBikeDataFlags?.isMoreData == true) { // 室内骑行下不一定有速度数据
                return (recordData.indoorBikeData?.instantaneousSpeed ?: 0.toDouble()) == 0.0
            } else if (recordData.indoorBikeData?.indoorBikeDataFlags?.isInstantaneousCadencePresent == true) { // 踏频指标判断
                return (recordData.indoorBikeData?.instantaneousCadence ?: 0.toDouble()) == 0.0
            } else if (recordData.indoorBikeData?.indoorBikeDataFlags?.isInstantaneousPowerPresent == true) { // 功率指标判断
                return (recordData.indoorBikeData?.instantaneousPower ?: 0) == 0
            } else {
                return true
            }
        } else if (recordData.durationEach > RecordEngine.getInstance().config.distanceThreshold) {
            // 帧间隔时长超过阈值时，采用平均速度判断
            shouldPause = recordData.speedEach / recordData.durationEach <
                    getPauseSpeedThreshold(sportType)
        } else {
            // 正常情况，速度判断
            shouldPause = recordData.speed <
                    getPauseSpeedThreshold(sportType)

            // Example: with a pause count threshold of 3, the first three slow records return
            // false and the fourth returns true; one record at or above the speed threshold resets
            // the count to 0.
            if (shouldPause) {
                // 增加连续暂停计数
                pauseCounter++
                // 连续暂停次数超过阈值才真正暂停
                shouldPause = pauseCounter > getPauseCountThreshold(sportType)
            } else {
                // 重置连续暂停计数
                pauseCounter = 0
            }
        }


        return shouldPause
    }

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {// 判断记录状态
        // 判断如果暂停了，记录状态为暂停
        if (RecordEngine.getInstance().isPaused) {
            recordData.recordState = RecordState.RECORD_STATE_PAUSED
        } else if (isAutoPauseNeeded(
                recordData,
                dataPipeLine
            ) && // 速度判断是否暂停（一定要满足）
            (recordData.gpsState != GPSState.GPS_STATE_SEARCHING || recordData.gpsState ==  GPSState.GPS_STATE_LOST_GPS)
        ) { // 再结合GPS状态进行判断
            recordData.recordState = RecordState.RECORD_STATE_AUTO_PAUSE
        } else {
            // 此分支的值未被使用，状态始终为记录中
            if (lastRecordState != RecordState.RECORD_STATE_AUTO_PAUSE) {
                RecordState.RECORD_STATE_PAUSED
            }
            // Every record that is neither manually nor automatically paused is stored as
            // RECORDING.
            recordData.recordState = RecordState.RECORD_STATE_RECORDING
        }
        lastRecordState = recordData.recordState
    }

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}
    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {}
    override fun release() {
        pauseCounter = 0 // 暂停连续计数器
        lastRecordState = RecordState.RECORD_STATE_INITIAL // 保存上一次的RecordState状态
    }
}

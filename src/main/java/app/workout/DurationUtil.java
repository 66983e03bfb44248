/*
 * Wraps TrackPoint.getDurationEach to give the time between two track points.
 */
package app.workout;

import com.lorvodex.lib.core.entity.TrackPoint;

/**
 * 轨迹点时长计算
 */

public abstract class DurationUtil {


    /**
     * @param lastTime      上个轨迹点时间
     * @param currentTime   当前轨迹点时间
     * @return  轨迹点时长
     */
    private static long eachDuration(long lastTime, long currentTime) {
        // The arguments reach getDurationEach in reversed order: current time first, then last
        // time.
        return TrackPoint.getDurationEach(currentTime, lastTime);
    }

    public static long duration(long lastTime, long currentTime) {
        return eachDuration(lastTime, currentTime);
    }


}

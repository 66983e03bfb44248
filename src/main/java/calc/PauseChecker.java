/*
 * Decides for each track record whether the user has stopped, with limits picked by the sport type
 * read from RemoteSharedPreference (default 2). Sport type 10 uses only sensor values. Other types
 * compare speed with a per-sport limit: either the average over a gap longer than 20 DurationUtil
 * units, or a run of consecutive slow records. lastPoint and pauseCount carry state between calls.
 */
package calc;

import logging.Logger;
import app.track.TrackRecord;
import app.workout.DistanceCalculator;
import app.workout.DurationUtil;
import app.workout.RemoteSharedPreference;

/**
 * 自主暂停监测
 * 注意：所有时间相关的以相邻两点的时间差计算单位
 */

public class PauseChecker {
    private TrackRecord lastPoint;
    private int pauseCount = 0;

    /**
     * The number of consecutive slow records tolerated. With type 2, the fourth slow record makes
     * pauseCount 4 > 3 and reports a pause.
     */
    private int getPauseCount(int sportType) {
        switch (sportType) {
            case 10: {
                return 2;
            }
            case 11: {
                return 10;
            }
            case 2: {
                return 3;
            }
            case 1: {
                return 7;
            }
        }
        return 3;
    }

    private float getPauseSpeed(int sportType) {
        switch (sportType) {
            case 2:
                return 0.5555556F;
            default:
                return 0.2777778F;
        }
    }

    public boolean isPause(TrackRecord p) {
        // On the first call the record is compared with itself.
        if (lastPoint == null) {
            lastPoint = p;
        }

        boolean isPause = false;
        int cadence;
        int wheel;
        int hearrate;

        int sportType = RemoteSharedPreference.getInstance().getInt("key_sport_type", 2);
        // Returns before lastPoint is updated, so this path never moves the stored point.
        if (sportType == 10) {//外部设备已完成暂停判断,无踏频、轮速、心率即视为暂停
            cadence = p.hasSensors() ? p.getSensors().getCadence() : 0;
            wheel = p.hasWheelData() ? p.getSensors().getSumWheel() : 0;
            hearrate = p.hasHeartRateData() ? p.getHeartRateData().getHeartRate() : 0;
            Logger.i("zdf", "isPause, cadence = " + cadence + ", wheel = " + wheel + ", heartrate = " + hearrate);
            isPause = (cadence == 0 && wheel == 0 && hearrate == 0);
            return isPause;

        } else {
            long interval = DurationUtil.duration(p.getTime(), lastPoint.getTime());
            // After a long gap, the record's own speed is ignored and the average over the gap
            // decides; pauseCount is left as it was.
            if (interval > 20) {
                double distance = DistanceCalculator.segmentDistance(p, lastPoint);
                double speed = distance / interval;
                if (speed < getPauseSpeed(sportType)) {
                    isPause = true;
                } else {
                    isPause = false;
                }

            } else if (p.getSpeed() < getPauseSpeed(sportType)) {
                pauseCount++;
                if (pauseCount > getPauseCount(sportType)) {
                    isPause = true;
                } else {
                    isPause = false;
                }
            } else {
                // Any record at or above the limit ends the slow-record run.
                pauseCount = 0;
                isPause = false;
            }
        }
        lastPoint = p;

        return isPause;
    }

    public void reset() {
        lastPoint = null;
        pauseCount = 0;
    }
}

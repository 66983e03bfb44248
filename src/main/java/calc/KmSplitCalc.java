/*
 * Writes pace split points through WorkoutDao.savePacePoint. It saves a point when distance first
 * reaches the half or full marathon mark, one for each completed kilometre, and a TYPE_LAST_ODD
 * remainder when the workout status is 32. updateSplits takes the workout's running totals and
 * derives distance and time inside the current kilometre from paceIndex and splitStartDuration.
 * lastPoint, segmentDistance and segmentDuration keep the previous call's fix and in-split values,
 * so a kilometre boundary crossed between two fixes can be interpolated. initSplits rebuilds the
 * counters from stored points.
 */
package calc;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.entity.PacePoint;
import com.lorvodex.lib.core.entity.Workout;

import app.workout.db.WorkoutDao;
import logging.Logger;
import app.track.GpsFix;
import app.track.TrackRecord;

/**
 * 每公里及半马、全马分段配速计算
 */

public class KmSplitCalc {

    /**
     * paceIndex counts kilometre splits already written; splitStartDuration is the workout
     * duration at which the current split began.
     */
    private int paceIndex;
    private long splitStartDuration;
    private double splitMaxSpeed;
    private boolean halfMarathonDone;
    private boolean fullMarathonDone;

    private GpsFix lastPoint;

    private long segmentDuration;
    private double segmentDistance;

    public KmSplitCalc() {
        paceIndex = 0;
        halfMarathonDone = false;
        fullMarathonDone = false;
        segmentDuration = 0;
        segmentDistance = 0;
    }

    public synchronized void updateSplits(Workout w, TrackRecord lastRequestRecord) {
        if (lastRequestRecord == null || lastRequestRecord.getGps() == null) return;

        GpsFix gps = lastRequestRecord.getGps();
        double totalDistance = w.getDistance();
        long totalDuration = w.getDuration();

        // Assumes each earlier split covered exactly 1000 m: a total of 2350 m at paceIndex 2
        // leaves 350 m in the current kilometre.
        double curDistance = totalDistance - paceIndex * 1000;
        long curDuration = totalDuration - splitStartDuration;

        splitMaxSpeed = Math.max(splitMaxSpeed, lastRequestRecord.getSpeed());

        // At most one marathon point is saved per call; if both marks are passed at once, the
        // full-marathon point follows on the next call. The point carries the current split's
        // partial distance, duration and max speed.
        if ((!halfMarathonDone && w.getDistance() >= PacePoint.DISTANCE_HALF_MARATHON)
                || (!fullMarathonDone && w.getDistance() >= PacePoint.DISTANCE_FULL_MARATHON)) {
            if (BaseApplication.get().isDebugMode()) {
                Logger.i("zdf", "calcEachKMInfo"
                        + ", paceIndex = " + paceIndex
                        + ", isGoToHalfMarathon = " + halfMarathonDone
                        + ", isGoToFullMarathon = " + fullMarathonDone
                        + ", workout.getDistance() = " + w.getDistance()
                        + ", segmentDistance = " + curDistance
                        + ", eachKMMaxSpeed = " + splitMaxSpeed);
            }

            PacePoint point = new PacePoint();
            point.setWorkoutUuid(w.getUuid());
            point.setPaceIndex(paceIndex);
            point.setSport(w.getSport());

            if (!halfMarathonDone && w.getDistance() >= PacePoint.DISTANCE_HALF_MARATHON) {
                halfMarathonDone = true;
                point.setType(PacePoint.TYPE_HALF_MARATHON);

            } else if (!fullMarathonDone && w.getDistance() >= PacePoint.DISTANCE_FULL_MARATHON) {
                fullMarathonDone = true;
                point.setType(PacePoint.TYPE_FULL_MARATHON);
            }

            point.setLatitude(gps.getLatitude());
            point.setLongitude(gps.getLongitude());
            point.setAltitude(gps.getAltitude());
            point.setTimestamp(gps.getTime());
            point.setDistance(curDistance);
            point.setDuration(curDuration);
            point.setMaxSpeed(splitMaxSpeed);
            WorkoutDao.savePacePoint(point);
        }

        // Runs while the step from the previous call's in-split distance to the current one
        // crosses 1000 m. ratio is the fraction of the step at which 1000 m is reached: from 950 m
        // to 1050 m it is 50 / 100 = 0.5. Position, altitude, time and duration are then taken
        // halfway between lastPoint and the current fix.
        while (lastPoint != null && curDistance - segmentDistance > 1000) {
            double ratio = (1000 - segmentDistance) / (curDistance - segmentDistance);
            GpsFix splitFix = new GpsFix();
            splitFix.setSatelliteCount(gps.getSatelliteCount());
            splitFix.setBearing(gps.getBearing());
            splitFix.setAccuracy(gps.getAccuracy());
            splitFix.setLatitude(ratio * gps.getLatitude() + (1 - ratio) * lastPoint.getLatitude());
            splitFix.setLongitude(ratio * gps.getLongitude() + (1 - ratio) * lastPoint.getLongitude());
            splitFix.setAltitude(ratio * gps.getAltitude() + (1 - ratio) * lastPoint.getAltitude());
            splitFix.setTime((long) (ratio * gps.getTime() + (1 - ratio) * lastPoint.getTime()));

            PacePoint point = new PacePoint();
            point.setWorkoutUuid(w.getUuid());
            point.setPaceIndex(paceIndex);
            point.setSport(w.getSport());
            point.setType(PacePoint.TYPE_EACH_KM);
            point.setLatitude(splitFix.getLatitude());
            point.setLongitude(splitFix.getLongitude());
            point.setAltitude(splitFix.getAltitude());
            point.setTimestamp(splitFix.getTime());
            point.setDistance(1000);
            point.setDuration(segmentDuration + (long) ((curDuration - segmentDuration) * ratio));
            // The stored max speed here is 1000 divided by the split duration, which is the
            // split's average speed.
            point.setMaxSpeed(point.getDistance() / point.getDuration());
            WorkoutDao.savePacePoint(point);

            //reset data, calc next
            splitStartDuration += point.getDuration();
            curDistance -= 1000;
            curDuration -= point.getDuration();
            lastPoint = splitFix;

            segmentDistance = 0;
            segmentDuration = 0;
            paceIndex++;
        }

        // After the loop, curDistance exceeds 1000 only when lastPoint was null. This block also
        // catches exactly 1000 m, and status 32, where the remainder is saved as TYPE_LAST_ODD.
        if (curDistance >= 1000 || w.getWorkStatus() == 32) {
            if (BaseApplication.get().isDebugMode()) {
                Logger.i("zdf", "calcEachKMInfo"
                        + ", paceIndex = " + paceIndex
                        + ", segmentDistance = " + curDistance
                        + ", eachKMMaxSpeed = " + splitMaxSpeed
                        + ", workout.getWorkStatus() = " + w.getWorkStatus());
            }

            PacePoint point = new PacePoint();
            point.setWorkoutUuid(w.getUuid());
            point.setPaceIndex(paceIndex);
            point.setSport(w.getSport());
            if (w.getWorkStatus() == 32) {
                point.setType(PacePoint.TYPE_LAST_ODD);
            } else {
                point.setType(PacePoint.TYPE_EACH_KM);
            }

            point.setLatitude(gps.getLatitude());
            point.setLongitude(gps.getLongitude());
            point.setAltitude(gps.getAltitude());
            point.setTimestamp(gps.getTime());
            point.setDistance(curDistance);
            point.setDuration(curDuration);
            point.setMaxSpeed(splitMaxSpeed);
            WorkoutDao.savePacePoint(point);

            //reset data
            splitStartDuration = w.getDuration();
            splitMaxSpeed = 0;
            paceIndex++;
        }

        // Kept for interpolating the boundary on the next call.
        lastPoint = gps;
        segmentDistance = curDistance;
        segmentDuration = curDuration;
    }

    /**
     * 设置初始值
     */
    public void initSplits(Workout w) {
        // The latest stored point decides how the counters resume. With none, the index is the
        // whole kilometres done (3400 m gives 3) and the split starts now.
        w.checkPacePoint();
        String workoutUuid = w.getUuid();
        PacePoint pp = WorkoutDao.getLatestPacePoint(workoutUuid);
        if (pp != null) {
            // The marathon flags come from WorkoutDao.hasRecordsOfType2 and hasRecordsOfType3, so
            // marks already stored are not saved again.
            halfMarathonDone = WorkoutDao.hasRecordsOfType2(workoutUuid);
            fullMarathonDone = WorkoutDao.hasRecordsOfType3(workoutUuid);

            if (BaseApplication.get().isDebugMode()) {
                Logger.i("zdf", "initEachInfo"
                        + ", pacePoint.getIndex() = " + pp.getPaceIndex()
                        + ", pacePoint.getType() = " + pp.getType()
                        + ", pacePoint.getDistance() = " + pp.getDistance());

                Logger.i("zdf", "initEachInfo"
                        + ", isGoToHalfMarathon = " + halfMarathonDone
                        + ", isGoToFullMarathon = " + fullMarathonDone);
            }

            // A TYPE_LAST_ODD point is reopened. Its index is kept (one less when it held 1000 m
            // or more), its duration and max speed carry into the split, and it is deleted so it
            // can be rewritten; a failed delete is only printed.
            if (pp.getType() == PacePoint.TYPE_LAST_ODD) {
                if (pp.getDistance() < 1000) {
                    paceIndex = (int) (w.getDistance() / 1000);
                } else {
                    paceIndex = (int) (w.getDistance() / 1000) - 1;
                }
                splitStartDuration = w.getDuration() - pp.getDuration();
                splitMaxSpeed = pp.getMaxSpeed();

                try {
                    WorkoutDao.deletePacePoint(pp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                paceIndex = (int) (w.getDistance() / 1000);
                // After a kilometre point, the split starts now with max speed 0. After a marathon
                // point, which holds partial values, the start moves back by its duration and its
                // max speed is kept.
                splitStartDuration = pp.getType() == PacePoint.TYPE_EACH_KM ? w.getDuration() : w.getDuration() - pp.getDuration();
                splitMaxSpeed = pp.getType() == PacePoint.TYPE_EACH_KM ? 0 : pp.getMaxSpeed();
            }
        } else {
            paceIndex = (int) (w.getDistance() / 1000);
            splitStartDuration = w.getDuration();
            splitMaxSpeed = 0;
        }

        if (BaseApplication.get().isDebugMode()) {
            Logger.i("zdf", "initEachInfo, paceIndex = " + paceIndex);
        }
    }

    /**
     * lastPoint, segmentDistance and segmentDuration are not cleared here.
     */
    public void reset() {
        paceIndex = 0;
        splitStartDuration = 0;
        splitMaxSpeed = 0;
        halfMarathonDone = false;
        fullMarathonDone = false;
    }
}

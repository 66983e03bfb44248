/*
 * Turns a stream of track records into a segment elevation change and a smoothed percent grade.
 * addPoint appends each record, then calcElevation and calcGrade read the newest entries.
 * Elevation adds up step distance and altitude until a sport-dependent distance is passed, then
 * compares a trimmed mean altitude with the previous segment's mean; on other calls it is 0. Grade
 * compares the newest point with an earlier one more than 8 m away, and blends the result into the
 * previous grade with 0.8/0.2 weights.
 */
package calc;

import com.lorvodex.lib.core.utils.LimitedLinkedList;

import logging.Logger;
import app.track.TrackRecord;
import app.workout.DistanceCalculator;
import app.workout.RemoteSharedPreference;

/**
 * 实时海拔，坡度计算
 */

public class ElevationGradeCalc {
    private double distanceSum;//用于计算单位的距离，选一个合适的阈值
    private double altitudeSum;//用于计算distance内的平均海拔
    private double minAltitude;//用于剔除奇异点
    private double maxAltitude;//用于剔除奇异点
    private float lastAvgAltitude;
    private int segCount;

    private LimitedLinkedList points;
    private float elevation;
    private float grade;
    private final float oldWeight;
    private final float newWeight;

    public ElevationGradeCalc() {
        points = new LimitedLinkedList(8);
        // -50000 marks no value yet for min, max and the previous segment average, and the code
        // tests for it exactly.
        minAltitude = maxAltitude = -50000;
        lastAvgAltitude = -50000f;
        oldWeight = 0.8f;
        newWeight = 0.2f;
    }


    /**
     * 最近两点进行运算,为了合理平滑掉锯齿状的不对称点，计算一点的平均海拔
     */
    private void calcElevation() {
        if (points == null || points.size() < 2) {
            elevation = 0;
            return;
        }

        TrackRecord recentPoint = (TrackRecord) points.getLast();
        TrackRecord lastPoint = (TrackRecord) points.get(points.size() - 2);
        double distance = DistanceCalculator.segmentDistance(recentPoint, lastPoint);

        double altitude = recentPoint.getAltitude();

        distanceSum += distance;
        altitudeSum += altitude;

        // The first altitude of a segment replaces the marker, so min and max both start from that
        // value.
        minAltitude = (minAltitude == -50000) ? altitude : Math.min(minAltitude, altitude);
        maxAltitude = (maxAltitude == -50000) ? altitude : Math.max(maxAltitude, altitude);

        segCount++;
        Logger.d("zdf", "[ElevationGradeCalc] calcElevation, segDistanceSum = " + distanceSum);
        if (distanceSum > getSegmentThreshold()) {
            int count = segCount;
            double sum;
            // With three or more samples, one lowest and one highest value are dropped before
            // averaging. For example, altitudes 10, 12, 30, 11 and 9 give (72 - 9 - 30) / 3 = 11.
            if (count > 2) {
                sum = altitudeSum - minAltitude - maxAltitude;
                count = count - 2;
            } else {
                sum = altitudeSum;
            }

            float avgAltitude = (float) (sum / count);
            // The first completed segment yields 0, because there is no earlier average to
            // subtract.
            elevation = (lastAvgAltitude != -50000) ? avgAltitude - lastAvgAltitude : 0;
            Logger.d("zdf", "[ElevationGradeCalc] #### calcElevation, "
                    + "elevation = " + elevation
                    + ", avgAltitude = " + avgAltitude
                    + ", lastAvgAltitude = " + lastAvgAltitude);

            //reset
            lastAvgAltitude = avgAltitude;
            distanceSum = 0;
            altitudeSum = 0;
            minAltitude = -50000;
            maxAltitude = -50000;
            segCount = 0;
        } else {
            elevation = 0;
            Logger.d("zdf", "[ElevationGradeCalc] calcElevation, segAltitudeSum = " + altitudeSum
                    + ", segCount = " + segCount);
        }
    }

    /**
     * 坡度 = 距离内的海拔差/距离
     */
    private void calcGrade() {
        if (points == null || points.size() < 2) {
            applyGrade(0f);
            return;
        }

        TrackRecord curPoint = (TrackRecord) points.getLast();
        TrackRecord refPoint = null;

        double distance = 0f;
        int count = 2;
        // Walks back from the second-newest point. The reference is the first point that is more
        // than 8 m in straight-line distance from the current point and at least three points back
        // (count >= 4).
        for (int tail = 1; tail < points.size(); tail++) {
            distance = DistanceCalculator.segmentDistance(curPoint, (TrackRecord) points.get(points.size() - 1 - tail));
            count = tail + 1;
            if (distance > 8 && count >= 4) {
                refPoint = (TrackRecord) points.get(points.size() - 1 - tail);
                break;
            }
        }

        // When no point qualifies, 0 is blended in, so the grade decays instead of being cleared:
        // 10 becomes 8.
        if (distance == 0 || refPoint == null) {
            applyGrade(0f);
            return;
        }

        Logger.i("zdf", "[ElevationGradeCalc] calc, distance = " + distance
                + ", size = " + points.size()
                + ", count = " + count);

        //坡度
        float curGrade = 0;
        float offset = (float) (curPoint.getAltitude() - refPoint.getAltitude());
        Logger.i("zdf", "[ElevationGradeCalc] calc, offset = " + offset);
        // An altitude change of 0.2 m or less counts as level. For example, 1.5 m over 10 m gives
        // 15.
        if (Math.abs(offset) > 0.2f && distance > 8) {
            curGrade = (float) (offset / distance * 100);
            Logger.i("zdf", "[ElevationGradeCalc] calc, curGrade = " + curGrade);
            // Beyond 20 either way, the old grade is reused. Smoothing then leaves it unchanged,
            // since 0.8g + 0.2g = g.
            if (Math.abs(curGrade) > 20) {
                curGrade = grade;
            }
        }
        applyGrade(curGrade);
    }

    private double getSegmentThreshold() {
        // Read on every call, defaulting to 2; unlisted sport types use 350.
        int sportType = RemoteSharedPreference.getInstance().getInt("key_sport_type", 2);
        switch (sportType) {
            case 11:
                return 150;
            case 2:
                return 350;
            case 1:
                return 200;
        }
        return 350;
    }


    private float smooth(float oldValue, float newValue) {
        // From 5, a new value of 15 gives 0.8*5 + 0.2*15 = 7.
        return oldWeight * oldValue + newWeight * newValue;
    }


    private void applyGrade(float curGrade) {
        grade = smooth(grade, curGrade);
    }

    public void addPoint(TrackRecord gpsPoint) {
        // The point must be added first, because both calculations take it as points.getLast().
        points.add(gpsPoint);
        calcElevation();
        calcGrade();
    }

    public float getElevation() {
        return elevation;
    }

    public float getGrade() {
        return grade;
    }

    public void reset() {
        points.clear();
        lastAvgAltitude = -50000f;
        distanceSum = 0;
        altitudeSum = 0;
        minAltitude = -50000;
        maxAltitude = -50000;
        segCount = 0;
        elevation = 0;
        grade = 0;
    }
}

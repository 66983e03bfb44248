/*
 * Takes each new track point passed to update and works out the step distance and time from the
 * point before it, plus two rates derived from them. It keeps its own copies of the previous and
 * current points, so a caller can reuse the record it passes in. On each update it reads the sport
 * type, which picks the DistanceCalculator result and whether a distance checkpoint applies.
 */
package app.track;

import app.workout.DistanceCalculator;
import app.workout.DurationUtil;
import app.workout.RemoteSharedPreference;

/**
 * 骑行距离和速度计算
 */

public class RideStats {

    private TrackRecord lastCheckpoint;
    private double segmentDistance;
    private TrackRecord previous;
    private TrackRecord current;
    private double distance;
    private long elapsedMillis;
    private double pace;
    private double climbRate;

    public RideStats() {

    }

    public TrackRecord getCurrent() {
        return current;
    }

    public double getDistance() {
        return distance;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public void reset() {
        lastCheckpoint = null;
        previous = current = null;
        distance = elapsedMillis = 0;
        pace = climbRate = segmentDistance = 0;
    }

    public void update(TrackRecord tr) {
        // previous is filled from current before current is overwritten. On the first call there
        // is no current point yet, so both previous and current become copies of tr.
        previous = (current != null) ? current.copyInto(previous) : tr.copyInto(previous);
        current = tr.copyInto(current);

        double segD = DistanceCalculator.segmentDistance(current, previous);
        double trackD = DistanceCalculator.trackStepDistance(current, previous);
        int sportType = RemoteSharedPreference.getInstance().getInt("key_sport_type", 2);
        distance = sportType == 10 ? trackD : segD;

        elapsedMillis = DurationUtil.duration(current.getTime(), previous.getTime());
        // When the gap is zero, pace and climbRate keep their earlier values.
        if (elapsedMillis > 0) {
            pace = distance / elapsedMillis;
            climbRate = (current.getSpeed() - previous.getSpeed()) / elapsedMillis;
        } else if (elapsedMillis < 0) {
            elapsedMillis = 0;
        }

        // Outside sport type 10, segmentDistance stays nonzero only when the point is more than 4
        // from the checkpoint, and the checkpoint then moves to that point. For example, points 3
        // and then 5 away give 0 and then 5.
        if (sportType != 10) {
            if (lastCheckpoint == null) {
                lastCheckpoint = tr.copyInto((TrackRecord) null);
                return;
            }
            segmentDistance = DistanceCalculator.segmentDistance(current, lastCheckpoint);
            if (segmentDistance > 4) {
                lastCheckpoint = current.copyInto(lastCheckpoint);
                return;
            }
            segmentDistance = 0;
        } else {
            segmentDistance = distance;
        }
    }
}

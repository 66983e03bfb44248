/*
 * Drops track records lying too close to the last accepted one. With sport type 10, every record
 * passes.
 */
package calc;

import app.track.TrackRecord;
import app.workout.DistanceCalculator;
import app.workout.RemoteSharedPreference;

/**
 * 距离过近的点过滤
 */

public class PointFilter {
    private TrackRecord lastPoint;

    private boolean isFarEnough(TrackRecord p) {
        // The first record is always accepted. A rejected record does not move the reference, so
        // small steps add up until their sum exceeds 5, 8 or 10 by sport type (10 otherwise).
        if (lastPoint == null
                || DistanceCalculator.segmentDistance(p, lastPoint) > getMinDistance()) {
            lastPoint = p;
            return true;
        }
        return false;
    }

    private double getMinDistance() {
        int sportType = RemoteSharedPreference.getInstance().getInt("key_sport_type", 2);
        switch (sportType) {
            case 11:
                return 5;
            case 2:
                return 10;
            case 1:
                return 8;
        }
        return 10;
    }

    public boolean accept(TrackRecord p) {
        if (RemoteSharedPreference.getInstance().getInt("key_sport_type", 2) == 10) {
            return true;
        }

        return isFarEnough(p);
    }

    public void reset() {
        lastPoint = null;
    }
}

/*
 * Distance-based sampler for ITrackPoint lists. It keeps the points that hold the highest speed,
 * altitude, heart rate, cadence and power. It splits the distance sum at segment breaks, which
 * depend on point type and the time gap between points.
 */
package sampling;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.geo.Coordinate;

import java.util.List;

public class DistanceTrackSampler extends DistanceSampler {
    /**
     * Index of each maximum from the last findExtremes call; -1 means nothing qualified and
     * matches no index.
     */
    private int speedIndex = -1;
    private int altitudeIndex = -1;
    private int heartRateIndex = -1;
    private int cadenceIndex = -1;
    private int powerIndex = -1;

    @Override
    protected void findExtremes(final List trackPoints) {
        speedIndex = altitudeIndex = heartRateIndex = cadenceIndex = powerIndex = -1;

        final int pointsSize = trackPoints.size();
        // Double.MIN_VALUE is the smallest positive double, so speed and power count only when
        // above zero, while any finite altitude can win.
        double maxSpeed = Double.MIN_VALUE;
        double maxAltitude = -Double.MAX_VALUE;
        double maxPower = Double.MIN_VALUE;
        int maxHeartRate = Integer.MIN_VALUE;
        int maxCadence = Integer.MIN_VALUE;
        for (int i = 0; i < pointsSize; ++i) {
            final ITrackPoint wpt = (ITrackPoint) trackPoints.get(i);
            if (wpt != null) {
                if (wpt.getSpeed() > maxSpeed) {
                    maxSpeed = wpt.getSpeed();
                    speedIndex = i;
                }

                if (wpt.getAltitude() > maxAltitude) {
                    maxAltitude = wpt.getAltitude();
                    altitudeIndex = i;
                }

                // Heart rate, cadence and power of zero or below are ignored. Because the
                // comparison is strict, a tie keeps the earliest index.
                if (wpt.getHeartRate() > 0 && wpt.getHeartRate() > maxHeartRate) {
                    maxHeartRate = wpt.getHeartRate();
                    heartRateIndex = i;
                }

                if (wpt.getCadence() > 0 && wpt.getCadence() > maxCadence) {
                    maxCadence = wpt.getCadence();
                    cadenceIndex = i;
                }

                if (wpt.getPower() > 0 && wpt.getPower() > maxPower) {
                    maxPower = wpt.getPower();
                    powerIndex = i;
                }
            }
        }

    }

    @Override
    protected boolean isExtreme(final int point) {
        return point == speedIndex ||
                point == altitudeIndex ||
                point == cadenceIndex ||
                point == heartRateIndex ||
                point == powerIndex;
    }


    @Override
    protected boolean isBreak(final Coordinate tPrevious, final Coordinate tCurrent) {
        return this.isSegmentBreak((ITrackPoint) tPrevious, (ITrackPoint) tCurrent);
    }

    // point type 1 always breaks; point type 2 breaks only when the next point is more than an hour later
    protected boolean isSegmentBreak(final ITrackPoint tPrevious, final ITrackPoint tCurrent) {
        // && binds tighter than ||, so the time gap matters only for type 2. The type is read from
        // the earlier point, and times are compared in milliseconds.
        return tPrevious.getPointType() == 1
                || tPrevious.getPointType() == 2
                && tCurrent.getTime() - tPrevious.getTime() > 3600000L;
    }
}

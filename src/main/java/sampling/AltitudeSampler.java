/*
 * Distance-based sampler over AltitudeCoordinate points that protects altitude extremes from being
 * thinned out and never splits the track into segments.
 */
package sampling;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;
import com.lorvodex.lib.core.api.geo.Coordinate;

import java.util.List;

public class AltitudeSampler extends DistanceSampler {
    private int maxAltitudeIndex = -1;
    private int minAltitudeIndex = -1;


    @Override
    protected void findExtremes(final List trackPoints) {
        // Reset first so indices from an earlier list never carry over into this one; -1 matches
        // no list index.
        maxAltitudeIndex = minAltitudeIndex = -1;

        if (trackPoints.isEmpty()) {
            return;
        }

        int trackPointSize = trackPoints.size();
        double maxAltitude = -Double.MAX_VALUE;
        double minAltitude = Double.MAX_VALUE;

        for (int i = 0; i < trackPointSize; ++i) {
            // Elements must be AltitudeCoordinate or the cast throws; null entries are skipped and
            // cannot become an extreme.
            final AltitudeCoordinate ele = (AltitudeCoordinate) trackPoints.get(i);
            if (ele != null) {
                if (ele.getAltitude() > maxAltitude) {
                    maxAltitude = ele.getAltitude();
                    maxAltitudeIndex = i;
                } else if (ele.getAltitude() < minAltitude) {
                    minAltitude = ele.getAltitude();
                    minAltitudeIndex = i;
                }
            }
        }
    }

    @Override
    protected boolean isExtreme(final int index) {
        return index == maxAltitudeIndex || index == minAltitudeIndex;
    }

    @Override
    protected boolean isBreak(final Coordinate tPrevious, final Coordinate tCurrent) {
        return this.isSegmentBreak((AltitudeCoordinate) tPrevious, (AltitudeCoordinate) tCurrent);
    }

    /**
     * Always false, so every step between points adds to the summed distance; a subclass may
     * override this to cut the track.
     */
    protected boolean isSegmentBreak(final AltitudeCoordinate tPrevious, final AltitudeCoordinate tCurrent) {
        return false;
    }
}

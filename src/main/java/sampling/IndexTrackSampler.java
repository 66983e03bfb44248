/*
 * Index-based sampler for ITrackPoint lists. It marks the points that hold the highest speed,
 * altitude, heart rate, cadence and power, so IndexSampler keeps them alongside its fixed stride.
 * findExtremes runs once per sample2 call, before isExtreme is asked about any index.
 */
package sampling;

import com.lorvodex.lib.core.api.entity.ITrackPoint;

import java.util.List;

/**
 * 基于轨迹在列表中的索引的采样
 */
public class IndexTrackSampler extends IndexSampler {

    /**
     * Index of each maximum, or -1 when no point qualified; -1 never equals a list index.
     */
    private int speedIndex = -1;
    private int altitudeIndex = -1;
    private int heartRateIndex = -1;
    private int cadenceIndex = -1;
    private int powerIndex = -1;

    @Override
    protected void findExtremes(final List trackPoints) {
        // Reset so that maxima from a previous list cannot mark indices in this one.
        speedIndex = altitudeIndex = heartRateIndex = cadenceIndex = powerIndex = -1;

        final int pointSize = trackPoints.size();
        // Starting at the smallest positive double means speed and power must exceed zero to
        // count.
        double maxSpeed = Double.MIN_VALUE;
        double maxAltitude = -Double.MAX_VALUE;
        double maxPower = Double.MIN_VALUE;
        int maxHeartRate = Integer.MIN_VALUE;
        int maxCadence = Integer.MIN_VALUE;
        for (int i = 0; i < pointSize; ++i) {
            // Null entries are skipped; any other element must be an ITrackPoint or the cast
            // throws ClassCastException.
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

                // Values of zero or below are ignored, so a track without heart rate, cadence or
                // power leaves that index at -1.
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

}

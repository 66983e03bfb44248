/*
 * Judges GPS track records one at a time, keeping the last accepted record with a fix as the
 * reference for the speed test; reset clears it, so the next fix is judged on accuracy alone.
 */
package filter;

import app.track.GpsFix;
import app.track.TrackRecord;
import app.workout.DistanceCalculator;

/**
 * The checks a GPS record must pass before it counts in a workout: a fix that is too inaccurate, or that
 * jumps from the last accepted fix faster than a rider can move, is rejected. Records without a fix pass.
 */
public class FilterChain {

    /** Worst horizontal accuracy (meters) a fix may have. */
    private static final float MAX_ACCURACY = 50f;

    /** Fastest plausible movement between two fixes, in m/s (180 km/h). */
    private static final double MAX_SPEED = 50;

    private TrackRecord lastAccepted;

    public boolean accept(TrackRecord trackRecord) {
        GpsFix fix = trackRecord.getGps();
        if (fix == null) {
            return true;
        }
        // Accuracy is checked before speed, and a rejected record never becomes the reference, so
        // a later fix is measured against the older accepted one.
        if (fix.getAccuracy() > MAX_ACCURACY) {
            return false;
        }
        if (lastAccepted != null && lastAccepted.getGps() != null) {
            long millis = trackRecord.getTime() - lastAccepted.getTime();
            // Equal or backward timestamps skip the speed test. Example: 600 m in 10000 ms is 60
            // m/s, which is over 50, so the record is rejected.
            if (millis > 0) {
                double distance = DistanceCalculator.segmentDistance(trackRecord, lastAccepted);
                if (distance / (millis / 1000.0) > MAX_SPEED) {
                    return false;
                }
            }
        }
        lastAccepted = trackRecord;
        return true;
    }

    public void reset() {
        lastAccepted = null;
    }
}
